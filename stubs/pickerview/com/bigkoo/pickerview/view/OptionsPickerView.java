// Replacement for Android-PickerView 4.x (stubs/pickerview): only the members this app calls; up to three linked NumberPicker columns.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final OnOptionsSelectListener mListener;
    private List<T> mOptions1;
    private List<List<T>> mOptions2;
    private List<List<List<T>>> mOptions3;
    private NumberPicker mPicker1;
    private NumberPicker mPicker2;
    private NumberPicker mPicker3;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, int cancelColor, int submitColor) {
        super(context, cancelColor, submitColor);
        mListener = listener;
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        mOptions1 = options1Items;
        mOptions2 = options2Items;
        mOptions3 = options3Items;
    }

    @Override
    protected View createContent() {
        LinearLayout columns = new LinearLayout(mContext);
        columns.setOrientation(LinearLayout.HORIZONTAL);
        mPicker1 = column(columns);
        mPicker2 = mOptions2 != null ? column(columns) : null;
        mPicker3 = mOptions3 != null ? column(columns) : null;
        // Each show rebuilds the columns and fill sets every column to index 0, so a choice made
        // before is not kept. The library's wheels stay where they were left between shows.
        fill(mPicker1, mOptions1);
        mPicker1.setOnValueChangedListener((picker, oldVal, newVal) -> refill2());
        if (mPicker2 != null) {
            mPicker2.setOnValueChangedListener((picker, oldVal, newVal) -> refill3());
        }
        refill2();
        return columns;
    }

    @Override
    protected void onSubmit(View v) {
        int o1 = mPicker1.getValue();
        int o2 = mPicker2 != null ? mPicker2.getValue() : 0;
        int o3 = mPicker3 != null ? mPicker3.getValue() : 0;
        mListener.onOptionsSelect(o1, o2, o3, v);
    }

    private void refill2() {
        if (mPicker2 == null) {
            return;
        }
        int o1 = mPicker1.getValue();
        fill(mPicker2, o1 < mOptions2.size() ? mOptions2.get(o1) : null);
        refill3();
    }

    private void refill3() {
        if (mPicker3 == null) {
            return;
        }
        int o1 = mPicker1.getValue();
        int o2 = mPicker2.getValue();
        List<T> items = null;
        if (o1 < mOptions3.size() && o2 < mOptions3.get(o1).size()) {
            items = mOptions3.get(o1).get(o2);
        }
        fill(mPicker3, items);
    }

    private NumberPicker column(LinearLayout columns) {
        NumberPicker picker = new NumberPicker(mContext);
        picker.setWrapSelectorWheel(false);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        columns.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        return picker;
    }

    private void fill(NumberPicker picker, List<?> items) {
        String[] texts;
        if (items == null || items.isEmpty()) {
            texts = new String[]{""};
        } else {
            texts = new String[items.size()];
            for (int i = 0; i < texts.length; i++) {
                Object item = items.get(i);
                texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
            }
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(texts.length - 1);
        picker.setDisplayedValues(texts);
        picker.setValue(0);
    }
}
