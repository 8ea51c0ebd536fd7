package com.obnovio.model;

import java.io.Serializable;

/**
 * One compound-interest or fixed-investment calculation, as saved and shown in detail.
 */
public class ObnovioBean implements Serializable {

    public String id;

    /**
     * 1 compound, 2 principal, 3 fixed investment, 4 fixed-investment principal
     */
    public int type;

    public String principal;

    public String finalValue;

    /**
     * Number of steps (years, months or days, as calcKind says)
     */
    public String term;

    /**
     * Rate per step, in %
     */
    public String rate;

    public String date;

    /**
     * 1 year, 2 month, 3 day
     */
    public int calcKind = 1;

    /**
     * Compoundings a year (HomeActivity)
     */
    public String number;

    public int rateUnit;

    public int cycleUnit;
}
