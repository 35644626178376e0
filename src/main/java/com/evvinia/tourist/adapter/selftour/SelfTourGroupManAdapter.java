/*
 * Shows up to seven group-member slots chosen by position. The first member gets a large round
 * avatar, positions 1 to 5 get small round avatars, and position 6 shows a more marker instead of
 * a face. Every branch sets the visibility of all three views, so a recycled holder never keeps a
 * previous slot's layout.
 */
package com.evvinia.tourist.adapter.selftour;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvinia.tourist.R;
import com.evvinia.tourist.bean.selftour.TouristOrderListBean;

/**
 * @Description 自由行成团人员适配器
 */
public class SelfTourGroupManAdapter extends BaseQuickAdapter<TouristOrderListBean, BaseViewHolder> {

    public SelfTourGroupManAdapter() {
        super(R.layout.item_selftour_group_man);
    }

    @Override
    protected void convert(final BaseViewHolder helper, TouristOrderListBean item) {
        RequestOptions options = new RequestOptions()
                .error(R.drawable.icon_user_head_detail).placeholder(R.drawable.icon_user_head_detail);
        // setGone with true makes a view visible, and with false hides it.
        if (helper.getLayoutPosition() == 0) {
            helper.setGone(R.id.item_selftourGroupMan_tv_more, false);
            helper.setGone(R.id.item_selftourGroupMan_iv_icon, false);
            helper.setGone(R.id.item_selftourGroupMan_iv_bigIcon, true);
            ImageView ivIcon = helper.getView(R.id.item_selftourGroupMan_iv_bigIcon);
            Glide.with(mContext).load(item.getIco()).apply(options)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivIcon);
        } else if (helper.getLayoutPosition() == 6) {
            helper.setGone(R.id.item_selftourGroupMan_tv_more, true);
            helper.setGone(R.id.item_selftourGroupMan_iv_icon, false);
            helper.setGone(R.id.item_selftourGroupMan_iv_bigIcon, false);
        } else {
            helper.setGone(R.id.item_selftourGroupMan_tv_more, false);
            helper.setGone(R.id.item_selftourGroupMan_iv_icon, true);
            helper.setGone(R.id.item_selftourGroupMan_iv_bigIcon, false);
            ImageView ivIcon = helper.getView(R.id.item_selftourGroupMan_iv_icon);
            Glide.with(mContext).load(item.getIco()).apply(options)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivIcon);
        }
    }

    @Override
    public int getItemCount() {
        // Caps the list at seven rows. For example, 10 members give 7 rows with the more marker
        // last, while 4 members give 4 avatar rows.
        return super.getItemCount() < 7 ? super.getItemCount() : 7;
    }
}
