/*
 * Binds each ItemModelBean's title into the info_text view of the fragment_homepage_content
 * layout. The items are read from the mDataList field of ListBaseAdapter.
 */
package com.evvinia.tourist.adapter;

import android.content.Context;
import android.widget.TextView;

import com.evvinia.tourist.R;
import com.evvinia.tourist.base.SuperViewHolder;
import com.evvinia.tourist.bean.ItemModelBean;

public class DataAdapter extends ListBaseAdapter<ItemModelBean> {

    public DataAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        // The layout id given to the base class for the rows.
        return R.layout.fragment_homepage_content;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        // The position indexes mDataList directly; only the title field is shown.
        ItemModelBean itemModelBean = mDataList.get(position);
        ((TextView) holder.getView(R.id.info_text)).setText(itemModelBean.title);

    }

    @Override
    public void onViewRecycled(SuperViewHolder holder) {
        super.onViewRecycled(holder);
    }
}
