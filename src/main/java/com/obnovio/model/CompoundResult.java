/*
 * Holds a loan calculation's totals, monthly payment and month count, with rows listing one
 * PeriodRow per month; fields are public, unvalidated and filled in by callers.
 */
package com.obnovio.model;

import java.util.ArrayList;

/**
 * 房贷计算结果类
 */
public class CompoundResult {

    /**
     * 总利息
     */
    public double totalInterest;


    /**
     * 还款总额
     */
    public double totalRepayment;


    /**
     * 每月递减额(等额本金)
     */
    public double monthlyDecrease;


    /**
     * 月供(等额本金为首月月供)
     */
    public double monthlyPayment;


    /**
     * 还款月数
     */
    public int months;


    /**
     * 每月明细列表: 月供、利息、剩余本金。
     */
    public ArrayList<PeriodRow> rows;

    public static class PeriodRow {
        public double payment;
        public double interest;
        public double balance;

    }
}
