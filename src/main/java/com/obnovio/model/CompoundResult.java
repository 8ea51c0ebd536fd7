package com.obnovio.model;

import java.util.ArrayList;

/**
 * 复利计算结果类
 */
public class CompoundResult {

    /**
     * 总利息
     */
    public double principal;


    /**
     * 还款总额
     */
    public double annualRate;


    /**
     * 每月递减额(等额本金)
     */
    public double totalInterest;


    /**
     * 月供(等额本金为首月月供)
     */
    public double totalAmount;


    /**
     * 还款月数
     */
    public int years;


    /**
     * 每月明细列表: 月供、利息、剩余本金。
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
