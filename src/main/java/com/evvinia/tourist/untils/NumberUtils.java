/*
 * Spells an int in Chinese numerals: numberToChinese takes it in four-digit groups from the
 * lowest, has sectionToChinese spell each group, appends the group unit (万, 亿), and adds a zero
 * after a group when the group below it is under a thousand.
 */
package com.evvinia.tourist.untils;

/**
 * Writes numbers in Chinese numerals (1 -> 一, 10 -> 十, 21 -> 二十一, 105 -> 一百零五).
 */
public class NumberUtils {

    private static final String[] DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    private static final String[] UNITS = {"", "十", "百", "千"};
    private static final String[] SECTIONS = {"", "万", "亿"};

    public static String numberToChinese(int number) {
        if (number == 0) {
            return DIGITS[0];
        }
        if (number < 0) {
            return "负" + numberToChinese(-number);
        }
        StringBuilder sb = new StringBuilder();
        int section = 0;
        boolean needZero = false;
        while (number > 0) {
            int part = number % 10000;
            if (part != 0) {
                // For 10005 the low group 5 gives "五" and sets needZero; the next group 1 gives
                // "一万" plus "零", so the result is "一万零五".
                String text = sectionToChinese(part) + SECTIONS[section];
                if (needZero) {
                    text = text + DIGITS[0];
                }
                sb.insert(0, text);
            }
            // A zero is written between two sections when the lower one is under a thousand.
            needZero = part > 0 && part < 1000;
            number /= 10000;
            section++;
        }
        String result = sb.toString();
        if (result.endsWith(DIGITS[0])) {
            result = result.substring(0, result.length() - 1);
        }
        // 10..19 are read 十, 十一 ... rather than 一十, 一十一.
        if (result.startsWith("一十")) {
            result = result.substring(1);
        }
        return result;
    }

    private static String sectionToChinese(int part) {
        StringBuilder sb = new StringBuilder();
        boolean zero = false;
        // Walks the digits from the lowest; zeros below the first nonzero digit are dropped and a
        // run of inner zeros writes one "零", so 1005 gives "一千零五" and 1000 gives "一千".
        for (int unit = 0; part > 0; unit++) {
            int digit = part % 10;
            if (digit == 0) {
                if (sb.length() > 0 && !zero) {
                    sb.insert(0, DIGITS[0]);
                    zero = true;
                }
            } else {
                sb.insert(0, DIGITS[digit] + UNITS[unit]);
                zero = false;
            }
            part /= 10;
        }
        return sb.toString();
    }
}
