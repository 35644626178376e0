/*
 * Backs a search-result screen that lists videos matching the view's search text in pages of ten.
 * It also lists hot people for that text and recommended people. It can list recommended videos
 * too, which share the same page counter. Both first-page loads reset the counter to 1, and both
 * load-more calls advance it and roll it back on failure, so a load-more continues whichever list
 * last started. Load-more calls show the view's loading dialog and hide it when the reply arrives.
 */
package com.evvinia.tourist.presenter;

import com.evvinia.tourist.MyApplication;
import com.evvinia.tourist.base.BasePresenter;
import com.evvinia.tourist.bean.ScenicUserDetailBean;
import com.evvinia.tourist.bean.SearchHotPeopleBean;
import com.evvinia.tourist.bean.VideoSearchData;
import com.evvinia.tourist.listener.ISearchResultListener;
import com.evvinia.tourist.model.ISearchResultModel;
import com.evvinia.tourist.model.SearchResultModelImpl;
import com.evvinia.tourist.untils.UserUtil;
import com.evvinia.tourist.view.ISearchResultView;

import java.util.List;

public class SearchResultPresenter extends BasePresenter<ISearchResultView> {
    private ISearchResultView iSearchResultView;
    private ISearchResultModel iSearchResultModel;
    private int rows = 10;
    /**
     * Shared by the search list and the recommended list. The last first-page load decides where
     * the next load-more continues from.
     */
    private int page;

    public SearchResultPresenter(ISearchResultView iSearchResultView) {
        this.iSearchResultView = iSearchResultView;
        iSearchResultModel = new SearchResultModelImpl();
    }

    public void getData(int sort) {
        // Page, rows and sort are all sent as strings, so the first request sends "1" and "10".
        page = 1;
        String userId = "";
        // Logged-out users search with an empty user id.
        if (UserUtil.getIsLogin(MyApplication.instance)) {
            userId = UserUtil.getUserIdStr(MyApplication.instance);
        }
        iSearchResultModel.getData(userId,getView().getSearchStr(), String.valueOf(page), String.valueOf(rows), String.valueOf(sort), new ISearchResultListener.GetData() {
            @Override
            public void onGetDataSuccess(List<VideoSearchData.RowsBean> rowsBeans, int total) {
                if (isViewAttached()) {
                    getView().onGetDataSuccess(rowsBeans, total);
                }
            }

            @Override
            public void onGetDataFaild(String msg) {
                if (isViewAttached()) {
                    getView().onGetDataFaild(msg);
                }
            }
        });
    }

    public void getMoreData(int sort) {
        // Shows the loading dialog before the request. Both callbacks hide it, but only while the
        // view is attached.
        getView().showProgress(getView().getLoadingDialog());
        // Advanced before the request and rolled back on failure.
        page++;
        // Held for the rollback check in the error callback.
        final int requestedPage = page;
        String userId = "";
        if (UserUtil.getIsLogin(MyApplication.instance)) {
            userId = UserUtil.getUserIdStr(MyApplication.instance);
        }
        iSearchResultModel.loadMore(userId, getView().getSearchStr(), String.valueOf(page), String.valueOf(rows), String.valueOf(sort), new ISearchResultListener.LoadMore() {
            @Override
            public void onLoadMoreSuccess(List<VideoSearchData.RowsBean> rowsBeans) {
                if (isViewAttached()) {
                    getView().hideProgress();
                    getView().onLoadMoreSuccess(rowsBeans);
                }
            }

            @Override
            public void onLoadMoreFaild(String msg) {
                // Example: page was 1, this call asks for 2 and fails while page is still 2. Page
                // returns to 1, and the next call asks for 2 again.
                if (page == requestedPage) {
                    page--;
                }
                if (isViewAttached()) {
                    getView().hideProgress();
                    getView().onLoadMoreFail(msg);
                }
            }
        });
    }

    public void getHotPeople() {
        // Sends the current search text but no user id or paging values.
        iSearchResultModel.getHotPeopleData(getView().getSearchStr(), new ISearchResultListener.GetHotPeopleDataListener() {
            @Override
            public void onGetHotPeopleDataSuccess(SearchHotPeopleBean searchHotPeopleBean) {
                if (isViewAttached()) {
                    getView().onGetHotPeopleDataSuccess(searchHotPeopleBean);
                }
            }

            @Override
            public void onGetHotPeopleDataFaild(String msg) {
                if (isViewAttached()) {
                    getView().onGetHotPeopleDataFaild(msg);
                }
            }
        });
    }

    public void getRecommendPeople() {
        // Sends no input. The recommended people list comes back from the model as it is.
        iSearchResultModel.getRecommendPeopleData(new ISearchResultListener.GetRecommendPeopleDataListener() {
            @Override
            public void onGetRecommendPeopleDataSuccess(List<ScenicUserDetailBean> scenicUserDetailBeanList) {
                if (isViewAttached()) {
                    getView().onGetRecommendPeopleDataSuccess(scenicUserDetailBeanList);
                }
            }

            @Override
            public void onGetRecommendPeopleDataFaild(String msg) {
                if (isViewAttached()) {
                    getView().onGetRecommendPeopleDataFaild(msg);
                }
            }
        });
    }

    public void getRecommendData() {
        // Resets the shared counter, so the next getMoreRecommendData asks for page 2. A
        // getMoreData would also continue from here.
        page = 1;
        iSearchResultModel.getRecommendData(page, rows, new ISearchResultListener.GetRecommendData() {
            @Override
            public void onGetRecommendDataSuccess(List<VideoSearchData.RowsBean> rowsBeans, int size) {
                if (isViewAttached()) {
                    getView().onGetRecommendDataSuccess(rowsBeans,size);
                }
            }

            @Override
            public void onGetRecommendDataFaild(String msg) {
                if (isViewAttached()) {
                    getView().onGetRecommendDataFaild(msg);
                }
            }
        });
    }

    public void getMoreRecommendData() {
        getView().showProgress(getView().getLoadingDialog());
        page++;
        final int requestedPage = page;
        // Same model call as getRecommendData, with the advanced page. Only the view callbacks
        // differ, and the size in the reply is not passed on.
        iSearchResultModel.getRecommendData(page, rows, new ISearchResultListener.GetRecommendData() {
            @Override
            public void onGetRecommendDataSuccess(List<VideoSearchData.RowsBean> rowsBeans, int size) {
                if (isViewAttached()) {
                    getView().hideProgress();
                    getView().onRecommendDataMoreSuccess(rowsBeans);
                }
            }

            @Override
            public void onGetRecommendDataFaild(String msg) {
                // Same guard as in getMoreData: the step is undone only if no newer call has moved
                // page.
                if (page == requestedPage) {
                    page--;
                }
                if (isViewAttached()) {
                    getView().hideProgress();
                    getView().onRecommendDataMoreFail(msg);
                }
            }
        });
    }
}
