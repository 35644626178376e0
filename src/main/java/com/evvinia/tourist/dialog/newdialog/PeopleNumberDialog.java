/*
 * Builds a centered dialog with two wheel pickers for a people-count range: a lower bound and an
 * upper bound, each drawn from 1 to 35. show() fills the start wheel, which then rebuilds the end
 * wheel so it offers no value below the picked start. Each later pick on the start wheel rebuilds
 * the end wheel again. A range given through setData is scrolled into place and then cleared, and
 * confirm reports the values under each wheel's picked position.
 */
package com.evvinia.tourist.dialog.newdialog;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvinia.tourist.R;
import com.evvinia.tourist.untils.PickerLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class PeopleNumberDialog {

    /**
     * Receives the outcome. onCancel has an empty default, so callers only need to implement
     * onSelected.
     */
    public interface OnListener {

        void onSelected(BaseDialog dialog, int startNumber, int endNumber);

        default void onCancel(BaseDialog dialog) {
        }
    }

    public static final class Builder extends BaseDialog.Builder<Builder> implements View.OnClickListener, PickerLayoutManager.OnPickerListener {
        // 确定按钮
        private TextView mBtnConfirm;
        private TextView mBtnCancel;

        private RecyclerView mRvStart;
        private RecyclerView mRvEnd;
        private PickerAdapter mStartAdapter;
        private PickerAdapter mEndAdapter;
        private PickerLayoutManager mStartManger;
        private PickerLayoutManager mEndManger;
        /**
         * Preset lower and upper values from setData, where 0 means no preset. makeEndNumber
         * resets both to 0 once the upper value has been found and scrolled to.
         */
        private int mShowStartNumber;
        private int mShowEndNumber;
        // 监听器对象
        private OnListener mListener;

        public Builder(Context context) {
            super(context);

            setContentView(R.layout.dialog_people_number);
            setAnimStyle(R.style.IOSAnimStyle);
            setGravity(Gravity.CENTER);

            mBtnCancel = (TextView) findViewById(R.id.dialog_peopleNumber_btn_cancel);
            mBtnConfirm = (TextView) findViewById(R.id.dialog_peopleNumber_btn_confirm);
            mRvStart = (RecyclerView) findViewById(R.id.dialog_peopleNumber_rv_start);
            mRvEnd = (RecyclerView) findViewById(R.id.dialog_peopleNumber_rv_end);

            mBtnCancel.setOnClickListener(this);
            mBtnConfirm.setOnClickListener(this);

            mStartAdapter = new PickerAdapter();
            mEndAdapter = new PickerAdapter();
            mStartManger = new PickerLayoutManager.Builder(context).build();
            mEndManger = new PickerLayoutManager.Builder(context).build();
            mRvStart.setLayoutManager(mStartManger);
            mRvStart.setAdapter(mStartAdapter);
            mRvEnd.setLayoutManager(mEndManger);
            mRvEnd.setAdapter(mEndAdapter);
            // Only the start wheel reports picks, because the end wheel's contents depend on the
            // start value. The end wheel's position is read only on confirm.
            mStartManger.setOnPickerListener(this);
        }

        /**
         * 设置监听器
         */
        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        /**
         * 设置数据
         */
        public Builder setData(int startNumber, int endNumber) {
            mShowStartNumber = startNumber;
            mShowEndNumber = endNumber;
            return this;
        }

        /**
         * Fills the start wheel with 1 to 35. When a start is preset, it scrolls to position start
         * - 1 because values begin at 1 (a preset of 5 lands on position 4), then rebuilds the end
         * wheel.
         */
        public void makeStartNumber() {
            List<Integer> dataList = new ArrayList<>();
            for (int i = 1; i < 36; i++) {
                dataList.add(i);
            }
            mStartAdapter.setNewData(dataList);
            if (mShowStartNumber != 0) {
                mRvStart.scrollToPosition(mShowStartNumber - 1);
            }
            makeEndNumber();
        }

        public void makeEndNumber() {
            List<Integer> dataList = new ArrayList<>();
            // Reads the value under the start wheel's pick position. This is the end list's lower
            // bound unless a preset is still pending.
            int currentPos=mStartAdapter.getItem(mStartManger.getPickedPosition());
            int value = currentPos;
            // A preset range takes precedence over the picker position until it has been applied
            if (mShowEndNumber != 0) {
                value = mShowStartNumber;
            }
            // The lower bound is inclusive, so end may equal start. With start 8, the end wheel
            // offers 8 to 35.
            for (int i = value; i < 36; i++) {
                dataList.add(i);
            }
            mEndAdapter.setNewData(dataList);
            if (mShowEndNumber != 0) {
                // Searches linearly for the preset end value. With a preset of 5 to 10, the end
                // list is 5..35 and 10 is found at index 5. If the value is absent, the presets
                // stay set and keep overriding later rebuilds.
                for (int i = 0; i < mEndAdapter.getItemCount(); i++) {
                    if (mEndAdapter.getItem(i) == mShowEndNumber) {
                        mRvEnd.scrollToPosition(i);
                        mShowStartNumber = 0;
                        mShowEndNumber = 0;
                        return;
                    }
                }
            }
        }

        @Override
        public void onClick(View v) {
            int viewId = v.getId();
            if (viewId == R.id.dialog_peopleNumber_btn_cancel) {

                dismiss();

                if (mListener != null) {
                    mListener.onCancel(getDialog());
                }
            } else if (viewId == R.id.dialog_peopleNumber_btn_confirm) {

                dismiss();

                if (mListener != null) {
                    // Each value is taken from its adapter at the layout manager's picked
                    // position, so it is the number shown in that wheel's selection slot.
                    mListener.onSelected(getDialog(), mStartAdapter.getItem(mStartManger.getPickedPosition()), mEndAdapter.getItem(mEndManger.getPickedPosition()));
                }
            }
        }

        @Override
        public void onPicked(RecyclerView recyclerView, int position) {
            makeEndNumber();
        }

        @Override
        public BaseDialog show() {
            // The lists are built here rather than in the constructor, so a setData call made
            // after construction is still applied.
            makeStartNumber();
            return super.show();
        }

        private static final class PickerAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

            public PickerAdapter() {
                super(R.layout.item_picker);
            }

            @Override
            protected void convert(BaseViewHolder helper, Integer item) {
                TextView tvName = helper.getView(R.id.tv_picker_name);
                tvName.setText("" + item);
                tvName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            }
        }
    }

}
