package com.obnovio.util;

import com.obnovio.model.CalcResult;
import com.obnovio.model.ObnovioBean;

import java.util.ArrayList;

/**
 * 复利、定投计算. Amounts and rates come in as text and results go out as text with two decimals;
 * rates are in %.
 */
public class ObnovioPresenter {

    /**
     * 复利终值: p(1+i/100/n)^(n d), i yearly %, d years, n compoundings a year
     */
    public String compoundFinalValue(String p, String i, String d, String n) {
        return DateUtil.formatNumber(DateUtil.parse(p) * growth(DateUtil.parse(i), DateUtil.parse(n), DateUtil.parse(d)));
    }

    /**
     * 复利现值: F/(1+i/100/n)^(n d)
     */
    public String compoundPrincipal(String f, String i, String d, String n) {
        return DateUtil.formatNumber(DateUtil.parse(f) / growth(DateUtil.parse(i), DateUtil.parse(n), DateUtil.parse(d)));
    }

    /**
     * 每月定投终值: m at the start of each month for d years at i/12 % a month
     */
    public String regularFinalValue(String m, String i, String d) {
        return DateUtil.formatNumber(DateUtil.parse(m) * fixedFactor(DateUtil.parse(i) / 12, 12 * DateUtil.parse(d)));
    }

    /**
     * 每月定投金额 for a final value F
     */
    public String regularPrincipal(String f, String i, String d) {
        return DateUtil.formatNumber(DateUtil.parse(f) / fixedFactor(DateUtil.parse(i) / 12, 12 * DateUtil.parse(d)));
    }

    /**
     * p(1+r/100)^t, r per step, t steps
     */
    public String calculateCompound(String p, String r, String t) {
        return DateUtil.formatNumber(DateUtil.parse(p) * growth(DateUtil.parse(r), 1, DateUtil.parse(t)));
    }

    public String calculatePrincipal(String f, String r, String t) {
        return DateUtil.formatNumber(DateUtil.parse(f) / growth(DateUtil.parse(r), 1, DateUtil.parse(t)));
    }

    /**
     * m at the start of each of t steps: m(1+q)((1+q)^t-1)/q, q = r/100
     */
    public String calculateFixedSurplus(String m, String r, String t) {
        return DateUtil.formatNumber(DateUtil.parse(m) * fixedFactor(DateUtil.parse(r), DateUtil.parse(t)));
    }

    /**
     * The amount per step that reaches F
     */
    public String calculateFixedPrincipal(String f, String r, String t) {
        return DateUtil.formatNumber(DateUtil.parse(f) / fixedFactor(DateUtil.parse(r), DateUtil.parse(t)));
    }

    /**
     * 定投: timePosition 1 per year (rate i, d years), 2 per month (rate i/12, d months)
     */
    public String calcSurely(String m, String i, String d, int timePosition) {
        String rate = timePosition == 2 ? String.valueOf(DateUtil.parse(i) / 12) : i;
        return calculateFixedSurplus(m, rate, d);
    }

    /**
     * One row per step: value at the end of step k and the interest earned so far. Types 2 and 4
     * work from the final value, so that the last row is that value to the cent (the principal
     * or amount per step in the bean is rounded to cents).
     */
    public ArrayList<CalcResult> calculate(ObnovioBean bean) {
        ArrayList<CalcResult> list = new ArrayList<>();
        double rate = DateUtil.parse(bean.rate);
        double term = DateUtil.parse(bean.term);
        double perStep = compoundings(bean.number);
        for (int k = 1; k <= (int) term; k++) {
            double value;
            double invested;
            switch (bean.type) {
                case 1:
                    invested = DateUtil.parse(bean.principal);
                    value = invested * growth(rate, perStep, k);
                    break;
                case 2:
                    invested = DateUtil.parse(bean.principal);
                    value = DateUtil.parse(bean.finalValue) / growth(rate, perStep, term - k);
                    break;
                case 3:
                    invested = DateUtil.parse(bean.principal) * k;
                    value = DateUtil.parse(bean.principal) * fixedFactor(rate, k);
                    break;
                case 4:
                    // finalValue is the amount per step, principal the final value
                    invested = DateUtil.parse(bean.finalValue) * k;
                    value = DateUtil.parse(bean.principal) / fixedFactor(rate, term) * fixedFactor(rate, k);
                    break;
                default:
                    return list;
            }
            CalcResult row = new CalcResult();
            row.term = k;
            row.rate = rate;
            row.amount = DateUtil.round(value);
            row.label = DateUtil.formatNumber(row.amount - invested);
            list.add(row);
        }
        return list;
    }

    /**
     * Compoundings per step (HomeActivity's number), 1 when absent or not a number
     */
    private static double compoundings(String number) {
        try {
            return DateUtil.parse(number);
        } catch (NullPointerException | NumberFormatException e) {
            return 1;
        }
    }

    /**
     * (1+rate/100/perStep)^(perStep steps)
     */
    private static double growth(double rate, double perStep, double steps) {
        return Math.pow(1 + rate / 100 / perStep, perStep * steps);
    }

    /**
     * Final value of 1 paid at the start of each step: (1+q)((1+q)^t-1)/q, or t when q = 0
     */
    private static double fixedFactor(double rate, double steps) {
        double q = rate / 100;
        if (q == 0) {
            return steps;
        }
        return (1 + q) * (growth(rate, 1, steps) - 1) / q;
    }
}
