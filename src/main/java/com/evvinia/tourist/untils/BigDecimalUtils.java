/*
 * Decimal arithmetic on numeric strings with HALF_UP rounding and plain output that never uses
 * exponent notation.
 */
package com.evvinia.tourist.untils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 字符串数字的精确运算（汇率换算用），结果四舍五入到给定小数位。
 */
public class BigDecimalUtils {

    /**
     * 除法 v1 / v2，保留 scale 位小数，例如 div("710.50", "100", 2) 为 "7.11"
     */
    public static String div(String v1, String v2, int scale) {
        // A scale of zero is allowed; a negative scale throws before anything is parsed. A divisor
        // of zero throws ArithmeticException.
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        return new BigDecimal(v1).divide(new BigDecimal(v2), scale, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * 乘法 v1 * v2，保留 scale 位小数
     */
    public static String mul(String v1, String v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        // The exact product is rounded once at the end; for example, mul("7.105", "1", 2) gives
        // "7.11". Non-numeric strings throw NumberFormatException.
        return new BigDecimal(v1).multiply(new BigDecimal(v2)).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }
}
