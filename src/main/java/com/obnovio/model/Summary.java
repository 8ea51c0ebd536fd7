package com.obnovio.model;

/**
 * One month of the income-tax table; the fields are set independently.
 */
public class Summary {

    /**
     * 月份
     */
    public int month;


    /**
     * 当月个税
     */
    public double tax;


    /**
     * 当月税后工资
     */
    public double netPay;

}
