package com.obnovio.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates and amounts as the screens show them: amounts with two decimals and no grouping, so that
 * parse reads them back.
 */
public final class DateUtil {

    private DateUtil() {
    }

    public static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date(millis));
    }

    public static String formatNumber(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public static double parse(String text) {
        return Double.parseDouble(text);
    }

    public static double round(double value) {
        return Double.parseDouble(formatNumber(value));
    }
}
