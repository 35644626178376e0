/*
 * Declares the two hooks a calendar picker calls to report a tapped day or a confirmed range.
 */
package com.evvinia.tourist.customview.calendarselect;

/**
 * 日历选择的回调：点中某一天时给 selectSingleDate，按确定时给 selectMultDate（开始日和结束日，未选的为空日期）。
 */
public interface ConfirmSelectDateCallback {

    void selectSingleDate(DayTimeEntity nowEntity);

    void selectMultDate(DayTimeEntity startEntity, DayTimeEntity endEntity);
}
