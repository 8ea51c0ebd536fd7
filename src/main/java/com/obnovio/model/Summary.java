package com.obnovio.model;

/**
 * Fields are set independently, and nothing here keeps average equal to total divided by count.
 */
public class Summary {

    /**
     * 总数
     */
    public int count;


    /**
     * 总额
     */
    public double total;


    /**
     * 平均数
     */
    public double average;

}
