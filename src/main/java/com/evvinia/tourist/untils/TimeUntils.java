/*
 * Converts between epoch-millisecond timestamps and formatted date strings, and builds Chinese
 * display text for elapsed times and durations. Each conversion makes a fresh SimpleDateFormat or
 * uses a String.format date conversion, so results follow the device's default time zone and no
 * formatter instance is shared between calls. The two friendly-time methods measure the gap from
 * the timestamp to System.currentTimeMillis(). They also compare the timestamp with local midnight
 * today and, in the IM variant, with midnight on January 1; both midnights come from a Calendar
 * built at call time. The two duration methods split milliseconds into hours, minutes and seconds
 * the same way and differ only in how they print them.
 */
package com.evvinia.tourist.untils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间戳转时间，时间转时间戳，获取当前时间的时间戳
 */
public class TimeUntils {

    /**
     * 时间常量类
     */
    public static final class TimeConstants {
        /**
         * Each unit is built from the one before it; DAY is 86,400,000, which fits in an int, and
         * DAY * 2 in the IM method is 172,800,000, still within int range.
         */
        public static final int MSEC = 1;  //一毫秒
        public static final int SEC = 1000;  //一秒有多少毫秒
        public static final int MIN = 60 * SEC;  //一分钟有多少毫秒
        public static final int HOUR = 60 * MIN;  //一小时多少毫秒
        public static final int DAY = 24 * HOUR;  //一天多少毫秒

        /**
         * With SOURCE retention this memberless annotation is discarded by the compiler and cannot
         * be seen at run time.
         */
        @Retention(RetentionPolicy.SOURCE)
        public @interface Unit {
        }
    }

    //格式化模式
    public static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    /**
     * The X patterns are chosen by getIMFriendlyTimeSpanByNow: with or without the year, and with
     * or without HH:mm depending on its yHm flag.
     */
    public static final String DATE_FORMAT_X = "yyyy年MM月dd日 HH:mm";
    public static final String DATE_FORMAT_X_NO_TIME = "yyyy年MM月dd日";
    public static final String DATE_FORMAT_X_NO_YEAR = "MM月dd日 HH:mm";
    public static final String DATE_FORMAT_X_NO_TIME_YEAR = "MM月dd日";
    public static final String DATE_FORMAT_Z = "yyyy.MM.dd";
    public static final String DATE_FORMAT_C = "MM.dd";

    /**
     * 时间戳转时间
     *
     * @param timeStamp 时间戳
     * @return
     */
    public static String stampToDate(String timeStamp) {
        // Long.parseLong throws NumberFormatException for null, empty or non-numeric text; there
        // is no fallback value.
        return stampToDate(Long.parseLong(timeStamp));
    }

