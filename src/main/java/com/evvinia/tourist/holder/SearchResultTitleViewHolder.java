package com.evvinia.tourist.holder;

import android.view.View;
import android.widget.TextView;

import com.evvinia.tourist.R;
import com.evvinia.tourist.bean.ISearchResultBean;
import com.evvinia.tourist.bean.SearchResultTitleBean;

/**
 * Title row between the groups of the search results.
 */
public class SearchResultTitleViewHolder extends SearchResultViewHolder {

    private TextView titleText;

    /**
     * The item layout must contain a TextView with id title, or binding fails with a
     * NullPointerException.
     */
    public SearchResultTitleViewHolder(View itemView) {
        super(itemView);
        titleText = itemView.findViewById(R.id.title);
    }

    @Override
    public void bindItem(ISearchResultBean bean) {
        // Throws ClassCastException unless the bean is a SearchResultTitleBean.
        titleText.setText(((SearchResultTitleBean) bean).title);
    }
}
