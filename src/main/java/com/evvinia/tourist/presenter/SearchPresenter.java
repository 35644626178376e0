/*
 * Fetches the hot-search list through the model and passes the list, or an error message, to the
 * view while the view is attached.
 */
package com.evvinia.tourist.presenter;

import com.evvinia.tourist.base.BasePresenter;
import com.evvinia.tourist.bean.HotSearchData;
import com.evvinia.tourist.listener.ISearchListener;
import com.evvinia.tourist.model.ISearchModel;
import com.evvinia.tourist.model.SearchModelImpl;
import com.evvinia.tourist.view.ISearchView;

import java.util.List;

public class SearchPresenter extends BasePresenter<ISearchView> {
    ISearchView iSearchView;
    ISearchModel iSearchModel;
    /**
     * Builds the model here and keeps the view argument in a field. Callbacks go through getView()
     * instead.
     */
    public SearchPresenter(ISearchView iSearchView) {
        this.iSearchView = iSearchView;
        iSearchModel = new SearchModelImpl();
    }

    public void getHotSearch() {
        // The request carries no paging or query values, and one listener reply delivers the list.
        iSearchModel.searchResult(new ISearchListener.ISearchResultListener() {
            @Override
            public void onHotSearchSuccess(List<HotSearchData> hotSearchDataList) {
                if (isViewAttached()) {
                    getView().getHotSearchSuccess(hotSearchDataList);
                }
            }

            @Override
            public void onHotSearchError(String error) {
                if (isViewAttached()) {
                    getView().getHotSearchError(error);
                }
            }
        });
    }
}
