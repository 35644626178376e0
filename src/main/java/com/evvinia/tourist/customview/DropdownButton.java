/*
 * A clickable bar that shows the selected option's name with an arrow, and on click opens a popup
 * listing every option below it. The popup is rebuilt from mData on each click and highlights the
 * current choice. While the popup is open the label is tinted and the arrow switched. select
 * stores the index, closes the popup and notifies the listener; mSelectPosition is -1 only while
 * there is no data.
 */
package com.evvinia.tourist.customview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evvinia.tourist.R;
import com.evvinia.tourist.bean.DropBean;
import com.evvinia.tourist.untils.SizeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 下拉选择按钮：显示当前选项和箭头，点击弹出选项列表，选中后更新文字并回调 OnDropItemSelectListener。
 * setData 后默认选中第一项。
 */
public class DropdownButton extends LinearLayout {

    /**
     * This is the layout's only child; it carries the label and, as a compound drawable, the
     * arrow.
     */
    private final TextView mTextView;
    private final int mNormalColor;
    private final int mSelectColor;
    private List<DropBean> mData = new ArrayList<>();
    /**
     * -1 means nothing is selected; setData resets it to 0 for any non-empty list.
     */
    private int mSelectPosition = -1;
    /**
     * Only the most recently shown popup is held, and select dismisses that one.
     */
    private PopupWindow mPopupWindow;
    private OnDropItemSelectListener mListener;

    public DropdownButton(Context context) {
        this(context, null);
    }

    public DropdownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        mNormalColor = ContextCompat.getColor(context, R.color.tv_font_black);
        mSelectColor = ContextCompat.getColor(context, R.color.colorAccent);
        int padding = SizeUtils.dp2px(context, 8);
        mTextView = new TextView(context);
        mTextView.setTextSize(14);
        mTextView.setTextColor(mNormalColor);
        mTextView.setGravity(Gravity.CENTER);
        mTextView.setSingleLine(true);
        mTextView.setPadding(padding, padding, padding, padding);
        mTextView.setCompoundDrawablePadding(SizeUtils.dp2px(context, 4));
        addView(mTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Draws the closed arrow before any popup exists.
        setArrow(false);
        // The listener is on the whole layout, so a tap anywhere on it, label included, opens the
        // popup.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopup();
            }
        });
    }

    public void setData(List<DropBean> data) {
        mData = data == null ? new ArrayList<DropBean>() : data;
        // Setting data selects the first option without calling the listener, which hears only
        // about choices made in the popup. For example, with 3 options index 0 is selected and its
        // name shown.
        mSelectPosition = mData.isEmpty() ? -1 : 0;
        mTextView.setText(mData.isEmpty() ? "" : mData.get(0).getName());
    }

    public void setOnDropItemSelectListener(OnDropItemSelectListener listener) {
        this.mListener = listener;
    }

    private void setArrow(boolean open) {
        Drawable arrow = ContextCompat.getDrawable(getContext(),
                open ? R.drawable.icon_drop_down_orange : R.drawable.icon_drop_down_black);
        int size = SizeUtils.dp2px(getContext(), 10);
        // Bounds must be set because setCompoundDrawables draws with the bounds as given, not the
        // drawable's own size.
        arrow.setBounds(0, 0, size, size);
        mTextView.setCompoundDrawables(null, null, arrow, null);
    }

    private void showPopup() {
        // With no options nothing opens and the arrow stays closed.
        if (mData.isEmpty()) {
            return;
        }
        Context context = getContext();
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        // The list is at least as wide as the button, so the popup lines up under it.
        list.setMinimumWidth(getWidth());
        int padding = SizeUtils.dp2px(context, 10);
        for (int i = 0; i < mData.size(); i++) {
            final int position = i;
            TextView item = new TextView(context);
            item.setText(mData.get(i).getName());
            item.setTextSize(14);
            // Only the current selection uses the accent colour.
            item.setTextColor(i == mSelectPosition ? mSelectColor : mNormalColor);
            item.setGravity(Gravity.CENTER);
            item.setPadding(padding * 2, padding, padding * 2, padding);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(position);
                }
            });
            list.addView(item, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        // The last argument makes the popup focusable, so it takes key events such as back and
        // closes on them.
        mPopupWindow = new PopupWindow(list, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // The background, together with setOutsideTouchable, lets a tap outside the popup dismiss
        // it.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            // This runs however the popup closes (a choice, an outside tap or back), so the closed
            // look always returns.
            @Override
            public void onDismiss() {
                setArrow(false);
                mTextView.setTextColor(mNormalColor);
            }
        });
        setArrow(true);
        mTextView.setTextColor(mSelectColor);
        // The popup is placed below this button, aligned to its left edge.
        mPopupWindow.showAsDropDown(this);
    }

    private void select(int position) {
        mSelectPosition = position;
        mTextView.setText(mData.get(position).getName());
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
        if (mListener != null) {
            // The listener gets both the index and the item, and it is called even when the
            // already selected option is chosen again.
            mListener.onDropItemSelect(position, mData.get(position));
        }
    }

    public interface OnDropItemSelectListener {
        void onDropItemSelect(int position, DropBean bean);
    }
}
