/*
 * Builds a flat list of cells, one title per month, then leading blanks that line day 1 up with
 * its weekday column, then one cell per day. The list is shown in a seven-column grid in which
 * titles span the full row. The selection is two DayTimeEntity values whose list position points
 * into that list, with -1 meaning unset, and the adapter colours each day by comparing its
 * position with them. buildCells clears both, so setCalendarRange rebuilds first and then locates
 * the given days. Taps go through onDayClick, which updates the pair and reports each tapped day;
 * the confirm button hands over the current pair.
 */
package com.evvinia.tourist.customview.calendarselect;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvinia.tourist.R;
import com.evvinia.tourist.untils.SizeUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 日期区间选择：星期表头，下面按月排开可选范围内的日历（每月一个标题，每周 7 格），底部确定按钮。
 * 第一次点选开始日，再点不早于它的一天为结束日，再点则重新开始；范围外的日期不可点。
 * 确定时把开始日和结束日交给 ConfirmSelectDateCallback.selectMultDate。
 * 没有给范围时，可选范围是今天起一年。
 */
public class CalendarSelectView extends LinearLayout {

    /**
     * Cell kinds, also used as the adapter's view types.
     */
    private static final int TYPE_TITLE = 0;
    private static final int TYPE_EMPTY = 1;
    private static final int TYPE_DAY = 2;

    /**
     * Backs both the adapter and the span lookup. Stored list positions index into it, so any
     * rebuild makes old positions meaningless.
     */
    private final List<Cell> mCells = new ArrayList<>();
    private final DayAdapter mAdapter = new DayAdapter();
    private final int mAccentColor;
    private final int mTextColor;
    /**
     * A list position of -1 marks an unset day.
     */
    private DayTimeEntity mStartDay = emptyDay();
    private DayTimeEntity mEndDay = emptyDay();
    private ConfirmSelectDateCallback mConfirmCallback;

    public CalendarSelectView(Context context) {
        this(context, null);
    }

    public CalendarSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        mAccentColor = ContextCompat.getColor(context, R.color.colorAccent);
        mTextColor = ContextCompat.getColor(context, R.color.tv_font_black);

