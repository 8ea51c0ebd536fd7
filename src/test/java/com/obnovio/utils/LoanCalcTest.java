/*
 * Checks the equal-installment and equal-principal loan calculators against figures worked by hand
 * for 120000 at 6 % over one year. It also checks that the combined-loan calculators give the sum
 * of a commercial part and a housing-fund part computed alone. The calculators take an amount, a
 * yearly rate as a fraction and a term in years, and give twelve monthly rows per year.
 */
package com.obnovio.utils;

import com.obnovio.model.CompoundResult;
import com.obnovio.model.SavedCalc;
import com.obnovio.util.DateUtil;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class LoanCalcTest {

    @Test
    public void equalInstallmentOf120000OverOneYearAt6Percent() {
        // r = 0.005, 1.005^12 = 1.0616778: 120000 × 0.005 × 1.0616778 / 0.0616778 = 10327.97;
        // 12 × 10327.9716 - 120000 = 3935.66 interest
        CompoundResult result = AverageCapitalPlusInterestCalc.calculate(120000, 0.06, 1);
        // Totals are compared after formatNumber rounds them to two decimals, so float noise past
        // the cent does not matter.
        assertEquals("10327.97", DateUtil.formatNumber(result.monthlyPayment));
        assertEquals("3935.66", DateUtil.formatNumber(result.totalInterest));
        assertEquals("123935.66", DateUtil.formatNumber(result.totalRepayment));
        assertEquals(12, result.months);
        assertEquals(12, result.rows.size());
        // month 1: interest 120000 × 0.005 = 600, balance 120000 - (10327.97 - 600) = 110272.03
        assertEquals(600.0, result.rows.get(0).interest, 1e-6);
        assertEquals("110272.03", DateUtil.formatNumber(result.rows.get(0).balance));
        // The last installment must clear the balance exactly.
        assertEquals(0.0, result.rows.get(11).balance, 1e-6);
    }

    @Test
    public void equalPrincipalOf120000OverOneYearAt6Percent() {
        // 10000 a month; first 10000 + 600 = 10600, then 50 less a month (10000 × 0.005);
        // interest 600 + 550 + ... + 50 = 0.005 × 10000 × 78 = 3900
        CompoundResult result = EqualPrincipalCalc.calculate(120000, 0.06, 1);
        // The headline monthly payment is the first, and largest, month's payment.
        assertEquals(10600.0, result.monthlyPayment, 0);
        assertEquals(50.0, result.monthlyDecrease, 1e-9);
        assertEquals(3900.0, result.totalInterest, 1e-6);
        assertEquals(123900.0, result.totalRepayment, 1e-6);
        assertEquals(12, result.months);
        // The last month pays 10000 plus interest on the last 10000: 10000 + 50 = 10050.
        assertEquals(10050.0, result.rows.get(11).payment, 1e-6);
        assertEquals(0.0, result.rows.get(11).balance, 1e-6);
    }

    @Test
    public void combinedLoanIsTheSumOfItsParts() {
        // As the expected parts show, the combined calculators read type 2 as a two-year term,
        // commercialAmount 10 and fundAmount 2 in units of 10000, and totalInterest 6 and tax 3 as
        // percent rates.
        SavedCalc calc = new SavedCalc();
        calc.type = 2;
        calc.commercialAmount = 10;
        calc.totalInterest = 6;
        calc.fundAmount = 2;
        calc.tax = 3;
        assertSum(AverageCapitalPlusInterestCalc.calculate(100000, 0.06, 2),
                AverageCapitalPlusInterestCalc.calculate(20000, 0.03, 2),
                CombinationLoanCalc.equalInstallment(calc));
        assertSum(EqualPrincipalCalc.calculate(100000, 0.06, 2),
                EqualPrincipalCalc.calculate(20000, 0.03, 2),
                CombinationLoanCalc.equalPrincipal(calc));
    }

    /**
     * The sum may round its monthly payment to the cent, hence the 0.005 allowance; every one of
     * the 24 rows is also checked part by part.
     */
    private static void assertSum(CompoundResult a, CompoundResult b, CompoundResult sum) {
        assertEquals(a.totalInterest + b.totalInterest, sum.totalInterest, 1e-6);
        assertEquals(a.totalRepayment + b.totalRepayment, sum.totalRepayment, 1e-6);
        assertEquals(a.monthlyPayment + b.monthlyPayment, sum.monthlyPayment, 0.005);
        assertEquals(a.monthlyDecrease + b.monthlyDecrease, sum.monthlyDecrease, 1e-9);
        assertEquals(24, sum.months);
        assertEquals(24, sum.rows.size());
        for (int k = 0; k < 24; k++) {
            assertEquals(a.rows.get(k).payment + b.rows.get(k).payment, sum.rows.get(k).payment, 1e-6);
            assertEquals(a.rows.get(k).interest + b.rows.get(k).interest, sum.rows.get(k).interest, 1e-6);
            assertEquals(a.rows.get(k).balance + b.rows.get(k).balance, sum.rows.get(k).balance, 1e-6);
        }
    }
}
