package com.evvinia.tourist.loader.banner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evvinia.tourist.bean.HomePageMainBean;
import com.zhpan.bannerview.BaseBannerAdapter;

/**
 * Adapter of the home banner (BannerViewPager): one page per home video, showing its cover.
 * The pages are built in code, so there is no page layout.
 */
public class BannerAdapter extends BaseBannerAdapter<HomePageMainBean.RowsBean.HomePageMainItemBean, NetViewHolder> {

    private final Context mContext;

    public BannerAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getLayoutId(int viewType) {
        // No layout: onCreateViewHolder is overridden and builds the page in code.
        return 0;
    }

    @NonNull
    @Override
    public NetViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // NetViewHolder casts itemView to ImageView, so this must stay an ImageView.
        return createViewHolder(new ImageView(mContext), viewType);
    }

    @Override
    public NetViewHolder createViewHolder(View itemView, int viewType) {
        // ViewPager2 pages must fill the pager.
        itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        ((ImageView) itemView).setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new NetViewHolder(itemView);
    }
}