        LinearLayout week = new LinearLayout(context);
        week.setOrientation(HORIZONTAL);
        // Sunday comes first, which matches buildCells counting blanks from Calendar.SUNDAY.
        String[] names = {"日", "一", "二", "三", "四", "五", "六"};
        int padding = SizeUtils.dp2px(context, 8);
        for (String name : names) {
            TextView tv = new TextView(context);
            tv.setText(name);
            tv.setTextSize(13);
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(0, padding, 0, padding);
            // The Sunday and Saturday headers use the accent colour.
            tv.setTextColor(name.equals("日") || name.equals("六") ? mAccentColor : mTextColor);
            week.addView(tv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(week, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        RecyclerView recyclerView = new RecyclerView(context);
        GridLayoutManager manager = new GridLayoutManager(context, 7);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Month titles take all 7 columns; every other cell takes one.
                return mCells.get(position).type == TYPE_TITLE ? 7 : 1;
            }
        });
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(mAdapter);
        // Height 0 with weight 1 gives the grid all the space left between the weekday header and
        // the button.
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));

        TextView confirm = new TextView(context);
        confirm.setText("确定");
        confirm.setTextSize(16);
        confirm.setTextColor(Color.WHITE);
        confirm.setGravity(Gravity.CENTER);
        confirm.setBackgroundColor(mAccentColor);
        confirm.setPadding(0, padding + padding / 2, 0, padding + padding / 2);
        confirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mConfirmCallback != null) {
                    // Passes the pair even when nothing is chosen; both then have list position -1
                    // and zero date fields.
                    mConfirmCallback.selectMultDate(mStartDay, mEndDay);
                }
            }
        });
        addView(confirm, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // Default range runs from today to the same date a year later, both ends included.
        Calendar start = Calendar.getInstance();
        Calendar end = Calendar.getInstance();
        end.add(Calendar.YEAR, 1);
        buildCells(start, end);
    }

    public void setConfirmCallback(ConfirmSelectDateCallback callback) {
        this.mConfirmCallback = callback;
    }

    /**
     * 设置可选范围和已选的开始、结束日（可为 null）
     */
    public void setCalendarRange(Calendar start, Calendar end, DayTimeEntity startDay, DayTimeEntity endDay) {
        buildCells(start, end);
        // Order matters here: buildCells resets the selection, so setting it before the rebuild
        // would be lost.
        setStartEndTime(startDay, endDay);
    }

    /**
     * 设置已选的开始、结束日（可为 null）；落在可选范围内的日期补上它们在日历中的位置
     */
    public void setStartEndTime(DayTimeEntity startDay, DayTimeEntity endDay) {
        // locate works out positions from the dates, so any positions carried by the passed
        // entities are ignored.
        mStartDay = locate(startDay);
        mEndDay = locate(endDay);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Searches enabled day cells linearly for a matching date key. A date outside the range keeps
     * its date but gets -1 positions, so it is not highlighted and onDayClick treats it as unset.
     */
    private DayTimeEntity locate(DayTimeEntity day) {
        if (day == null) {
            return emptyDay();
        }
        int key = key(day.getYear(), day.getMonth(), day.getDay());
        for (int i = 0; i < mCells.size(); i++) {
            Cell cell = mCells.get(i);
            if (cell.type == TYPE_DAY && cell.enabled && key(cell.year, cell.month, cell.day) == key) {
                return new DayTimeEntity(cell.year, cell.month, cell.day, i, cell.monthPosition);
            }
        }
        return new DayTimeEntity(day.getYear(), day.getMonth(), day.getDay(), -1, -1);
    }

    private void buildCells(Calendar start, Calendar end) {
        mCells.clear();
        // Keys use Calendar's 0-based month consistently; for example, 5 March 2024 gives
        // 2024*10000 + 2*100 + 5 = 20240205.
        int startKey = key(start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH));
        int endKey = key(end.get(Calendar.YEAR), end.get(Calendar.MONTH), end.get(Calendar.DAY_OF_MONTH));
        // clear() zeroes the time fields, so the month cursor sits exactly on day 1.
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(start.get(Calendar.YEAR), start.get(Calendar.MONTH), 1);
        int monthPosition = 0;
        // Loops while the month's first day is not after the end date, so the end date's month is
        // included. For example, 15 Jan to 15 Jan of the next year gives 13 months.
        while (key(month.get(Calendar.YEAR), month.get(Calendar.MONTH), 1) <= endKey) {
            int year = month.get(Calendar.YEAR);
            int m = month.get(Calendar.MONTH);
            mCells.add(new Cell(TYPE_TITLE, year, m, 0, monthPosition, false));
            // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so a month starting on a Wednesday
            // (4) gets 3 blanks.
            int blank = month.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
            for (int i = 0; i < blank; i++) {
                mCells.add(new Cell(TYPE_EMPTY, year, m, 0, monthPosition, false));
            }
            int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
            for (int d = 1; d <= days; d++) {
                int k = key(year, m, d);
                // Every day of each month is listed so the grid is complete, but only days within
                // the start and end keys are enabled.
                mCells.add(new Cell(TYPE_DAY, year, m, d, monthPosition, k >= startKey && k <= endKey));
            }
            month.add(Calendar.MONTH, 1);
            monthPosition++;
        }
        // Old selections point at old positions, so both are reset.
        mStartDay = emptyDay();
        mEndDay = emptyDay();
        mAdapter.notifyDataSetChanged();
    }

    private void onDayClick(int position) {
        Cell cell = mCells.get(position);
        DayTimeEntity day = new DayTimeEntity(cell.year, cell.month, cell.day, position, cell.monthPosition);
        boolean hasStart = mStartDay.getListPosition() != -1;
        boolean hasEnd = mEndDay.getListPosition() != -1;
        // Starts over when nothing is chosen, when both ends are set, or when the tap falls before
        // the start; otherwise the tap becomes the end. Tapping the start itself sets the end to
        // the same day, giving a one-day range.
        if (!hasStart || hasEnd || position < mStartDay.getListPosition()) {
            mStartDay = day;
            mEndDay = emptyDay();
        } else {
            mEndDay = day;
        }
        mAdapter.notifyDataSetChanged();
        if (mConfirmCallback != null) {
            // Reported for every tap, whether it set the start or the end.
            mConfirmCallback.selectSingleDate(day);
        }
    }

    private static DayTimeEntity emptyDay() {
        return new DayTimeEntity(0, 0, 0, -1, -1);
    }

    private static int key(int year, int month, int day) {
        // Packs a date into one int whose order follows date order, since month and day both stay
        // below 100.
        return year * 10000 + month * 100 + day;
    }

    /**
     * month is 0-based as Calendar gives it; day is 0 for titles and blanks, which are never
     * enabled.
     */
    private static final class Cell {
        final int type;
        final int year;
        final int month;
        final int day;
        final int monthPosition;
        final boolean enabled;

        Cell(int type, int year, int month, int day, int monthPosition, boolean enabled) {
            this.type = type;
            this.year = year;
            this.month = month;
            this.day = day;
            this.monthPosition = monthPosition;
            this.enabled = enabled;
        }
    }

    private final class DayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemViewType(int position) {
            return mCells.get(position).type;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView tv = new TextView(parent.getContext());
            // Titles are left-aligned and centred vertically; days are centred in their column.
            tv.setGravity(viewType == TYPE_TITLE ? Gravity.CENTER_VERTICAL : Gravity.CENTER);
            tv.setTextSize(viewType == TYPE_TITLE ? 15 : 14);
            int padding = SizeUtils.dp2px(parent.getContext(), 12);
            if (viewType == TYPE_TITLE) {
                tv.setPadding(padding, padding / 2, padding, padding / 2);
            }
            // Heights are fixed: 36dp for titles, 42dp for days and blanks.
            int height = SizeUtils.dp2px(parent.getContext(), viewType == TYPE_TITLE ? 36 : 42);
            tv.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, height));
            return new RecyclerView.ViewHolder(tv) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            TextView tv = (TextView) holder.itemView;
            Cell cell = mCells.get(position);
            // Views are recycled, so the listener and background are cleared first. Otherwise a
            // reused view could keep an old highlight, or a click handler on a blank or disabled
            // cell.
            tv.setOnClickListener(null);
            tv.setBackgroundColor(Color.TRANSPARENT);
            if (cell.type == TYPE_TITLE) {
                // Adding 1 turns Calendar's 0-based month into the displayed one.
                tv.setText(cell.year + "年" + (cell.month + 1) + "月");
                tv.setTextColor(mTextColor);
                return;
            }
            if (cell.type == TYPE_EMPTY) {
                tv.setText("");
                return;
            }
            tv.setText(String.valueOf(cell.day));
            if (!cell.enabled) {
                tv.setTextColor(0xFFCCCCCC);
                return;
            }
            int start = mStartDay.getListPosition();
            int end = mEndDay.getListPosition();
            // Both ends get the accent fill; the days between them are tinted only when both ends
            // are set. Comparing positions works because cells are in date order.
            if (position == start || position == end) {
                tv.setTextColor(Color.WHITE);
                tv.setBackgroundColor(mAccentColor);
            } else if (start != -1 && end != -1 && position > start && position < end) {
                tv.setTextColor(mTextColor);
                tv.setBackgroundColor(0x331592E6);
            } else {
                tv.setTextColor(mTextColor);
            }
            // Only enabled days reach this point, so only they get a click listener.
            final int clickPosition = position;
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onDayClick(clickPosition);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mCells.size();
        }
    }
}
