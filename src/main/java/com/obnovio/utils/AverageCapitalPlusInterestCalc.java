/*
 * Builds a month-by-month equal-payment loan schedule. A fixed annuity payment is split each month
 * into interest on the running balance and principal. The totals are payment times the number of
 * months.
 */
package com.obnovio.utils;

import com.obnovio.model.CompoundResult;

import java.util.ArrayList;

/**
 * 等额本息: the same payment every month.
 */
public class AverageCapitalPlusInterestCalc {

    /**
     * @param loan     贷款金额
     * @param yearRate 年利率, a fraction such as 0.049
     * @param years    贷款年限
     */
    public static CompoundResult calculate(double loan, double yearRate, int years) {
        int months = years * 12;
        double r = yearRate / 12;
        double growth = Math.pow(1 + r, months);
        // This is the annuity formula. For example, 120000 at 0.06 for 1 year gives r 0.005,
        // growth 1.005^12 ≈ 1.0617 and a payment of about 10328. A zero rate makes this 0/0.
        double payment = loan * r * growth / (growth - 1);
        CompoundResult result = new CompoundResult();
        result.rows = new ArrayList<>();
        double balance = loan;
        for (int k = 1; k <= months; k++) {
            CompoundResult.PeriodRow row = new CompoundResult.PeriodRow();
            row.payment = payment;
            row.interest = balance * r;
            // Only the principal share, payment minus interest, reduces the balance. The last
            // row's balance ends near zero, up to floating-point error.
            balance -= payment - row.interest;
            row.balance = balance;
            result.rows.add(row);
        }
        result.totalRepayment = payment * months;
        result.totalInterest = result.totalRepayment - loan;
        result.months = months;
        result.monthlyPayment = payment;
        result.monthlyDecrease = 0;
        return result;
    }
}
