/*
 * Builds a centered dialog with three wheel lists for year, month and day, each a RecyclerView
 * driven by a PickerLayoutManager and filled by a PickerAdapter. show() calls makeDate to fill the
 * years, which chains into makeMonth and makeDay so each list respects the configured start and
 * end limits. It then applies any date that was set before the lists existed. Picking a year
 * rebuilds the months, and picking a month rebuilds the days, through onPicked. The confirm button
 * reads the values at the picked positions and hands them to OnListener after dismissing.
 */
package com.evvinia.tourist.dialog.newdialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvinia.tourist.R;
import com.evvinia.tourist.untils.PickerLayoutManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 *    desc   : 日期对话框
 */
public class DateDialog {

    /**
     * Receives the values shown in the wheels, not their positions, so month is the listed number
     * from 1 to 12.
     */
    public interface OnListener {

        /**
         * 选择完成
         */
        void onSelected(BaseDialog dialog, int year, int month, int day);

        /**
         * 取消选择
         */
        default void onCancel(BaseDialog dialog) {}
    }

    public static final class Builder
            extends BaseDialog.Builder<Builder>
            implements PickerLayoutManager.OnPickerListener, View.OnClickListener {

        private final RecyclerView mYearView;
        private final RecyclerView mMonthView;
        private final RecyclerView mDayView;
        private final PickerAdapter mYearAdapter;
        private final PickerAdapter mMonthAdapter;
        private final PickerAdapter mDayAdapter;
        private final PickerLayoutManager mYearManager;
        private final PickerLayoutManager mMonthManager;
        private final PickerLayoutManager mDayManager;

        private TextView mBtnCancel;
        private TextView mBtnConfirm;

        private OnListener mListener;

        /**
         * Holds a date passed to setDate(String) while the year list is still empty; show()
         * applies and clears it after makeDate.
         */
        private String mPendingDate;

        /**
         * The default year range spans the current year and the 100 years before it, so makeDate
         * lists 101 years.
         */
        private int mStartYear = Calendar.getInstance().get(Calendar.YEAR) - 100;
        private int mEndYear = Calendar.getInstance().get(Calendar.YEAR);
        /**
         * Month limits apply only to the first and last year of the range; makeMonth ignores
         * values outside 1 to 12.
         */
        private int mStartYearToMonth = 1;
        private int mEndYearToMonth = 12;
        /**
         * Day limits apply only to the first month of the first year and to month mEndYearToMonth
         * of the last year; makeDay ignores them unless they lie strictly between 0 and the month
         * length.
         */
        private int mStartYearToMonthToDay = 1;
        private int mEndYearToMonthToDay = 31;

        public Builder(Context context) {
            super(context);

            setContentView(R.layout.dialog_date);
            setAnimStyle(AnimAction.IOS);
            setGravity(Gravity.CENTER);

            mYearView = findViewById(R.id.rv_date_year);
            mMonthView = findViewById(R.id.rv_date_month);
            mDayView = findViewById(R.id.rv_date_day);

            mBtnCancel = findViewById(R.id.dialog_date_btn_cancel);
            mBtnConfirm = findViewById(R.id.dialog_date_btn_confirm);

            mBtnCancel.setOnClickListener(this);
            mBtnConfirm.setOnClickListener(this);

            mYearAdapter = new PickerAdapter(getContext().getString(R.string.common_year));
            mMonthAdapter = new PickerAdapter(getContext().getString(R.string.common_month));
            mDayAdapter = new PickerAdapter(getContext().getString(R.string.common_day));

            mYearManager = new PickerLayoutManager.Builder(context).build();
            mMonthManager = new PickerLayoutManager.Builder(context).build();
            mDayManager = new PickerLayoutManager.Builder(context).build();

            mYearView.setLayoutManager(mYearManager);
            mMonthView.setLayoutManager(mMonthManager);
            mDayView.setLayoutManager(mDayManager);

            mYearView.setAdapter(mYearAdapter);
            mMonthView.setAdapter(mMonthAdapter);
            mDayView.setAdapter(mDayAdapter);
            // Only the year and month managers report picks, because only those changes require
            // rebuilding another list.
            mYearManager.setOnPickerListener(this);
            mMonthManager.setOnPickerListener(this);
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        /**
         * 忽略天
         */
        public Builder setIgnoreDay() {
            // The day wheel is hidden but still filled by makeDay, so onSelected still receives a
            // day value.
            mDayView.setVisibility(View.GONE);
            return this;
        }

        /**
         * 设置时间
         *
         * @param date      时间戳
         */
        public Builder setDate(long date) {
            // Zero or negative stamps are ignored; other stamps are formatted in the default
            // locale as yyyyMMdd and handled by setDate(String).
            if (date > 0) {
                setDate(new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(new Date(date)));
            }
            return this;
        }

        /**
         * 设置时间
         *
         * @param date      20201210 或 2020-12-10
         */
        public Builder setDate(String date) {
            // Before show() the year list is empty, so the date is kept and applied later; only
            // the last such date is kept.
            if (mYearAdapter.getItemCount() == 0) {
                mPendingDate = date;
                return this;
            }
            // The yyyyMMdd form takes characters 0-4, 4-6 and 6-8, and the dashed form takes 0-4,
            // 5-7 and 8-10; any other text is ignored. Year goes first because setYear rebuilds
            // the months and setMonth rebuilds the days.
            if (date.matches("\\d{8}")) {
                setYear(date.substring(0, 4));
                setMonth(date.substring(4, 6));
                setDay(date.substring(6, 8));
            } else if (date.matches("\\d{4}-\\d{2}-\\d{2}")) {
                setYear(date.substring(0, 4));
                setMonth(date.substring(5, 7));
                setDay(date.substring(8, 10));
            }
            return this;
        }

        public Builder setYear(String year) {
            return setYear(Integer.valueOf(year));
        }

        public Builder setYear(int year) {
            // The position is the offset from mStartYear, clamped to the list: with mStartYear
            // 1900, year 1950 gives position 50, and years outside the range land on the first or
            // last entry.
            int position = year - mStartYear;
            if (position < 0) {
                position = 0;
            } else if (position > mYearAdapter.getItemCount() - 1) {
                position = mYearAdapter.getItemCount() - 1;
            }
            mYearView.scrollToPosition(position);
            // Months are rebuilt right after scrolling so that the first-year and last-year limits
            // are applied.
            makeMonth();
            return this;
        }

        public Builder setMonth(String month) {
            return setMonth(Integer.valueOf(month));
        }

        public Builder setMonth(int month) {
            // The month maps to position month - 1 in the current list, so with a list of 1 to 12,
            // month 12 lands on position 11; out-of-range values clamp to the ends.
            int position = month - 1;
            if (position < 0) {
                position = 0;
            } else if (position > mMonthAdapter.getItemCount() - 1) {
                position =  mMonthAdapter.getItemCount() - 1;
            }
            mMonthView.scrollToPosition(position);
            // Days are rebuilt because the month length, and possibly a day limit, depends on the
            // new month.
            makeDay();
            return this;
        }

        public Builder setDay(String day) {
            return setDay(Integer.valueOf(day));
        }

        public Builder setDay(int day) {
            // Clamping works as in setMonth: day 31 on a 30-entry list lands on the last entry.
            int position = day - 1;
            if (position < 0) {
                position = 0;
            } else if (position > mDayAdapter.getItemCount() - 1) {
                position =  mDayAdapter.getItemCount() - 1;
            }
            mDayView.scrollToPosition(position);
            return this;
        }

        /**
         * Range setters take effect the next time makeDate runs, which show() does.
         */
        public Builder setStartYear(int year){
            mStartYear = year;
            return this;
        }

        public Builder setEndYear(int year){
            mEndYear=year;
            return this;
        }

        public Builder setStartYearToMonth(int month){
            mStartYearToMonth=month;
            return this;
        }

        public Builder setEndYearToMonth(int month){
            mEndYearToMonth=month;
            return this;
        }

        public Builder setStartYearToMonthToDay(int day){
            mStartYearToMonthToDay=day;
            return this;
        }

        public Builder setEndYearToMonthToDay(int day){
            mEndYearToMonthToDay=day;
            return this;
        }

        public void makeDate() {
            // Years run from mStartYear to mEndYear inclusive; if the start is after the end, the
            // list stays empty.
            final ArrayList<Integer> yearList = new ArrayList<>(10);
            for (int i = mStartYear; i <= mEndYear; i++) {
                yearList.add(i);
            }
            // On the first call the month list is empty, so makeMonth rebuilds it and, through
            // setMonth, the day list too.
            makeMonth();
            mYearAdapter.setNewData(yearList);
        }

        public void makeMonth() {
            boolean isModify = false;
            int maxMonth = 0;
            int minMonth = 0;
            // Position 0 is the start year, where mStartYearToMonth can raise the first month;
            // when the start and end years are equal, only this branch runs, so no end-month limit
            // applies.
            if (mYearManager.getPickedPosition() == 0) {
                if (mStartYearToMonth>0 && mStartYearToMonth<=12) {
                    isModify = true;
                    minMonth=mStartYearToMonth;
                } else {
                    minMonth=1;
                }
                maxMonth = 12;
            } else if (mYearManager.getPickedPosition() + mStartYear == mEndYear) {
                if (mEndYearToMonth>0 && mEndYearToMonth<=12) {
                    isModify = true;
                    maxMonth=mEndYearToMonth;
                    minMonth=1;
                } else {
                    maxMonth = 12;
                    minMonth=1;
                }
            } else {
                maxMonth = 12;
                minMonth=1;
            }

            // For an unrestricted year whose list already has 12 entries, the list is kept as is,
            // which avoids a rebuild and scroll on every pick.
            if (!isModify && mMonthAdapter.getItemCount() == maxMonth) {
                return;
            }

            final ArrayList<Integer> monthList = new ArrayList<>();
            for (int i = minMonth; i <= maxMonth; i++) {
                monthList.add(i);
            }
            // The previous picked position plus one goes back through setMonth, which subtracts
            // one again, so the wheel stays on the same index, clamped to the new list, and
            // makeDay runs.
            int oldSelectMonth = mMonthManager.getPickedPosition() + 1;
            mMonthAdapter.setNewData(monthList);
            setMonth(oldSelectMonth);
        }

        public void makeDay() {
            boolean isModify = false;
            int maxDay;
            int minDay;

            // The picked month number is passed as the 0-based Calendar month. maxDay becomes the
            // actual month length, for example 29 for February 2024.
            final Calendar calendar = Calendar.getInstance(Locale.CHINA);
            // An empty month list falls back to month 1.
            int firstMonth = mMonthAdapter.getData().isEmpty() ? 1 : mMonthAdapter.getData().get(0);
            calendar.set(mStartYear + mYearManager.getPickedPosition(), firstMonth - 1 + mMonthManager.getPickedPosition(), 1);

            // maxDay starts as the real month length, and only the end-day limit can lower it.
            maxDay = calendar.getActualMaximum(Calendar.DATE);

            // The start-day limit needs the first year and its first listed month; a limit equal
            // to or above the month length falls back to 1.
            if (mYearManager.getPickedPosition() == 0) {
                if (mMonthManager.getPickedPosition() == 0){
                    if (mStartYearToMonthToDay>0 && mStartYearToMonthToDay<maxDay) {
                        isModify = true;
                        minDay=mStartYearToMonthToDay;
                    } else {
                        minDay=1;
                    }
                }else{
                    minDay=1;
                }
            } else if (mStartYear + mYearManager.getPickedPosition() == mEndYear) {
                // In the last year the month list starts at 1, so the picked position plus one is
                // the month number compared with mEndYearToMonth.
                if ((mMonthManager.getPickedPosition() + 1) == mEndYearToMonth) {
                    if (mEndYearToMonthToDay>0 && mEndYearToMonthToDay<maxDay) {
                        isModify=true;
                        maxDay=mEndYearToMonthToDay;
                        minDay=1;
                    }else{
                        minDay = 1;
                    }
                }else{
                    minDay=1;
                }
            } else {
                minDay=1;
            }

            // When nothing was modified, maxDay is the month length and at least 28, so the count
            // test fails first on an empty list and get(0) only runs on a filled one. The list is
            // kept when its length and first day already match.
            if (!isModify && mDayAdapter.getItemCount() == maxDay
                    && mDayAdapter.getData().get(0) == minDay) {
                return;
            }

            // For example, February of a leap year with a start-day limit of 10 yields days 10
            // through 29.
            final ArrayList<Integer> dayList = new ArrayList<>(maxDay);
            for (int i = minDay; i <= maxDay; i++) {
                dayList.add(i);
            }
            mDayAdapter.setNewData(dayList);
        }

        @Override
        public void onPicked(RecyclerView recyclerView, int position) {
            // Changing the year rebuilds the months, which through setMonth also rebuilds the
            // days.
            if (recyclerView == mYearView) {
                makeMonth();
            } else if (recyclerView == mMonthView) {
                makeDay();
            }
        }

        @Override
        public void onClick(View view) {
            // Confirm dismisses first and then reads the value under each picked position, so the
            // listener gets the actual year, month and day numbers.
            switch (view.getId()) {
                case R.id.dialog_date_btn_confirm:
                    dismiss();
                    if (mListener != null) {
                        mListener.onSelected(getDialog(), mYearAdapter.getItem(mYearManager.getPickedPosition()),
                                mMonthAdapter.getItem(mMonthManager.getPickedPosition()),
                                mDayAdapter.getItem(mDayManager.getPickedPosition()));
                    }
                    break;
                // Cancel calls onCancel, which does nothing unless the listener overrides it.
                case R.id.dialog_date_btn_cancel:
                    dismiss();
                    if (mListener != null) {
                        mListener.onCancel(getDialog());
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public BaseDialog show() {
            // The lists are rebuilt on every show, which picks up range setters called since the
            // last one; the pending date is applied only once the year list exists.
            makeDate();
            if (mPendingDate != null) {
                String date = mPendingDate;
                mPendingDate = null;
                setDate(date);
            }
            return super.show();
        }

        private static final class PickerAdapter
                extends BaseQuickAdapter<Integer, BaseViewHolder> {

            /**
             * Unit label from string resources, appended after each number.
             */
            private String endSt = "";

            public PickerAdapter(String item) {
                super(R.layout.item_picker);
                endSt = item;
            }

            @Override
            protected void convert(BaseViewHolder holder, Integer item) {
                // Each row reads as the number, a space, and then the unit label.
                holder.setText(R.id.tv_picker_name, item + " " + endSt);
            }
        }
    }
}
