/*
 * Builds a centered, 320dp-wide dialog showing a list of strings in which one row is highlighted
 * as selected. The setList overloads turn resource ids or string arrays into a list handed to the
 * adapter, and setSelect moves the highlight. The adapter keeps the selected position itself, and
 * tapping a row updates it and redraws the list. Confirm dismisses the dialog and passes the
 * selected string and its position to the listener, while cancel only dismisses.
 */
package com.evvinia.tourist.dialog.newdialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvinia.tourist.R;
import com.evvinia.tourist.untils.SizeUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 单选dialog
 */
public class SelectDialog {


    public SelectDialog() {
    }

    public static final class Builder extends BaseDialog.Builder<Builder> implements View.OnClickListener {
        private RecyclerView mRvItem;
        private DialogSelectAdapter mAdapter;
        private TextView mBtnCancel;
        private TextView mBtnConfirm;
        // 监听器对象
        private OnListener mListener;

        public Builder(Context context) {
            super(context);

            setContentView(R.layout.dialog_select);
            setAnimStyle(R.style.IOSAnimStyle);
            setGravity(Gravity.CENTER);
            setWidth(SizeUtils.dp2px(context, 320));
            mRvItem = (RecyclerView) findViewById(R.id.dialog_select_rv_item);
            mBtnCancel = (TextView) findViewById(R.id.dialog_select_btn_cancel);
            mBtnConfirm = (TextView) findViewById(R.id.dialog_select_btn_confirm);

            mAdapter = new DialogSelectAdapter();
            mRvItem.setLayoutManager(new LinearLayoutManager(getContext()));
            mRvItem.setAdapter(mAdapter);

            mBtnCancel.setOnClickListener(this);
            mBtnConfirm.setOnClickListener(this);
        }

        /**
         * Resolves each string resource id through the context, in the given order, before
         * delegating to setList(List).
         */
        public Builder setList(int... list) {
            List<String> stringList = new ArrayList<>(list.length);
            for (int it : list) {
                stringList.add(getContext().getString(it));
            }
            return setList(stringList);
        }

        public Builder setList(String... list) {
            return setList(Arrays.asList(list));
        }

        /**
         * 设置数据
         */
        public Builder setList(List list) {
            // Replaces the adapter's data without resetting the selected position, so an earlier
            // selection index carries over to the new list.
            mAdapter.setNewData(list);
            return this;
        }

        /**
         * Sets the highlighted row by position. Without this call, the first row (position 0) is
         * selected.
         */
        public Builder setSelect(int select) {
            mAdapter.setSelect(select);
            return this;
        }

        /**
         * 设置监听器
         */
        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public void onClick(View v) {
            int viewId = v.getId();
            if (viewId == R.id.dialog_select_btn_cancel) {
                // Cancel closes the dialog without notifying the listener.
                dismiss();
            } else if (viewId == R.id.dialog_select_btn_confirm) {
                dismiss();
                if (mListener != null) {
                    // Both arguments come from the adapter's stored selection, so the reported
                    // item is the row last tapped or set through setSelect.
                    mListener.onConfirm(getDialog(), mAdapter.getItem(mAdapter.getSelect()), mAdapter.getSelect());
                }
            }
        }

        public interface OnListener {

            void onConfirm(BaseDialog dialog, String item, int position);
        }

    }

    private static final class DialogSelectAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        /**
         * Selected row position, shared by convert, setSelect and getSelect. It starts at 0.
         */
        private int value = 0;

        public DialogSelectAdapter() {
            super(R.layout.item_dialog_select);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            TextView tvDateYear = helper.getView(R.id.item_dialogSelect_tv_item);
            tvDateYear.setText(item);
            // The selected row gets grey_300 and every other row gets grey_000. The else branch is
            // needed because a recycled view may still carry the highlight color.
            if (value == helper.getLayoutPosition()) {
                tvDateYear.setBackgroundColor(ContextCompat.getColor(mContext, R.color.grey_300));
            } else {
                tvDateYear.setBackgroundColor(ContextCompat.getColor(mContext, R.color.grey_000));
            }
            tvDateYear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Takes the holder's layout position at click time. notifyDataSetChanged then
                    // rebinds all rows so the old highlight is cleared.
                    value = helper.getLayoutPosition();
                    notifyDataSetChanged();
                }
            });
        }

        private void setSelect(int select) {
            value = select;
            notifyDataSetChanged();
        }

        private int getSelect() {
            return value;
        }

    }
}
