/*
 * Checks the presenter's savings formulas, which take and return strings rounded to two decimals:
 * compound and fixed-investment final values, the inverses that turn a final value back into a
 * principal, calcSurely's monthly way, and the rows calculate builds from a bean. Each inverse is
 * fed the rounded forward result and must still come back to the starting principal.
 */
package com.obnovio.util;

import com.obnovio.model.CalcResult;
import com.obnovio.model.ObnovioBean;

import org.junit.Test;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;

public class ObnovioPresenterTest {

    /**
     * JUnit makes a new test instance per method, so each test gets its own presenter.
     */
    private final ObnovioPresenter presenter = new ObnovioPresenter();

    @Test
    public void compoundFormulasAndInverses() {
        // 1000 × 1.01^12 = 1000 × 1.1268250 = 1126.83 (12 %, 1 year, 12 compoundings)
        assertEquals("1126.83", presenter.compoundFinalValue("1000", "12", "1", "12"));
        // 1126.83 / 1.1268250 = 1000.00 after rounding, even though the input was already rounded.
        assertEquals("1000.00", presenter.compoundPrincipal("1126.83", "12", "1", "12"));
        // 1000 × 1.1^2 = 1210 (10 % per step, 2 steps; a period may read "2.0")
        assertEquals("1210.00", presenter.calculateCompound("1000", "10", "2.0"));
        assertEquals("1000.00", presenter.calculatePrincipal("1210", "10", "2.0"));
    }

    @Test
    public void fixedInvestmentFormulasAndInverses() {
        // 100 × 1.1 × (1.21 - 1) / 0.1 = 100 × 1.1 × 2.1 = 231
        assertEquals("231.00", presenter.calculateFixedSurplus("100", "10", "2"));
        // 231 / (1.1 × 2.1) = 100.
        assertEquals("100.00", presenter.calculateFixedPrincipal("231", "10", "2"));
        // rate 0: 100 × 3
        assertEquals("300.00", presenter.calculateFixedSurplus("100", "0", "3"));
        // monthly: r = 12 / 100 / 12 = 0.01, N = 12: 100 × 1.01 × (1.1268250 - 1) / 0.01 = 1280.93
        assertEquals("1280.93", presenter.regularFinalValue("100", "12", "1"));
        assertEquals("100.00", presenter.regularPrincipal("1280.93", "12", "1"));
    }

    /**
     * The last argument 2 selects the monthly way: the yearly rate is split over 12 and the term
     * counts months.
     */
    @Test
    public void calcSurelyMonthWayUsesAMonthlyRateOverMonths() {
        // 12 % a year = 1 % a month, 2 months: 100 × 1.01 × (1.0201 - 1) / 0.01 = 203.01
        assertEquals("203.01", presenter.calcSurely("100", "12", "2", 2));
    }

    @Test
    public void compoundRowsFollowCompoundingsPerStepAndEndAtFinalValue() {
        // Type 1 is compound growth; a term of 2 with 12 compoundings per step gives one row per
        // step.
        ObnovioBean bean = new ObnovioBean();
        bean.type = 1;
        bean.principal = "1000";
        bean.rate = "12";
        bean.term = "2";
        bean.number = "12";
        bean.finalValue = presenter.compoundFinalValue("1000", "12", "2", "12");
        ArrayList<CalcResult> rows = presenter.calculate(bean);
        assertEquals(2, rows.size());
        // 1000 × 1.01^12 = 1126.83, then 1000 × 1.01^24 = 1269.73
        assertEquals(1126.83, rows.get(0).amount, 0);
        // The label is the gain over the principal: 1126.83 - 1000 = 126.83.
        assertEquals("126.83", rows.get(0).label);
        // The last row must equal the bean's final value itself, parsed from its string.
        assertEquals(DateUtil.parse(bean.finalValue), rows.get(1).amount, 0);
        assertEquals("269.73", rows.get(1).label);
        assertEquals(2, rows.get(1).term);
        assertEquals(12.0, rows.get(1).rate, 0);
    }

    @Test
    public void fixedPrincipalRowsEndAtTheEnteredFinalValue() {
        // type 4: principal is the final value, finalValue the amount per step (78.07 for 1000
        // at 1 % over 12 steps); compounding the rounded 78.07 would give 1000.02
        ObnovioBean bean = new ObnovioBean();
        bean.type = 4;
        bean.principal = "1000";
        bean.rate = "1";
        bean.term = "12";
        bean.finalValue = presenter.calculateFixedPrincipal("1000", "1", "12");
        assertEquals("78.07", bean.finalValue);
        ArrayList<CalcResult> rows = presenter.calculate(bean);
        assertEquals(12, rows.size());
        // 78.0681 × 1.01 = 78.85
        assertEquals(78.85, rows.get(0).amount, 0);
        // The last row is pinned to the entered 1000, not the 1000.02 that compounding the rounded
        // amount per step would give.
        assertEquals(1000.00, rows.get(11).amount, 0);
        // 1000 - 12 × 78.07 = 63.16
        assertEquals("63.16", rows.get(11).label);
    }
}
