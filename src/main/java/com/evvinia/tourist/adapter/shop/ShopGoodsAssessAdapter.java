/*
 * Renders product reviews with the reviewer's avatar, nickname, star rating, date, text and an
 * optional grid of review photos. The avatar is loaded with Glide and circle-cropped, and a
 * default head icon shows while it loads or if it fails. When a review has photos, each bind gives
 * the row's RecyclerView a new three-column grid and a new ShopGoodsAssessImageAdapter fed with
 * the photo URLs. With no photos, the grid is hidden.
 */
package com.evvinia.tourist.adapter.shop;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.evvinia.tourist.R;
import com.evvinia.tourist.bean.shop.ShopScenicCommentListBean;
import com.evvinia.tourist.customview.GridItemDecoration;
import com.evvinia.tourist.untils.SizeUtils;
import com.evvinia.tourist.untils.TimeUntils;

/**
 * 商品评论的适配器
 */
public class ShopGoodsAssessAdapter extends BaseQuickAdapter<ShopScenicCommentListBean, BaseViewHolder> {

    public ShopGoodsAssessAdapter() {
        super(R.layout.item_shop_goods_assess);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopScenicCommentListBean item) {
        ImageView ivHead = helper.getView(R.id.item_shopGoodsAssess_iv_head);
        // The same drawable serves as placeholder and error image, so a missing or failing avatar
        // looks the same as one still loading.
        RequestOptions options = new RequestOptions()
                .error(R.drawable.icon_user_head_detail)
                .placeholder(R.drawable.icon_user_head_detail);
        // Both option sets are applied to one request, so the circle crop combines with the
        // placeholder and error images.
        Glide.with(mContext)
                .load(item.getIco())
                .apply(options)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(ivHead);
        helper.setText(R.id.item_shopGoodsAssess_tv_name, item.getNickName());
        SimpleRatingBar rbStar = helper.getView(R.id.item_shopGoodsAssess_tv_star);
        // The star value is shown as the bar's rating.
        rbStar.setRating(item.getStar());
        helper.setText(R.id.item_shopGoodsAssess_tv_date, TimeUntils.stampToDate(item.getCreateTime()));
        helper.setText(R.id.item_shopGoodsAssess_tv_content, item.getContent());

        RecyclerView rvImages = helper.getView(R.id.item_shopGoodsAssess_rv_images);
        // Visibility is set in both branches because a recycled row may still hold the other state
        // from an earlier review.
        if (item.getImages().size() == 0) {
            rvImages.setVisibility(View.GONE);
        } else {
            rvImages.setVisibility(View.VISIBLE);
            ShopGoodsAssessImageAdapter adapter = new ShopGoodsAssessImageAdapter();
            GridLayoutManager manager = new GridLayoutManager(mContext, 3);
            rvImages.setLayoutManager(manager);
            // Adds the decoration only once, so a recycled view keeps the same spacing.
            if (rvImages.getItemDecorationCount() == 0) {
                rvImages.addItemDecoration(new GridItemDecoration(SizeUtils.dp2px(mContext, 10), SizeUtils.dp2px(mContext, 8)));
            }
            rvImages.setAdapter(adapter);
            adapter.setNewData(item.getImages());
        }

    }
}
