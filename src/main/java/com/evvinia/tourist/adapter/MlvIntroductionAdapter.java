/*
 * Feeds a ListView of introduction pictures, one image per row, each loaded with Glide from the
 * entry's scenery image path. Rows are inflated once, keep their ImageView in a ViewHolder tag and
 * are then reused. The backing list is the caller's own, grown by addData and handed back by
 * getData.
 */
package com.evvinia.tourist.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvinia.tourist.R;
import com.evvinia.tourist.bean.ShopDetailsData;

import java.util.List;

public class MlvIntroductionAdapter extends BaseAdapter {

    private LayoutInflater mInflater = null;
    List<ShopDetailsData.PictureListInfoBean> data;
    private Context context;


    public MlvIntroductionAdapter(Context context, List<ShopDetailsData.PictureListInfoBean> listdata) {
        mInflater= LayoutInflater.from(context);
        this.data = listdata;
        this.context = context;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        View view = null;
        if(convertView == null){
            holder = new ViewHolder();
            //绑定view
            view = mInflater.inflate(R.layout.activity_introduction_items,null);
            holder.imageView = view.findViewById(R.id.iv_introduction);
            // With clicking turned off, the image view does not consume taps itself.
            holder.imageView.setClickable(false);
            view.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
            view = convertView;
        }
        // Loading starts only when the entry and its path both exist; otherwise no request is made
        // for this row.
        if (data.get(position) != null && data.get(position).getSceneryImgPath() != null) {
            RequestOptions options = new RequestOptions()
                    .error(R.drawable.img_load_fail)
                    .placeholder(R.drawable.img_load_fail);
            Glide.with(context).load(data.get(position).getSceneryImgPath()
            ).apply(options) // 上面配置的属性
                    .into(holder.imageView);
        }
        return view;
    }

    class ViewHolder{
        ImageView imageView;
    }

    /**
     * notifyDataSetChanged runs even when nothing was added, so a null or empty page still redraws
     * the list.
     */
    public void addData(List<ShopDetailsData.PictureListInfoBean> listPic) {
        if (listPic != null && !listPic.isEmpty()) {
            data.addAll(listPic);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live list rather than a copy, so changes made through it appear on the next
     * redraw.
     */
    public List<ShopDetailsData.PictureListInfoBean> getData() {
        return data;
    }
}
