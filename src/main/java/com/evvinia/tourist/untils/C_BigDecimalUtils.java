/*
 * Money helpers over BigDecimal: sums, products, comparisons, and formatting to two decimals with
 * HALF_UP rounding and an optional MONEY_SYMBOL prefix.
 */
package com.evvinia.tourist.untils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 金额计算与显示：加、乘、比较，以及保留两位小数的金额格式（可带 ￥ 前缀）。
 */
public class C_BigDecimalUtils {

    private static final String MONEY_SYMBOL = "\uffe5";

    public static BigDecimal add(BigDecimal v1, BigDecimal v2) {
        // A null argument throws NullPointerException.
        return v1.add(v2);
    }

    /**
     * 单价 × 数量
     */
    public static BigDecimal multiply(BigDecimal price, int num) {
        return price.multiply(new BigDecimal(num));
    }

    /**
     * 比较大小：v1 小于、等于、大于 v2 时分别返回 -1、0、1
     */
    public static int compare(BigDecimal v1, BigDecimal v2) {
        // compareTo ignores scale, so 1.0 and 1.00 compare as equal and give 0.
        return v1.compareTo(v2);
    }

    public static int compare(BigDecimal v1, double v2) {
        // BigDecimal.valueOf uses the double's shortest string form, so 0.1 becomes exactly 0.1
        // and not its longer binary expansion.
        return v1.compareTo(BigDecimal.valueOf(v2));
    }

    public static int compare(double v1, double v2) {
        return BigDecimal.valueOf(v1).compareTo(BigDecimal.valueOf(v2));
    }

    /**
     * 金额保留两位小数，例如 300 为 "300.00"
     */
    public static String moneyFormat(BigDecimal money) {
        // For example, 2.345 becomes "2.35" and 2.344 becomes "2.34".
        return money.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * withSymbol 为 true 时前面加 ￥，例如 "￥300.00"
     */
    public static String moneyFormat(BigDecimal money, boolean withSymbol) {
        return withSymbol ? MONEY_SYMBOL + moneyFormat(money) : moneyFormat(money);
    }

    public static String moneyFormat(double money) {
        return moneyFormat(BigDecimal.valueOf(money));
    }

    public static String moneyFormat(double money, boolean withSymbol) {
        return moneyFormat(BigDecimal.valueOf(money), withSymbol);
    }
}
