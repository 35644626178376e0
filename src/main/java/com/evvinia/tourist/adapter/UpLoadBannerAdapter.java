/*
 * Backs an image-upload grid in which each String item is an image URL. A null or empty string
 * becomes an "add" tile with its own layout. convert dispatches on the view type chosen by the
 * delegate. Taps are forwarded to an optional OnListener: add, image click with position, or
 * delete with position. getImages returns the real URLs in order.
 */
package com.evvinia.tourist.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.evvinia.tourist.R;

import java.util.ArrayList;
import java.util.List;

public class UpLoadBannerAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * View types: TYPE_ADD for null or empty items, TYPE_IMAGE for everything else.
     */
    private static final int TYPE_ADD = 1;
    private static final int TYPE_IMAGE = 2;

    private OnListener mOnListener;

    //控制coverTag是否显示
    private boolean isShowCoverTag = true;

    public UpLoadBannerAdapter(){
        // By default the cover tag is managed.
        this(true);
    }

    public UpLoadBannerAdapter(boolean isShowCoverTag){
        // No initial data list is passed; items are supplied later through the base adapter.
        super(null);

        this.isShowCoverTag = isShowCoverTag;

        setMultiTypeDelegate(new MultiTypeDelegate<String>() {
            @Override
            protected int getItemType(String s) {
                // An empty string in the data is the marker for the add tile, so it can sit among
                // the URLs anywhere.
                if (s == null || s.isEmpty()){
                    return TYPE_ADD;
                }
                return TYPE_IMAGE;
            }
        });

        getMultiTypeDelegate().
                registerItemType(TYPE_ADD, R.layout.item_upload_banner_empty).
                registerItemType(TYPE_IMAGE, R.layout.item_upload_banner);
    }

    @Override
    protected void convert(BaseViewHolder helper, String s) {
        switch (helper.getItemViewType()){
            case TYPE_ADD:
                addConvert(helper, s);
                break;
            case TYPE_IMAGE:
                imageConvert(helper, s);
                break;
        }
    }

    private void addConvert(BaseViewHolder helper, final String s){
        CardView add = helper.getView(R.id.item_uploadBannerEmpty_add);
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps are ignored until setOnListener has been called.
                if (mOnListener != null) {
                    mOnListener.onAddImage();
                }
            }
        });
    }

    private void imageConvert(final BaseViewHolder helper, String s){
        ImageView image = helper.getView(R.id.item_uploadBanner_iv_image);
        // When isShowCoverTag is set, the cover tag is shown only on the tile at layout position
        // 0; when it is not set, the tag keeps its inflated visibility.
        LinearLayout ll_delete = helper.getView(R.id.item_uploadBanner_ll_delete);

        //  根据参数判断coverTag是否要显示
        if (isShowCoverTag)
        helper.setGone(R.id.item_uploadBanner_tv_coverTag,helper.getLayoutPosition() == 0);

        Glide.with(mContext).load(s).into(image);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnListener != null) {
                    // The position is read when the tap happens, not at bind time, so it stays
                    // correct after items move.
                    mOnListener.onClick(v, helper.getLayoutPosition());
                }
            }
        });
        ll_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnListener != null) {
                    // Only reports the position; removing the item and notifying the adapter are
                    // left to the listener.
                    mOnListener.onDeleteImage(helper.getLayoutPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Delegates unchanged, so the add tile is counted like any other item.
        return super.getItemCount();
    }

    /**
     * The image URLs shown, without the add tile.
     */
    public List<String> getImages() {
        // Leaves out null and empty entries, that is, any add tile, while keeping the order of the
        // real URLs.
        List<String> list = new ArrayList<>();
        for (String url : getData()) {
            if (!TextUtils.isEmpty(url)) {
                list.add(url);
            }
        }
        return list;
    }

    public void setOnListener(OnListener onListener){
        this.mOnListener = onListener;
    }

    /**
     * Callbacks for the three tile actions; every call is skipped while no listener is set.
     */
    public interface OnListener {
        void onAddImage();

        void onClick(View v, int position);

        void onDeleteImage(int position);
    }

}
