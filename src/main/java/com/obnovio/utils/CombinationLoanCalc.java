package com.obnovio.utils;

import com.obnovio.model.CompoundResult;
import com.obnovio.model.SavedCalc;
import com.obnovio.util.DateUtil;

import java.util.ArrayList;

/**
 * 组合贷款: commercial part plus provident-fund part, amounts in 10,000s and rates in %.
 */
public class CombinationLoanCalc {

    public static CompoundResult equalInstallment(SavedCalc calc) {
        return sum(AverageCapitalPlusInterestCalc.calculate(calc.commercialAmount * 10000, calc.totalInterest / 100, calc.type),
                AverageCapitalPlusInterestCalc.calculate(calc.fundAmount * 10000, calc.tax / 100, calc.type));
    }

    public static CompoundResult equalPrincipal(SavedCalc calc) {
        return sum(EqualPrincipalCalc.calculate(calc.commercialAmount * 10000, calc.totalInterest / 100, calc.type),
                EqualPrincipalCalc.calculate(calc.fundAmount * 10000, calc.tax / 100, calc.type));
    }

    /**
     * Field by field and month by month; both parts run over the same months
     */
    private static CompoundResult sum(CompoundResult a, CompoundResult b) {
        CompoundResult result = new CompoundResult();
        result.totalInterest = a.totalInterest + b.totalInterest;
        result.totalRepayment = a.totalRepayment + b.totalRepayment;
        result.monthlyDecrease = a.monthlyDecrease + b.monthlyDecrease;
        result.months = a.months;
        result.rows = new ArrayList<>();
        for (int k = 0; k < a.rows.size(); k++) {
            CompoundResult.PeriodRow row = new CompoundResult.PeriodRow();
            row.payment = a.rows.get(k).payment + b.rows.get(k).payment;
            row.interest = a.rows.get(k).interest + b.rows.get(k).interest;
            row.balance = a.rows.get(k).balance + b.rows.get(k).balance;
            result.rows.add(row);
        }
        // the first month's payment, to the cent: the equal-principal one is shown unformatted
        result.monthlyPayment = DateUtil.round(result.rows.get(0).payment);
        return result;
    }
}
