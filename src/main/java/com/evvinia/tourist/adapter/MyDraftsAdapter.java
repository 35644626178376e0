/*
 * Shows saved travel drafts as picture tiles through BaseQuickAdapter, which calls convert for
 * each bound row with its DraftsData.RowsBean. Each tile loads the draft's picture with Glide.
 * Tapping a tile opens TravelEditorActivity with the draft id, or shows a toast when the draft has
 * no id.
 */
package com.evvinia.tourist.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvinia.tourist.R;
import com.evvinia.tourist.activity.TravelEditorActivity;
import com.evvinia.tourist.bean.DraftsData;
import com.evvinia.tourist.customview.NiceImageView;
import com.evvinia.tourist.untils.CustomToast;

import java.util.List;

public class MyDraftsAdapter extends BaseQuickAdapter<DraftsData.RowsBean, BaseViewHolder> {
    /**
     * Used for Glide, for starting the activity and, cast to Activity, for the toast, so it must
     * be an Activity context or the toast branch throws.
     */
    private Context context;

    public MyDraftsAdapter(List<DraftsData.RowsBean> mData, Context mContext) {
        super(R.layout.fragment_drafts_items, mData);
        this.context = mContext;
    }


    @Override
    protected void convert(BaseViewHolder helper, final DraftsData.RowsBean item) {
        NiceImageView iv_drafts = helper.getView(R.id.iv_drafts);

        // Without a path, no load starts for this tile.
        if (item.getPath() != null) {
            RequestOptions options = new RequestOptions()
                    .error(R.drawable.img_load_fail)
                    .placeholder(R.drawable.img_load_fail);
            Glide.with(context).load(item.getPath()
            ).apply(options) // 上面配置的属性
                    .into(iv_drafts);
        }

        // A new listener is set on every bind and captures this item, replacing the one left from
        // the row's previous item.
        iv_drafts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getId() != null) {
                    String Id = item.getId();
                    Intent intent = new Intent(context, TravelEditorActivity.class);
                    intent.putExtra("key_modules_id", Id);
                    context.startActivity(intent);
                } else {
                    CustomToast.makeText((Activity) context, "非法id", 1000L).show();
                }
            }
        });
    }

}
