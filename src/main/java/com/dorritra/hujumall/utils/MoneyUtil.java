package com.dorritra.hujumall.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Money arithmetic.
 */
public class MoneyUtil {

    /**
     * Rounds half up to the given number of decimals, e.g. round(12.345, 2) gives 12.35.
     */
    public static double round(double value, int scale) {
        return new BigDecimal(Double.toString(value)).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }
}
