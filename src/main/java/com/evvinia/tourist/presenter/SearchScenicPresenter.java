/*
 * Searches scenic spots by text and order in pages of ten. searchContent starts at page 1 and
 * searchMore asks for the next page. Each goes through the model with a listener that forwards the
 * data or the error to the view while the view is attached. The two share the page counter, so
 * searchMore continues the most recent searchContent.
 */
package com.evvinia.tourist.presenter;

import com.evvinia.tourist.base.BasePresenter;
import com.evvinia.tourist.bean.SearchScenicData;
import com.evvinia.tourist.listener.ISearchScenicListener;
import com.evvinia.tourist.model.ISearchScenicModel;
import com.evvinia.tourist.model.SearchScenicModelImpl;
import com.evvinia.tourist.view.ISearchScenicView;

public class SearchScenicPresenter extends BasePresenter<ISearchScenicView> {
    ISearchScenicView iSearchScenicView;
    ISearchScenicModel iSearchScenicModel;
    /**
     * It is 0 until searchContent runs, and each searchMore moves it one forward.
     */
    private int page;
    private int rows = 10;

    public SearchScenicPresenter(ISearchScenicView iSearchScenicView) {
        this.iSearchScenicView = iSearchScenicView;
        iSearchScenicModel = new SearchScenicModelImpl();
    }


    public void searchContent(String searchText, int order) {
        // Starts every new search from the first page.
        page = 1;
        iSearchScenicModel.searchResult(searchText, order, page, rows, new ISearchScenicListener.ISearchResultListener() {
            @Override
            public void onSearchRusultSuccess(SearchScenicData searchScenicData) {
                if (isViewAttached()) {
                    getView().onSearchResultSuccess(searchScenicData);
                }
            }

            @Override
            public void onSearchResultError(String error) {
                if (isViewAttached()) {
                    getView().onSearchResultError(error);
                }
            }
        });
    }

    public void searchMore(String searchText, int order) {
        // Moves to the next page before the request and moves back on error, so a failed page is
        // retried by the next call.
        page += 1;
        // Captured so the error path can tell whether this request's page is still current.
        final int requestedPage = page;
        iSearchScenicModel.searchMore(searchText, order, page, rows, new ISearchScenicListener.ISearchResultListener() {

            @Override
            public void onSearchRusultSuccess(SearchScenicData searchScenicData) {
                if (isViewAttached()) {
                    getView().onSearchMoreSuccess(searchScenicData);
                }
            }

            @Override
            public void onSearchResultError(String error) {
                // Undoes only its own step. If searchContent has reset page to 1 meanwhile, a
                // failed page 3 leaves the 1 in place.
                if (page == requestedPage) {
                    page -= 1;
                }
                if (isViewAttached()) {
                    getView().onSearchMoreError(error);
                }
            }
        });
    }
}
