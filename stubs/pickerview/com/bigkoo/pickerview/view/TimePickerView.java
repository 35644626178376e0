// Replacement for Android-PickerView 4.x (stubs/pickerview): only the members this app calls; picks a day with android's DatePicker.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.DatePicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {

    private final OnTimeSelectListener mListener;
    private final Calendar mStartDate;
    private final Calendar mEndDate;
    private Calendar mDate = Calendar.getInstance();
    private DatePicker mPicker;

    public TimePickerView(Context context, OnTimeSelectListener listener, Calendar startDate, Calendar endDate,
                          int cancelColor, int submitColor) {
        super(context, cancelColor, submitColor);
        mListener = listener;
        mStartDate = startDate;
        mEndDate = endDate;
    }

    public void setDate(Calendar date) {
        mDate = date;
    }

    @Override
    protected View createContent() {
        mPicker = new DatePicker(mContext);
        // Without a range, the DatePicker's own limits apply. The library falls back to the years
        // 1900 to 2100 instead.
        if (mStartDate != null) {
            mPicker.setMinDate(mStartDate.getTimeInMillis());
        }
        if (mEndDate != null) {
            mPicker.setMaxDate(mEndDate.getTimeInMillis());
        }
        mPicker.updateDate(mDate.get(Calendar.YEAR), mDate.get(Calendar.MONTH), mDate.get(Calendar.DAY_OF_MONTH));
        return mPicker;
    }

    @Override
    protected void onSubmit(View v) {
        Calendar picked = Calendar.getInstance();
        picked.clear();
        picked.set(mPicker.getYear(), mPicker.getMonth(), mPicker.getDayOfMonth());
        mListener.onTimeSelect(picked.getTime(), v);
    }
}
