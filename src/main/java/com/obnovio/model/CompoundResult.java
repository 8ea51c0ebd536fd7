package com.obnovio.model;

import java.util.ArrayList;

/**
 * 复利计算结果类
 */
public class CompoundResult {

    /**
     * 本金
     */
    public double principal;


    /**
     * 年化利率
     */
    public double annualRate;


    /**
     * 总利息
     */
    public double totalInterest;


    /**
     * 本息合计
     */
    public double totalAmount;


    /**
     * 年限
     */
    public int years;


    /**
     * 每期明细列表。
     */
    public ArrayList<PeriodRow> rows;

    /**
     * One period of the detail list. Its fields default to zero until assigned, and rows stays
     * null until a list is set.
     */
    public static class PeriodRow {
        public double payment;
        public double interest;
        public double balance;

    }
}
