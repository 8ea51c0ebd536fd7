/*
 * Checks TaxCalculator.calculate, which takes monthly pay, threshold, insurance and special
 * deduction and returns twelve monthly rows. Each month's tax is the tax on the year-to-date
 * taxable income minus what earlier months paid, so a month crossing a bracket pays more and the
 * rows add up to the yearly tax.
 */
package com.obnovio.util;

import com.obnovio.model.Summary;

import org.junit.Test;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;

public class TaxCalculatorTest {

    @Test
    public void monthCrossingTheFirstBracketPaysMoreAndRowsAddUp() {
        // taxable 12000 - 5000 - 1500 - 500 = 5000 a month; 7 months 35000, 8 months 40000
        ArrayList<Summary> rows = TaxCalculator.calculate(12000, 5000, 1500, 500);
        assertEquals(12, rows.size());
        // month 7: 5000 × 3 % = 150
        assertEquals(150.0, rows.get(6).tax, 0);
        // month 8: (40000 × 10 % - 2520) - 35000 × 3 % = 1480 - 1050 = 430, net 12000 - 1500 - 430
        assertEquals(8, rows.get(7).month);
        assertEquals(430.0, rows.get(7).tax, 0);
        // 12000 - 1500 - 430 = 10070.
        assertEquals(10070.0, rows.get(7).netPay, 0);
        // month 9: (45000 × 10 % - 2520) - 1480 = 500
        assertEquals(500.0, rows.get(8).tax, 0);
        // the year: 60000 × 10 % - 2520 = 3480 tax, 12 × 10500 - 3480 net: the special deduction is not paid out
        double tax = 0;
        double net = 0;
        for (Summary row : rows) {
            tax += row.tax;
            net += row.netPay;
        }
        assertEquals(3480.0, tax, 1e-6);
        assertEquals(122520.0, net, 1e-6);
    }

    @Test
    public void payBelowTheThresholdPaysNoTax() {
        // 4000 - 5000 - 400 < 0: taxable stays 0, net 4000 - 400
        for (Summary row : TaxCalculator.calculate(4000, 5000, 400, 0)) {
            // Every one of the twelve rows is the same when nothing is taxable.
            assertEquals(0.0, row.tax, 0);
            assertEquals(3600.0, row.netPay, 0);
        }
    }
}
