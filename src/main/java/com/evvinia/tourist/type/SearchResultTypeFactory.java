/*
 * Builds search-result rows. type() maps the title, video and expert beans to layout ids, and
 * onCreateViewHolder turns each id back into its holder. Of the three holders, only the video
 * holder receives the presenter stored at construction. The title row reuses the home-page
 * category layout id, so in this factory that id means a title holder.
 */
package com.evvinia.tourist.type;

import android.view.View;

import com.evvinia.tourist.R;
import com.evvinia.tourist.base.BasePresenter;
import com.evvinia.tourist.bean.HotPeopleListBean;
import com.evvinia.tourist.bean.SearchResultTitleBean;
import com.evvinia.tourist.bean.VideoSearchListBean;
import com.evvinia.tourist.holder.PeopleHotViewHolder;
import com.evvinia.tourist.holder.SearchResultTitleViewHolder;
import com.evvinia.tourist.holder.SearchResultViewHolder;
import com.evvinia.tourist.holder.VideoSearchListViewHolder;

/**
 * Description:搜索结果嵌套布局
 */
public class SearchResultTypeFactory implements ISearchResultTypeFactory{

    /**
     * Set only by the one-argument constructor; after the no-argument constructor it stays null,
     * and that null is what the video holder receives.
     */
    private BasePresenter basePresenter;//先声明变量basePresenter

    public SearchResultTypeFactory() {//空构造方法

    }
    //传入basePresenter创建SearchResultTypeFactory
    public SearchResultTypeFactory( BasePresenter basePresenter) {
        this.basePresenter = basePresenter;//赋值
    }

    @Override
    public SearchResultViewHolder onCreateViewHolder(View itemView, int viewType) {
        SearchResultViewHolder holder = null;
        // A viewType not listed below returns null.
        switch (viewType) {
            case R.layout.fragment_homepage_category:
                holder = new SearchResultTitleViewHolder(itemView);//类别栏绑定搜索结果标题
                break;
            case R.layout.fragment_travelnotes_hot:
                holder = new VideoSearchListViewHolder(itemView,basePresenter);//热门绑定搜索结果
                break;
            case R.layout.fragment_travelnotes_people_hot:
                holder = new PeopleHotViewHolder(itemView);//达人列表绑定达人列表的ViewHolder
                break;

        }

        return holder;
    }

    @Override
    public int type(HotPeopleListBean hotPeopleListBean) {
        // Expert results use the same expert layout id as the travel-notes list, but here that id
        // yields a PeopleHotViewHolder.
        return R.layout.fragment_travelnotes_people_hot;
    }

    @Override
    public int type(SearchResultTitleBean searchResultTitleBean) {
        return R.layout.fragment_homepage_category;
    }

    @Override
    public int type(VideoSearchListBean videoSearchListBean) {
        return R.layout.fragment_travelnotes_hot;
    }
}
