/*
 * Turns counts and millisecond durations into short display text; the int and String overloads of
 * formatNum convert their input and pass it to the long version, so all three share one rule.
 */
package com.evvinia.tourist.untils;

import java.util.Locale;

/**
 * 数量和时长的显示格式：点赞数等过万显示为 "1.2w"，时长显示为 "mm:ss" 或 "h:mm:ss"。
 */
public class FormatUtils {

    /**
     * 小于一万原样显示，否则以万为单位保留一位小数，例如 12345 为 "1.2w"，20000 为 "2w"
     */
    public static String formatNum(long num) {
        // Negative counts also take this branch and are shown unchanged.
        if (num < 10000) {
            return String.valueOf(num);
        }
        // Locale.US keeps the decimal mark a dot on any device, which the ".0" check relies on;
        // 19999 gives 1.9999, printed "2.0", then "2w".
        String text = String.format(Locale.US, "%.1f", num / 10000d);
        if (text.endsWith(".0")) {
            text = text.substring(0, text.length() - 2);
        }
        return text + "w";
    }

    public static String formatNum(int num) {
        return formatNum((long) num);
    }

    /**
     * 数字字符串同上；不是数字时原样返回
     */
    public static String formatNum(String num) {
        try {
            // Text that is not a whole number, or too large for a long, throws here and is
            // returned unchanged.
            return formatNum(Long.parseLong(num));
        } catch (NumberFormatException e) {
            return num;
        }
    }

    /**
     * 毫秒转时长，例如 65000 为 "01:05"，3725000 为 "1:02:05"
     */
    public static String stringForTime(long millis) {
        long totalSeconds = millis / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        // Hours are not wrapped at a day, so 90000000 ms gives "25:00:00".
        long hours = totalSeconds / 3600;
        if (hours > 0) {
            return String.format(Locale.getDefault(), "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
    }
}
