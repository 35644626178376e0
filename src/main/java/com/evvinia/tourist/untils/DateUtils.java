/*
 * Formats millisecond timestamps as date or time strings in the default time zone, and takes the
 * hours and minutes out of server time strings. Each call builds a new SimpleDateFormat, so no
 * formatter is shared between threads.
 */
package com.evvinia.tourist.untils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 列表和订单页用到的日期格式化，输入为毫秒时间戳（或服务器给的时间字符串）。
 */
public class DateUtils {

    private static String format(long millis, String pattern) {
        // The new formatter uses the default locale and time zone.
        return new SimpleDateFormat(pattern).format(new Date(millis));
    }

    /**
     * 年月日，例如 2020-05-01
     */
    public static String dataY(long millis) {
        return format(millis, "yyyy-MM-dd");
    }

    /**
     * 年月日时分，例如 2020-05-01 14:30
     */
    public static String dataHour(long millis) {
        return format(millis, "yyyy-MM-dd HH:mm");
    }

    /**
     * 毫秒字符串转 yyyy-MM-dd HH:mm:ss
     */
    public static String stampToDate(String millis) {
        // A null or non-numeric string throws NumberFormatException.
        return format(Long.parseLong(millis), "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * 日期（预售起止日），例如 2020-05-01
     */
    public static String timeLongToString(long millis) {
        return format(millis, "yyyy-MM-dd");
    }

    /**
     * 取时分，例如 "2020-05-01 14:30:00" 或毫秒字符串得到 "14:30"；认不出的格式原样返回
     */
    public static String timeHourMinute(String time) {
        if (time == null || time.isEmpty()) {
            return "";
        }
        // Nine or more digits are read as a millisecond timestamp and formatted to local hour and
        // minute.
        if (time.matches("\\d{9,}")) {
            return format(Long.parseLong(time), "HH:mm");
        }
        // parse reads from the start of the string and ignores trailing text, so "14:30:00" would
        // also match "HH:mm". Non-lenient mode rejects out-of-range values, so a date string fails
        // "HH:mm:ss" because 2020 is not a valid hour.
        String[] patterns = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "HH:mm:ss", "HH:mm"};
        for (String pattern : patterns) {
            try {
                SimpleDateFormat parser = new SimpleDateFormat(pattern);
                parser.setLenient(false);
                return new SimpleDateFormat("HH:mm").format(parser.parse(time));
            } catch (ParseException ignored) {
            }
        }
        // Text that matches none of the patterns is returned unchanged.
        return time;
    }
}
