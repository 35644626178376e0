/*
 * Contract for search results: each of the three result bean classes gets an integer view type,
 * and onCreateViewHolder turns such a type into a SearchResultViewHolder for that row.
 */
package com.evvinia.tourist.type;

import android.view.View;

import com.evvinia.tourist.bean.HotPeopleListBean;
import com.evvinia.tourist.bean.SearchResultTitleBean;
import com.evvinia.tourist.bean.VideoSearchListBean;
import com.evvinia.tourist.holder.SearchResultViewHolder;

/**
 * Description:搜索结果
 */
public interface ISearchResultTypeFactory {
    SearchResultViewHolder onCreateViewHolder(View itemView, int viewType);

    int type(HotPeopleListBean hotPeopleListBean);//达人搜索结果
    int type(SearchResultTitleBean searchResultTitleBean);//搜索结果标题
    int type(VideoSearchListBean videoSearchListBean);//视频搜索结果


}
