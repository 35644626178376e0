/*
 * Builds its menu entirely in code. The builder's constructor creates a vertical LinearLayout with
 * a white rounded, outlined background and sets it as the popup content. setList then fills that
 * same layout with one centred TextView per entry. Each entry's click closes the popup first, then
 * passes the popup, the entry's index and the original object to the listener. The window itself
 * is created and placed by the inherited showAsDropDown.
 */
package com.evvinia.tourist.dialog.popwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evvinia.tourist.R;
import com.evvinia.tourist.untils.SizeUtils;

import java.util.Arrays;
import java.util.List;

/**
 * Drop-down menu: a white rounded list of texts under an anchor. Picking an entry closes the menu
 * and hands the entry and its position to the listener.
 */
public class MenuPopup {

    /**
     * Passes itself as the builder type, so inherited setters such as setXOffset return
     * MenuPopup.Builder and chaining continues into setList.
     */
    public static final class Builder extends BasePopupWindow.Builder<Builder> {

        private final LinearLayout mContent;
        private OnListener mListener;

        public Builder(Context context) {
            super(context);
            mContent = new LinearLayout(context);
            mContent.setOrientation(LinearLayout.VERTICAL);
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.WHITE);
            background.setCornerRadius(SizeUtils.dp2px(context, 4));
            // A 1px light-grey outline separates the white menu from a white page behind it.
            background.setStroke(1, 0xFFDDDDDD);
            mContent.setBackground(background);
            // The content is set in the constructor, so later setList calls only change children
            // of this one layout. The popup never needs its content replaced.
            setContentView(mContent);
        }

        public Builder setList(String... list) {
            return setList(Arrays.asList(list));
        }

        public Builder setList(List<?> list) {
            // Each call replaces the whole menu. Calling setList twice with three and then two
            // entries leaves two rows, not five.
            mContent.removeAllViews();
            int padding = SizeUtils.dp2px(getContext(), 10);
            for (int i = 0; i < list.size(); i++) {
                // Copied into finals so each click handler keeps its own index and object. For
                // example, the third row always reports position 2 and the list's third element.
                final int position = i;
                final Object item = list.get(i);
                TextView textView = new TextView(getContext());
                // Any object is shown through String.valueOf, so a null entry shows the text
                // "null" and a bean shows its toString.
                textView.setText(String.valueOf(item));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.tv_font_black));
                textView.setGravity(Gravity.CENTER);
                // Horizontal padding is twice the vertical one: 20dp at the sides and 10dp above
                // and below.
                textView.setPadding(padding * 2, padding, padding * 2, padding);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The popup closes before the listener runs. getPopupWindow still returns
                        // the same window afterwards, because dismiss does not clear the field.
                        dismiss();
                        if (mListener != null) {
                            mListener.onSelected(getPopupWindow(), position, item);
                        }
                    }
                });
                mContent.addView(textView);
            }
            return this;
        }

        public Builder setListener(OnListener listener) {
            // The listener is read at click time, so it may be set before or after setList.
            mListener = listener;
            return this;
        }
    }

    public interface OnListener {
        void onSelected(BasePopupWindow popupWindow, int position, Object object);
    }
}
