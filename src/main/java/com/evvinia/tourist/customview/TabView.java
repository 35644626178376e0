/*
 * Builds a tab view in code: an icon above a label, centred, with a count badge layered over the
 * top. The two initData overloads fill it from either bean type and decide whether the icon shows,
 * onDataChanged drives the badge, and setTabColor with setSelected decide how the label looks. The
 * selected state reaches the label and the icon through the normal view-group dispatch to
 * children.
 */
package com.evvinia.tourist.customview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvinia.tourist.bean.HomePageTabItemBean;
import com.evvinia.tourist.bean.TabItemBean;
import com.evvinia.tourist.untils.SizeUtils;

/**
 * One tab of {@link TabLayout}: an icon over a label, plus a red count badge. When selected the
 * label takes the full tab colour and turns bold (the icon follows the selected state of its
 * drawable); unselected labels are the tab colour at 60 % opacity.
 */
public class TabView extends FrameLayout {

    private final ImageView mIcon;
    private final TextView mLabel;
    private final TextView mBadge;

    public TabView(Context context) {
        super(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        mIcon = new ImageView(context);
        int iconSize = SizeUtils.dp2px(context, 24);
        content.addView(mIcon, new LinearLayout.LayoutParams(iconSize, iconSize));
        mLabel = new TextView(context);
        mLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mLabel.setGravity(Gravity.CENTER);
        content.addView(mLabel);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mBadge = new TextView(context);
        mBadge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        mBadge.setTextColor(Color.WHITE);
        mBadge.setGravity(Gravity.CENTER);
        int badgeSize = SizeUtils.dp2px(context, 16);
        // The minimum width equals the height and the corner radius is half the height, so
        // one-digit counts are round and longer ones stretch into a pill.
        mBadge.setMinWidth(badgeSize);
        mBadge.setPadding(SizeUtils.dp2px(context, 4), 0, SizeUtils.dp2px(context, 4), 0);
        GradientDrawable badgeBg = new GradientDrawable();
        badgeBg.setColor(Color.RED);
        badgeBg.setCornerRadius(badgeSize / 2f);
        mBadge.setBackground(badgeBg);
        mBadge.setVisibility(GONE);
        // The badge starts at the top centre; the 20 dp left margin moves it right of centre,
        // towards the icon's upper right.
        LayoutParams badgeParams = new LayoutParams(LayoutParams.WRAP_CONTENT, badgeSize, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        badgeParams.leftMargin = SizeUtils.dp2px(context, 20);
        badgeParams.topMargin = SizeUtils.dp2px(context, 2);
        addView(mBadge, badgeParams);

        // A default colour is set here, so the label already has its state-based colours before
        // any caller sets one.
        setTabColor(0xff333333);
    }

    public void initData(TabItemBean bean) {
        mIcon.setImageResource(bean.imgResId);
        // The icon is made visible again because the home-page overload hides it, which lets one
        // view be refilled with either bean type.
        mIcon.setVisibility(VISIBLE);
        mLabel.setText(bean.lableResId);
    }

    /**
     * Home page tabs have no icon, only the label.
     */
    public void initData(HomePageTabItemBean bean) {
        mIcon.setVisibility(GONE);
        mLabel.setText(bean.lableResId);
    }

    /**
     * Shows value on the badge (99+ above 99); 0 or less hides it.
     */
    public void onDataChanged(int value) {
        if (value > 0) {
            // For example, 7 shows "7" and 120 shows "99+".
            mBadge.setText(value > 99 ? "99+" : String.valueOf(value));
            mBadge.setVisibility(VISIBLE);
        } else {
            mBadge.setVisibility(GONE);
        }
    }

    public void setTabColor(int color) {
        // This keeps the RGB and forces the alpha to 0x99, which is 153/255, about 60 %. For
        // example, 0xff333333 becomes 0x99333333. Any alpha in the given colour is kept only for
        // the selected state.
        int normal = (color & 0x00ffffff) | 0x99000000;
        // The selected entry must come before the empty set, which matches every state.
        mLabel.setTextColor(new ColorStateList(
                new int[][]{new int[]{android.R.attr.state_selected}, new int[]{}},
                new int[]{color, normal}));
    }

    @Override
    public void setSelected(boolean selected) {
        // The superclass call passes the selected state down to the label and the icon, so their
        // colour state list and drawable states follow it.
        super.setSelected(selected);
        mLabel.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
    }
}
