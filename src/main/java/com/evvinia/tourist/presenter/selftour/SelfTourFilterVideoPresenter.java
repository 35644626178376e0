/*
 * Searches videos by the text in the view and pages through the results. page and rows hold the
 * paging state shared by both methods: searchVideo starts over at page 1, and searchMoreVideo asks
 * for the next page. First-page and later-page results, and their errors, go to separate view
 * callbacks.
 */
package com.evvinia.tourist.presenter.selftour;

import com.evvinia.tourist.base.BasePresenter;
import com.evvinia.tourist.bean.VideoSearchData;
import com.evvinia.tourist.listener.selftour.ISelfTourFilterVideoListener;
import com.evvinia.tourist.model.selftour.ISelfTourFilterVideoModel;
import com.evvinia.tourist.model.selftour.SelfTourFilterVideoModelImpl;
import com.evvinia.tourist.view.selftour.ISelfTourFilterVideoView;

import java.util.List;

public class SelfTourFilterVideoPresenter extends BasePresenter<ISelfTourFilterVideoView> {

    private ISelfTourFilterVideoView mISelfTourFilterVideoView;
    private ISelfTourFilterVideoModel mISelfTourFilterVideoModel;
    /**
     * Page number of the last request, starting at 1. rows is the page size sent with every
     * request, fixed at 10.
     */
    int page = 1;
    int rows = 10;
    public SelfTourFilterVideoPresenter(ISelfTourFilterVideoView iSelfTourFilterVideoView) {
        mISelfTourFilterVideoView = iSelfTourFilterVideoView;
        mISelfTourFilterVideoModel = new SelfTourFilterVideoModelImpl();
    }

    public void searchVideo() {
        // Resetting to 1 makes a new search begin from the first page, whatever page
        // searchMoreVideo had reached.
        page = 1;
        mISelfTourFilterVideoModel.searchVideo(page, rows, getView().getSearchTxt(), new ISelfTourFilterVideoListener.OnSearchVideoListener() {
            @Override
            public void onSearcherVideoSuccess(List<VideoSearchData.RowsBean> rowsBeanList, int count) {
                if (isViewAttached()) {
                    getView().searchVideoSuccess(rowsBeanList, count);
                }
            }

            @Override
            public void onSearcherVideoError(String error) {
                if (isViewAttached()) {
                    getView().searchVideoError(error);
                }
            }
        });
    }

    public void searchMoreVideo() {
        // The page number is raised before the request is sent, so the next call asks for the
        // following page, and lowered again if the request fails.
        page++;
        // Kept so the error callback can tell whether page has changed since this request was
        // sent.
        final int requestedPage = page;
        mISelfTourFilterVideoModel.searchVideo(page, rows, getView().getSearchTxt(), new ISelfTourFilterVideoListener.OnSearchVideoListener() {
            @Override
            public void onSearcherVideoSuccess(List<VideoSearchData.RowsBean> rowsBeanList, int count) {
                if (isViewAttached()) {
                    getView().searchMoreVideoSuccess(rowsBeanList, count);
                }
            }

            @Override
            public void onSearcherVideoError(String error) {
                // Rolls back only when nothing has moved page in the meantime. With page at 3,
                // this call sets it to 4, and a failure returns it to 3. If searchVideo reset page
                // to 1 before the failure arrived, 1 differs from 4 and page is left alone. The
                // rollback runs even when no view is attached.
                if (page == requestedPage) {
                    page--;
                }
                if (isViewAttached()) {
                    getView().searchMoreVideoError(error);
                }
            }
        });
    }
}
