/*
 * Drives a home-page list whose rows use one of three layouts chosen by each bean's item type: 0
 * is a video card, 1 a title row and 2 an empty spacer. The constructor starts without a list,
 * installs the type delegate and then maps each type to its layout; convert dispatches on the
 * holder's view type. Video cards show a cover, title and scenery name, toggle two status views by
 * the draft value, and open either the video player or the scenic home page when tapped.
 */
package com.evvinia.tourist.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.evvinia.tourist.R;
import com.evvinia.tourist.activity.ScenicHomepageActivity;
import com.evvinia.tourist.activity.VideoPlayerDetailActivity;
import com.evvinia.tourist.bean.HomePageMainAdapterBean;

public class HomePageMainAdapter extends BaseQuickAdapter<HomePageMainAdapterBean, BaseViewHolder> {
    public HomePageMainAdapter() {
        // No list is passed in, so the adapter starts with no rows of its own.
        super(null);
        //setMultiTypeDelegate方法：设置多布局支持
        setMultiTypeDelegate(new MultiTypeDelegate<HomePageMainAdapterBean>() {
            //getItemType方法：返回itemType类型
            @Override
            protected int getItemType(HomePageMainAdapterBean homePageMainAdapterBean) {
                return homePageMainAdapterBean.getItemType();
            }
        });

        // Registration has to come after setMultiTypeDelegate, because getMultiTypeDelegate
        // returns the delegate set just above. A type value other than 0, 1 or 2 has no layout
        // registered here.
        getMultiTypeDelegate()
                .registerItemType(0, R.layout.item_home_page_main_video)
                .registerItemType(1, R.layout.item_home_page_main_title)
                .registerItemType(2, R.layout.item_home_page_main_space);
    }

    //利用Item的type字段，动态绘制item的样式
    @Override
    protected void convert(BaseViewHolder helper, HomePageMainAdapterBean item) {
        // A view type with no case is left unbound.
        switch (helper.getItemViewType()) {
            case 0:
                convertView(helper, item);
                break;

            case 1:
                convertTitle(helper, item);
                break;

            case 2:
                convertSpace(helper, item);
                break;
        }
    }

    private void convertView(BaseViewHolder helper, HomePageMainAdapterBean item) {
        //加载封面
        ImageView coverImg = helper.getView(R.id.item_homePageMainVideo_iv_cover);
        Glide.with(mContext).load(item.getHomePageMainItemBean().getPath()).into(coverImg);
        //视频标题
        String playTitle = item.getHomePageMainItemBean().getTitle();
        helper.setText(R.id.item_homePageMainVideo_tv_title, playTitle);
        //景点名称
        String summary = item.getHomePageMainItemBean().getSceneryName();
        helper.setText(R.id.item_homePageMainVideo_tv_name, summary);


        //草稿与审核状态
        switch (item.getHomePageMainItemBean().getIsDraft()) {
            case 1:
                helper.setGone(R.id.item_homePageMainVideo_tv_isDraft_noThrough, true);
                helper.setGone(R.id.item_homePageMainVideo_iv_isDraft_yesPay, false);
                break;

            case 2:
                helper.setGone(R.id.item_homePageMainVideo_tv_isDraft_noThrough, false);
                helper.setGone(R.id.item_homePageMainVideo_iv_isDraft_yesPay, true);
                break;

            case 3:
                helper.setGone(R.id.item_homePageMainVideo_tv_isDraft_noThrough, false);
                helper.setGone(R.id.item_homePageMainVideo_iv_isDraft_yesPay, false);
                break;

            default:
                helper.setGone(R.id.item_homePageMainVideo_tv_isDraft_noThrough, false);
                helper.setGone(R.id.item_homePageMainVideo_iv_isDraft_yesPay, false);
                break;
        }


        //点击事件
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到视频播放界面
                Intent intent = new Intent(mContext, VideoPlayerDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("keyVideoId", item.getHomePageMainItemBean().getId());
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });

        //点击景点名称跳转到景点主页
        helper.getView(R.id.item_homePageMainVideo_tv_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ScenicHomepageActivity.class);
                intent.putExtra("hot_people_id", item.getHomePageMainItemBean().getSceneryId());
                mContext.startActivity(intent);


            }
        });
    }

    private void convertTitle(BaseViewHolder helper, HomePageMainAdapterBean item) {
        helper.setText(R.id.item_homePageMainTitle_tv_title, item.getTitle());
    }

    /**
     * Spacer rows only need their layout, so nothing is bound.
     */
    private void convertSpace(BaseViewHolder helper, HomePageMainAdapterBean item) {

    }
}
