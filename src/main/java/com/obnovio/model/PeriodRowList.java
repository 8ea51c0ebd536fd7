/*
 * Wraps a list of ObnovioBean entries in its rows field.
 */
package com.obnovio.model;

import java.util.ArrayList;

public class PeriodRowList {
    public ArrayList<ObnovioBean> rows;
}
