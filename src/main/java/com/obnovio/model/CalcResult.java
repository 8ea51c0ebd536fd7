/*
 * Plain data holder for a term count, an amount, a rate and a label; it has no logic.
 */
package com.obnovio.model;

public class CalcResult {

    /**
     * 期数
     */
    public int term;


    /**
     * 金额
     */
    public double amount;


    /**
     * 利率
     */
    public double rate;


    /**
     * 标签(备注)
     */
    public String label;
}
