package com.evvinia.tourist.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvinia.tourist.R;
import com.evvinia.tourist.base.BasePresenter;
import com.evvinia.tourist.bean.CollectBean;
import com.evvinia.tourist.untils.FormatUtils;

/**
 * List of collected items showing cover, title, content, like count and like state.
 */
public class CollectsAdapter extends BaseQuickAdapter<CollectBean, BaseViewHolder> {

private BasePresenter basePresenter;

public CollectsAdapter(int layoutResId,BasePresenter basePresenter) {
        super(layoutResId);
        this.basePresenter = basePresenter;
        }

@Override
protected void convert(BaseViewHolder helper, final CollectBean item) {
    ImageView imageView = (ImageView) helper.getView(R.id.item_collect_iv_cover);
    // Cover fades in over 300 ms; the same image stands in while loading and on failure.
    Glide.with(mContext).load(item.getPath())
            .transition(DrawableTransitionOptions.with(new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build()))
            .apply(new RequestOptions().placeholder(R.drawable.img_load_fail).error(R.drawable.img_load_fail))
            .into(imageView);
    helper.setText(R.id.item_collect_tv_context,item.getContent());
    helper.setText(R.id.item_collect_tv_name,item.getTitle());
    TextView tv = (TextView) helper.getView(R.id.item_collect_tv_likeIcon);
    // The like count is formatted as a string by FormatUtils.
    tv.setText(FormatUtils.formatNum(String.valueOf(item.getApplaudNum())));
    if(item.isApplaudType()){
        // setCompoundDrawables ignores drawables without bounds, so the bounds are set to the
        // drawable's own size first.
        Drawable coll = ResourcesCompat.getDrawable(mContext.getResources(),R.drawable.icon_lick_yes, null);
        coll.setBounds(0,0,coll.getMinimumWidth(),coll.getMinimumHeight());
        tv.setCompoundDrawables(coll,null, null, null);
    }else {
        Drawable coll = ResourcesCompat.getDrawable(mContext.getResources(),R.drawable.icon_lick_no, null);
        coll.setBounds(0,0,coll.getMinimumWidth(),coll.getMinimumHeight());
        tv.setCompoundDrawables(coll,null, null, null);
    }
    // The click on the like view does nothing here.
    tv.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        }
    });

}
}
