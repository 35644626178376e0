/*
 * Shows the user's travel notes as a grid of pictures in a RecyclerView. Tapping a picture opens
 * MicroTravelsDetailActivity with the note's id, picture, author and text. The list arrives
 * through setNewData and starts as null, which counts as zero items. The context is taken from the
 * parent in onCreateViewHolder and then used for Glide and for starting the activity, so it is set
 * only once a holder exists.
 */
package com.evvinia.tourist.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvinia.tourist.R;
import com.evvinia.tourist.activity.MicroTravelsDetailActivity;
import com.evvinia.tourist.bean.MyTravelItemBean;
import com.evvinia.tourist.customview.NiceImageView;

import java.util.List;

public class MyTravelGridAdapter extends RecyclerView.Adapter<MyTravelGridAdapter.GridViewHolder> {

    /**
     * Null until setNewData is called; getItemCount treats null as empty.
     */
    private List<MyTravelItemBean> myTravelBeans;
    private Context context;

    /**
     * Only stores the reference and sends no change notification.
     */
    public void setNewData(List<MyTravelItemBean> myTravelBeans) {
        this.myTravelBeans = myTravelBeans;
    }

    @Override
    public GridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Captured here because the adapter has no constructor taking a context. Binding always
        // follows creation, so the context is set before any bind uses it.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_travel_recyclerview_grid_item, parent, false);
        return new GridViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GridViewHolder holder, int position) {
        final MyTravelItemBean rowsBean = myTravelBeans.get(position);

        // Without a path, no load starts and the image is left as it was.
        if (rowsBean.getPath() != null) {
            RequestOptions options = new RequestOptions()
                    .error(R.drawable.img_load_fail)
                    .placeholder(R.drawable.img_load_fail);
            Glide.with(context).load(rowsBean.getPath()
            ).apply(options) // 上面配置的属性
                    .into(holder.imageView);
        }
        // Each extra falls back to an empty string, so the detail screen never receives null under
        // these keys.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MicroTravelsDetailActivity.class);
                intent.putExtra("target_id", rowsBean.getId() != null ? rowsBean.getId() : "");
                intent.putExtra("note_url", rowsBean.getPath() != null ? rowsBean.getPath() : "");
                intent.putExtra("key_note_author_name", rowsBean.getNickName() != null ? rowsBean.getNickName() : "");
                intent.putExtra("key_note_author_url", rowsBean.getUserIco() != null ? rowsBean.getUserIco() : "");
                intent.putExtra("key_note_title", rowsBean.getTitle() != null ? rowsBean.getTitle() : "");
                intent.putExtra("key_note_content", rowsBean.getContent() != null ? rowsBean.getContent() : "");
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return myTravelBeans == null ? 0 : myTravelBeans.size();
    }


    class GridViewHolder extends RecyclerView.ViewHolder {
        NiceImageView imageView;

        GridViewHolder(View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.iv_travel);
        }


    }


}
