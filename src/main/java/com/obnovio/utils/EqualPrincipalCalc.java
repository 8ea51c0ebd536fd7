package com.obnovio.utils;

import com.obnovio.model.CompoundResult;
import com.obnovio.util.DateUtil;

import java.util.ArrayList;

/**
 * 等额本金: the same principal every month plus interest on the balance.
 */
public class EqualPrincipalCalc {

    /**
     * @param loan     贷款金额
     * @param yearRate 年利率, a fraction such as 0.049
     * @param years    贷款年限
     */
    public static CompoundResult calculate(double loan, double yearRate, int years) {
        int months = years * 12;
        double r = yearRate / 12;
        double part = loan / months;
        CompoundResult result = new CompoundResult();
        result.rows = new ArrayList<>();
        double interestSum = 0;
        for (int k = 1; k <= months; k++) {
            CompoundResult.PeriodRow row = new CompoundResult.PeriodRow();
            row.interest = (loan - part * (k - 1)) * r;
            row.payment = part + row.interest;
            row.balance = loan - part * k;
            interestSum += row.interest;
            result.rows.add(row);
        }
        result.totalInterest = interestSum;
        result.totalRepayment = loan + interestSum;
        result.months = months;
        // 首月月供, shown unformatted
        result.monthlyPayment = DateUtil.round(part + loan * r);
        // 每月递减额
        result.monthlyDecrease = part * r;
        return result;
    }
}