    /**
     * 时间戳转时间
     *
     * @param timeStamp 时间戳
     * @return
     */
    public static String stampToDate(long timeStamp) {
        //yyyy-MM-dd HH:mm:ss
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DATE_FORMAT);
        // Formatted in the default time zone, so the same stamp prints different wall-clock text
        // on devices set to different zones.
        Date date = new Date(timeStamp);
        return simpleDateFormat.format(date);
    }

    /**
     * 时间戳转时间
     *
     * @param timeStamp 时间戳
     * @return
     */
    public static String stampToDateNoTime(String timeStamp) {
        return stampToDateNoTime(Long.parseLong(timeStamp));
    }


    /**
     * 时间戳转时间
     *
     * @param timeStamp 时间戳
     * @return
     */
    public static String stampToDateNoTime(long timeStamp) {
        // Fixed pattern gives year-month-day text with no time part.
        return stampToDateNoTime(timeStamp, "yyyy-MM-dd");
    }


    /**
     * 时间戳转时间
     *
     * @param timeStamp 时间戳
     * @return
     */
    public static String stampToDateNoTime(long timeStamp, String dateFormat) {

        // The caller's pattern is used as given; an invalid pattern makes the SimpleDateFormat
        // constructor throw IllegalArgumentException.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateFormat);
        Date date = new Date(timeStamp);
        return simpleDateFormat.format(date);
    }

    /**
     * 时间转时间戳
     *
     * @param date 时间
     * @return
     * @throws ParseException
     */
    public static long dateToStamp(String date) throws ParseException {
        // The input must match yyyy-MM-dd HH:mm:ss and is read in the default time zone.
        return dateToStamp(date, DATE_FORMAT);
    }

    /**
     * 时间转时间戳
     *
     * @param date 时间
     * @return
     * @throws ParseException
     */
    public static long dateToStamp(String date, String dateFormat) throws ParseException {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateFormat);
        // parse reads from the start of the text and throws ParseException when that start does
        // not match the pattern; trailing text after a match is left unread.
        Date date2 = simpleDateFormat.parse(date);
        return date2.getTime();
    }

    /**
     * 获取当前时间的时间戳
     *
     * @return
     */
    public static long getNowMills() {
        return System.currentTimeMillis();
    }

    /**
     * 转换毫秒
     *
     * @param date
     * @return
     */
    public static long date2Millis(final Date date) {
        // There is no null check here, so a null date throws NullPointerException.
        return date.getTime();
    }

    /**
     * Chooses the text from span = now - millis. Non-positive millis gives "00:00"; a stamp 5 s or
     * more in the future gives yyyy-MM-dd; up to 1 s in the past gives "刚刚"; under a minute gives
     * whole seconds (span 45,300 gives "45秒前"); under an hour gives whole minutes (150,000 gives
     * "2分钟前").
     */
    public static String getFriendlyTimeSpanByNow(final long millis) {
        if (millis <= 0) return "00:00";
        long span = System.currentTimeMillis() - millis;

        // A stamp less than 5 s ahead falls through to "刚刚"; %tF prints year-month-day.
        if (span <= -5000) {
            return String.format("%tF", millis);
        }

        if (span <= 1000) {
            return "刚刚";
        }
        if (span < TimeConstants.MIN) {
            return String.format(Locale.getDefault(), "%d秒前", span / TimeConstants.SEC);
        }
        if (span < TimeConstants.HOUR) {
            return String.format(Locale.getDefault(), "%d分钟前", span / TimeConstants.MIN);
        }

        // From here the span is at least an hour. A stamp from today shows "今天" with %tR (HH:mm),
        // the 24 hours before midnight show as "昨天", and anything earlier shows a date.
        long wee = getWeeOfToday();
        if (millis >= wee) {
            //今天
            return String.format("今天 %tR", millis);
        } else if (millis >= wee - TimeConstants.DAY) {
            //昨天
            return String.format("昨天 %tR", millis);
        } else {
            //yyyy-MM-dd
            return String.format("%tF", millis);
        }
    }


    /**
     * Defaults yHm to true, so dated results include hours and minutes.
     */
    public static String getIMFriendlyTimeSpanByNow(final long millis) {
        return getIMFriendlyTimeSpanByNow(millis, true);
    }


    /**
     * Unlike the method above there are no seconds-ago or minutes-ago steps, so any stamp from
     * today shows HH:mm only. The labels go today, yesterday, the day before, then month-day
     * within the current year, then the full date; yHm false drops the time from the dated forms.
     */
    public static String getIMFriendlyTimeSpanByNow(final long millis, boolean yHm) {
        if (millis <= 0) return "00:00";
        long span = System.currentTimeMillis() - millis;

        // A stamp 5 s or more ahead is shown with its full year.
        if (span <= -5000) {
            return yHm ? stampToDateNoTime(millis, DATE_FORMAT_X) : stampToDateNoTime(millis, DATE_FORMAT_X_NO_TIME);
        }

        long wee = getWeeOfToday();
        // weeYear is midnight on January 1 of the current year, so a stamp from the previous
        // December 31 falls through to the branch with the year.
        long weeYear = getWeeOfYear();
        if (millis >= wee) {
            //今天
            return String.format("%tR", millis);
        } else if (millis >= wee - TimeConstants.DAY) {
            //昨天
            return String.format("昨天 %tR", millis);
        } else if (millis >= wee - TimeConstants.DAY * 2) {
            //前天
            return String.format("前天 %tR", millis);
        } else if (millis >= weeYear) {//只有月日
            // Reached only for stamps older than the day before yesterday but on or after January
            // 1 of this year.
            return yHm ? stampToDateNoTime(millis, DATE_FORMAT_X_NO_YEAR) : stampToDateNoTime(millis, DATE_FORMAT_X_NO_TIME_YEAR);
        } else {
            //显示年月日
            return yHm ? stampToDateNoTime(millis, DATE_FORMAT_X) : stampToDateNoTime(millis, DATE_FORMAT_X_NO_TIME);
        }
    }


    /**
     * 获取两天直接相隔多少天
     */
    public static long timeGap(long minDate, long maxDate) {

        // Integer division truncates toward zero before Math.abs, so only whole days count and the
        // argument order does not matter: 164,160,000 ms (1.9 days) gives 1 either way.
        long gap = Math.abs((maxDate - minDate) / TimeConstants.DAY);

        return gap;
    }


    /**
     * 毫秒转时分秒
     */
    public static String timeMillis2String(long millis) {
        // The sub-second remainder is dropped. For example, 3,725,000 ms gives 3725 s, which
        // splits into hour 1 with 125 s left, then minutes 2 and seconds 5, printed as "
        // 01:02:05".
        long second = millis / 1000;
        StringBuffer stringBuffer = null;
        long hour = 0;
        long minutes = 0;

        if (second >= 3600) {
            hour = second / 3600;
            second = (second % 3600 == 0) ? 0 : second % 3600;
            // Minutes are filled only when the remainder reaches 60, so 3,630 s gives hour 1,
            // minutes 0, second 30, printed as " 01:00:30".
            if (second != 0) {
                if (second >= 60) {
                    minutes = second / 60;
                    second = (second % 60 == 0) ? 0 : second % 60;
                }
            }
        } else if (second / 60 > 0) {
            minutes = second / 60;
            second = (second % 60 == 0) ? 0 : second % 60;
        }
        // The output always begins with a single space.
        stringBuffer = new StringBuffer(" ");
        if (hour > 0) {
            // Values below 10 get a leading zero; larger values print as they are, so 125 hours
            // shows as 125.
            stringBuffer.append(hour < 10 ? "0" + hour : hour);
            stringBuffer.append(":");
        }
        // Minutes are printed whenever hours are, even when zero, which keeps the h:mm:ss shape;
        // under a minute only seconds appear, so 59,000 gives " 59".
        if (minutes > 0 || hour > 0) {
            stringBuffer.append(minutes < 10 ? "0" + minutes : minutes);
            stringBuffer.append(":");
        }
        if (second >= 0) {
            stringBuffer.append(second < 10 ? "0" + second : second);
        }
        return stringBuffer.toString();
    }


    /**
     * Uses the same split as timeMillis2String but prints unit words and no padding: 3,725,000
     * gives " 1 时 2 分 5 秒" and 59,000 gives " 59 秒".
     */
    public static String timeMillis2FriendlyString(long millis) {
        long second = millis / 1000;
        StringBuffer stringBuffer = null;
        long hour = 0;
        long minutes = 0;

        if (second >= 3600) {
            hour = second / 3600;
            second = (second % 3600 == 0) ? 0 : second % 3600;
            if (second != 0) {
                if (second >= 60) {
                    minutes = second / 60;
                    second = (second % 60 == 0) ? 0 : second % 60;
                }
            }
        } else if (second / 60 > 0) {
            minutes = second / 60;
            second = (second % 60 == 0) ? 0 : second % 60;
        }
        stringBuffer = new StringBuffer(" ");
        if (hour > 0) {
            stringBuffer.append(hour);
            stringBuffer.append(" 时 ");
        }
        if (minutes > 0 || hour > 0) {
            stringBuffer.append(minutes);
            stringBuffer.append(" 分 ");
        }
        if (second >= 0) {
            stringBuffer.append(second);
            stringBuffer.append(" 秒");
        }
        return stringBuffer.toString();
    }

    /**
     * Calendar.getInstance starts from the current time in the default zone; zeroing the hour,
     * minute, second and millisecond leaves local midnight at the start of today.
     */
    private static long getWeeOfToday() {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }


    private static long getWeeOfYear() {
        Calendar cal = Calendar.getInstance();
        // Month 0 is January in Calendar, so with day 1 and a zeroed time this is local midnight
        // at the start of the current year.
        cal.set(Calendar.MONTH, 0);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

}
