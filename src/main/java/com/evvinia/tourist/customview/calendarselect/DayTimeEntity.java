/*
 * Immutable value for one calendar day. It carries the day's coordinates in the calendar list so a
 * picker can go back to that cell. Identity is compared through the text form rather than through
 * equals, which is not overridden.
 */
package com.evvinia.tourist.customview.calendarselect;

/**
 * 日历里的一天：年、月（与 Calendar 一样从 0 开始）、日，以及它在日历列表中的位置和所属月份的位置。
 * 未选的日期用日为 0、两个位置为 -1 表示；toString 只由年月日组成，用来判断是否同一天。
 */
public class DayTimeEntity {

    private final int year;
    private final int month;
    private final int day;
    private final int listPosition;
    private final int monthPosition;

    public DayTimeEntity(int year, int month, int day, int listPosition, int monthPosition) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.listPosition = listPosition;
        this.monthPosition = monthPosition;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public int getListPosition() {
        return listPosition;
    }

    public int getMonthPosition() {
        return monthPosition;
    }

    @Override
    public String toString() {
        // Month is printed zero-based, so January shows as 0. Two entities with the same year,
        // month and day give equal strings even when their positions differ.
        return year + "-" + month + "-" + day;
    }
}
