package com.obnovio.util;

import com.obnovio.model.Summary;

import java.util.ArrayList;

/**
 * 个税: China's cumulative withholding, one row a month: the month, its tax and its net pay.
 */
public class TaxCalculator {

    /**
     * Yearly brackets: lower bound, rate and quick deduction
     */
    private static final double[] BOUNDS = {0, 36000, 144000, 300000, 420000, 660000, 960000};
    private static final double[] RATES = {0.03, 0.10, 0.20, 0.25, 0.30, 0.35, 0.45};
    private static final double[] DEDUCTIONS = {0, 2520, 16920, 31920, 52920, 85920, 181920};

    public static ArrayList<Summary> calculate(double total, double minimum, double insurance, double special) {
        ArrayList<Summary> list = new ArrayList<>();
        double monthTaxable = total - minimum - insurance - special;
        double before = 0;
        for (int month = 1; month <= 12; month++) {
            // 累计应纳税额, rounded to cents so that the months add up to the year's tax
            double cumulative = DateUtil.round(cumulativeTax(Math.max(0, month * monthTaxable)));
            Summary row = new Summary();
            row.month = month;
            row.tax = DateUtil.round(cumulative - before);
            row.netPay = DateUtil.round(total - insurance - row.tax);
            list.add(row);
            before = cumulative;
        }
        return list;
    }

    private static double cumulativeTax(double taxable) {
        int i = BOUNDS.length - 1;
        while (i > 0 && taxable <= BOUNDS[i]) {
            i--;
        }
        return taxable * RATES[i] - DEDUCTIONS[i];
    }
}
