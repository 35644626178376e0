/*
 * Builds a centered dialog for picking a date range on a CalendarSelectView and reports the range
 * as two millisecond timestamps. Setters store the preset range, the selectable window and the
 * single-day flag. show() turns them into DayTimeEntity values and pushes them into the calendar
 * view before the dialog opens. When the view confirms, the callback dismisses the dialog and
 * rebuilds "year-month-day" strings from the chosen entities. It then passes start-of-day and
 * end-of-day stamps to OnListener, or 0 and 0 when no usable range was chosen.
 */
package com.evvinia.tourist.dialog.newdialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.evvinia.tourist.R;
import com.evvinia.tourist.customview.calendarselect.CalendarSelectView;
import com.evvinia.tourist.customview.calendarselect.ConfirmSelectDateCallback;
import com.evvinia.tourist.customview.calendarselect.DayTimeEntity;
import com.evvinia.tourist.untils.TimeUntils;

import java.text.ParseException;
import java.util.Calendar;

/**
 *    desc   : 日期区间选择
 */
public class CalendarDialog {

    public static final class Builder
            extends BaseDialog.Builder<Builder> {

        private CalendarSelectView mCalendarView;
        private TextView mTvClose;
        private boolean isSelectSingleDate = false;

        private OnListener mOnListener;

        /**
         * Preselected range in epoch milliseconds; show() uses it only when both this field and
         * mEndDate are non-zero.
         */
        private long mStartDate;
        private long mEndDate;
        /**
         * Start of the selectable window in epoch milliseconds; 0 means no window, and show() then
         * only preselects the range.
         */
        private long mStartCalendarDate;

        public Builder(Activity activity) {
            super(activity);

            setContentView(R.layout.dialog_calendar);
            setAnimStyle(AnimAction.IOS);
            setGravity(Gravity.CENTER);

            setCanceledOnTouchOutside(false);

            mCalendarView = findViewById(R.id.dialog_calendar_CalendarView);
            mTvClose = findViewById(R.id.dialog_calendar_tv_close);

            mCalendarView.setConfirmCallback(new ConfirmSelectDateCallback() {
                @Override
                public void selectSingleDate(DayTimeEntity nowEntity) {
                    if (isSelectSingleDate && mOnListener != null) {

                    }
                }

                @Override
                public void selectMultDate(DayTimeEntity startEntity, DayTimeEntity endEntity) {
                    // The dialog is dismissed before the listener check, so it closes on confirm
                    // even when no listener is set.
                    dismiss();
                    if (mOnListener == null) {
                        return;
                    }
                    try {
                        // An entity counts as picked only with a non-zero day and both positions
                        // other than -1; equal toString() values mean start and end are the same
                        // day, which sends that case to the later branches. Months are 0-based, so
                        // year Y, month index 2, day 5 becomes "Y-3-5 00:00:00".
                        if (startEntity.getDay() != 0 && startEntity.getListPosition() != -1
                                && startEntity.getMonthPosition() != -1
                                && endEntity.getDay() != 0 && endEntity.getListPosition() != -1
                                && endEntity.getMonthPosition() != -1
                                && !startEntity.toString().equals(endEntity.toString())) {
                            //若选择时间都不等于同一天则为正常时间段值
                            long beginTimeStamp = TimeUntils.dateToStamp(startEntity.getYear()
                                    + "-" + (startEntity.getMonth() + 1) + "-"
                                    + startEntity.getDay() + " 00:00:00");
                            // The end stamp uses 23:59:59 so the range covers the whole last day.
                            long endTimeStamp = TimeUntils.dateToStamp(endEntity.getYear() + "-"
                                    + (endEntity.getMonth() + 1) + "-" + endEntity.getDay()
                                    + " 23:59:59");
                            mOnListener.onSelected(getDialog(), beginTimeStamp, endTimeStamp);
                        } else if
                        (!(endEntity.getDay() != 0 && endEntity.getListPosition() != -1
                                && endEntity.getMonthPosition() != -1
                                && !startEntity.toString().equals(endEntity.toString())) &&
                                (isSelectSingleDate &&
                                (startEntity.getDay() != 0 && startEntity.getListPosition() != -1
                                        && startEntity.getMonthPosition() != -1))) {
                            //若只选了开始时间，则以开始当天作为时间段
                            long beginTimeStamp = TimeUntils.dateToStamp(startEntity.getYear()
                                    + "-" + (startEntity.getMonth() + 1) + "-"
                                    + startEntity.getDay() + " 00:00:00");
                            // Both stamps come from the start entity, giving one full day from
                            // 00:00:00 to 23:59:59 of that date.
                            long endTimeStamp = TimeUntils.dateToStamp(startEntity.getYear() + "-"
                                    + (startEntity.getMonth() + 1) + "-" + startEntity.getDay()
                                    + " 23:59:59");

                            mOnListener.onSelected(getDialog(), beginTimeStamp, endTimeStamp);
                        } else {
                            // The toast only shows when a start day was picked but single days are
                            // not allowed; the listener still gets 0 and 0 here, including when
                            // nothing was picked at all.
                            if (startEntity.getDay() != 0 && startEntity.getListPosition() != -1
                                    && startEntity.getMonthPosition() != -1 && !isSelectSingleDate){
                                ToastUtils.show("请选择日期区间");
                            }
                            mOnListener.onSelected(getDialog(), 0, 0);
                        }
                    }catch(ParseException e){
                        // On a parse failure the trace is printed and the listener is not called,
                        // although the dialog has already been dismissed.
                        e.printStackTrace();
                    }

                }
            });

            // Closing reports nothing to the listener.
            mTvClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
        }

        public Builder setStartData(long date) {
            mStartDate = date;
            return this;
        }

        public Builder setEndData(long date) {
            mEndDate = date;
            return this;
        }

        /**
         * 设置可选日期范围的起始时间（范围为一年）
         */
        public Builder setStartCalendarDate(long date) {
            mStartCalendarDate = date;
            return this;
        }

        /**
         * 设置是否允许只选择单日
         */
        public Builder setSelectSingleDate(boolean single) {
            // Only the second branch of selectMultDate and the toast check read this flag: it lets
            // a lone start day stand for a one-day range and suppresses the toast.
            isSelectSingleDate = single;
            return this;
        }

        public Builder setListener(OnListener listener) {
            mOnListener = listener;
            return this;
        }

        @Override
        public BaseDialog show() {
            DayTimeEntity start = null;
            DayTimeEntity end = null;
            Calendar startCal = Calendar.getInstance();
            Calendar endCal = Calendar.getInstance();
            // Both preset dates must be non-zero; otherwise start and end stay null and the view
            // gets no preselection.
            if (mStartDate != 0 && mEndDate != 0) {
                startCal.setTimeInMillis(mStartDate);
                endCal.setTimeInMillis(mEndDate);
                //Calendar 的月份从 0 开始，此处按原值传入
                start = new DayTimeEntity(startCal.get(Calendar.YEAR), startCal.get(Calendar.MONTH),
                        startCal.get(Calendar.DAY_OF_MONTH),-1,-1);
                // Positions are -1 because the entity is built from a date alone, not from a place
                // in the calendar list.
                end = new DayTimeEntity(endCal.get(Calendar.YEAR), endCal.get(Calendar.MONTH),
                        endCal.get(Calendar.DAY_OF_MONTH),-1,-1);
            } else {
                startCal.setTimeInMillis(mStartCalendarDate);
            }

            if (mStartCalendarDate != 0) {
                Calendar startCalendar = Calendar.getInstance();
                Calendar endCalendar = Calendar.getInstance();
                startCalendar.setTimeInMillis(mStartCalendarDate);
                endCalendar.setTimeInMillis(mStartCalendarDate);
                // The window runs exactly one calendar year from mStartCalendarDate, ending on the
                // same day of the same month one year later.
                endCalendar.add(Calendar.YEAR, 1);
                mCalendarView.setCalendarRange(startCalendar, endCalendar, start, end);
            } else {
                // Without a window only the preselection is set, and it may be null for both ends
                // when no preset range was given.
                mCalendarView.setStartEndTime(start, end);
            }
            return super.show();
        }


    }

    /**
     * Callback for the confirmed range; times are epoch milliseconds from TimeUntils.dateToStamp,
     * or both 0 when nothing usable was chosen.
     */
    public interface OnListener {

        /**
         * 选择完成
         */
        void onSelected(BaseDialog dialog, long startTime, long endTime);

    }
}
