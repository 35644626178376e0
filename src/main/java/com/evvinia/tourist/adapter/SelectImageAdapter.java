/*
 * Presents chosen pictures with a trailing add cell while fewer than selectMax are chosen.
 * getItemCount and getItemViewType decide whether that extra cell exists and where it sits.
 * convert binds each cell either as an add button or as a picture with a delete icon. The delete
 * handler removes pictures and sends the notifications that bring the add cell back.
 */
package com.evvinia.tourist.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvinia.tourist.R;
import com.evvinia.tourist.bean.PictureBean;

public class SelectImageAdapter extends BaseQuickAdapter<PictureBean, BaseViewHolder> {

    private static int TYPE_ADD = 1;
    private static int TYPE_IMAGE = 2;
    private Context context;
    private onImageClickListener onImageClickListener;


    private LayoutInflater mInflater;
    /**
     * Defaults to three. The item count and the add-cell logic read it on every call, so
     * setSelectMax takes effect on the next layout.
     */
    private int selectMax = 3;//最大张数

    public SelectImageAdapter(Context context) {
        super(R.layout.layout_select_image);

        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    protected void convert(BaseViewHolder helper, PictureBean item) {
        ImageView ivImage = helper.getView(R.id.iv_image);
        ImageView ivDelete = helper.getView(R.id.iv_delete);

        // The type is worked out from the holder's position, because the add cell has no picture
        // of its own behind it.
        int itemViewType = getItemViewType(helper.getAdapterPosition());
        if (itemViewType == TYPE_ADD) {
            helper.setImageResource(R.id.iv_image, R.drawable.addimg_1x);
            helper.setVisible(R.id.iv_delete, false);
            ivImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // setImageClickListener must have been called before the add cell is tapped.
                    onImageClickListener.onAddPicClick();
                }
            });
        } else {
            helper.setVisible(R.id.iv_delete, true);
            helper.addOnClickListener(R.id.iv_delete);

            // Pictures are center-cropped with a grey placeholder while loading, and Glide caches
            // both the source and the resized image on disk.
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.color.grey_100)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);

            Glide.with(context)
                    .load(item.getUrl())
                    .apply(options)
                    .into(ivImage);

            ivImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }

        // Deleting removes the item from the data and then refreshes the positions after it. When
        // the count drops below selectMax, the add cell appears again and is announced as inserted.
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = helper.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    // Taken before removal. With selectMax 3 and three pictures, deleting one
                    // leaves two, so the add cell is announced at index 2.
                    boolean wasFull = getData().size() == selectMax;
                    getData().remove(position);
                    notifyItemRemoved(position);
                    if (wasFull) {
                        notifyItemInserted(getData().size());
                    }
                    // Rebinds the cells that shifted up, so their positions and view types match
                    // the shorter list.
                    notifyItemRangeChanged(position, getData().size());
                }
            }
        });
    }

    private boolean isShowAddItem(int position) {
        // The add cell sits at the index equal to the picture count; with two pictures it is
        // position 2.
        int size = getData().size() == 0 ? 0 : getData().size();
        return position == size;
    }

    @Override
    public int getItemCount() {

        // Below the limit one extra cell is counted for the add button; at or above it, only
        // pictures are counted.
        if (getData().size() < selectMax) {
            return getData().size() + 1;
        } else
            return getData().size();
    }

    @Override
    public int getItemViewType(int position) {
        if (isShowAddItem(position)) {
            return TYPE_ADD;
        } else
            return TYPE_IMAGE;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public interface onImageClickListener {
        void onAddPicClick();
    }

    public void setImageClickListener(onImageClickListener onImageClickListener) {
        this.onImageClickListener = onImageClickListener;
    }
}
