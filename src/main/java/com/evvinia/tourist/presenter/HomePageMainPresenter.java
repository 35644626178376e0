/*
 * Loads home page content in pages of ten through a HomePageMainModelImpl. loadData starts over at
 * page 1 and loadMoreData requests the following page. Both call the same model method with
 * different page numbers and route results to separate view callbacks. Both methods share the page
 * field as their cursor.
 */
package com.evvinia.tourist.presenter;

import com.evvinia.tourist.base.BasePresenter;
import com.evvinia.tourist.bean.HomePageMainBean;
import com.evvinia.tourist.listener.IHomePageMainListener;
import com.evvinia.tourist.model.HomePageMainModelImpl;
import com.evvinia.tourist.model.IHomePageMainModel;
import com.evvinia.tourist.view.IHomePageMainView;

public class HomePageMainPresenter extends BasePresenter<IHomePageMainView> {
    /**
     * Presenter持有View接口实例，
     * 用自定义接口充当View接口，方便Model层操作完成后回调触发View的变化
     */
    private IHomePageMainView mIHomePageMainView;
    /**
     * 模块接口
     */
    private IHomePageMainModel mIHomePageMainModel;

    public HomePageMainPresenter(IHomePageMainView mIHomePageMainView) {
        this.mIHomePageMainView = mIHomePageMainView;
        mIHomePageMainModel = new HomePageMainModelImpl();
    }
    /**
     * Cursor for the last page requested, plus the fixed page size. loadData sets page back to 1.
     */
    int page = 1;
    int rows = 10;

    /**
     * 主页加载数据
     */
    public void loadData() {


        // Reset before the request, so a loadMoreData issued afterwards asks for page 2 even if
        // the refresh has not answered yet.
        page = 1;

        mIHomePageMainModel.loadData(page, rows, new IHomePageMainListener.OnLoadHomeDataListener() {
            @Override
            public void onLoadHomeDataSuccess(HomePageMainBean bean) {
                if (isViewAttached()) {
                    getView().onLoadHomeDataSuccess(bean);
                }
            }

            @Override
            public void onLoadHomeDataError(String msg) {
                if (isViewAttached()) {
                    getView().onLoadHomeDataError(msg);
                }
            }
        });
    }
    public void loadMoreData(){
        // The increment happens before the request and is undone on error, so a failed page is
        // retried.
        page = page + 1;
        // Remembers which page this request was for. The error path compares it with page before
        // undoing the increment.
        final int requestedPage = page;
        mIHomePageMainModel.loadData(page, rows, new IHomePageMainListener.OnLoadHomeDataListener() {
            @Override
            public void onLoadHomeDataSuccess(HomePageMainBean bean) {
                if (isViewAttached()) {
                    // A successful load keeps the incremented page, so the next loadMoreData
                    // continues from there. Nothing here detects an empty or final page.
                    getView().onLoadHomeMoreDataSuccess(bean);
                }
            }

            @Override
            public void onLoadHomeDataError(String msg) {
                // Guards against an overlapping refresh. After loadData sets page to 1, a failing
                // page-3 request sees 1 ≠ 3 and leaves the cursor alone. Without a refresh, a
                // failing page 3 drops back to 2.
                if (page == requestedPage) {
                    page = page - 1;
                }
                if (isViewAttached()) {
                    getView().onLoadHomeMoreDataError(msg);
                }
            }
        });
    }
}
