/*
 * Drives a travel community screen through the community model: it fetches banners, keyword search
 * results, and a list of travel records filtered by type with paged load-more. Every result is
 * handed to the view. search and getData both reset the shared page counter to 1. getMoreData
 * increments it and restores it if that page fails. For the list and load-more calls, numbers are
 * turned into strings before they reach the model. Successes and errors are delivered only while
 * isViewAttached() is true.
 */
package com.evvinia.tourist.presenter;

import com.evvinia.tourist.base.BasePresenter;
import com.evvinia.tourist.bean.BannerBean;
import com.evvinia.tourist.bean.TravelRecordBean;
import com.evvinia.tourist.listener.ITravelCommunityListener;
import com.evvinia.tourist.model.ITravelCommunityModel;
import com.evvinia.tourist.model.TravelCommunityModelImpl;
import com.evvinia.tourist.view.ITravelCommunityView;

import java.util.List;

public class TravelCommunityPresenter extends BasePresenter<ITravelCommunityView> {

    private ITravelCommunityView iTravelCommunityView;
    /**
     * Not initialized, so it is 0 until search or getData sets it to 1; a getMoreData before
     * either asks for page 1.
     */
    private int page;
    private int rows = 10;
    private ITravelCommunityModel iTravelCommunityModel;

    public TravelCommunityPresenter(ITravelCommunityView iTravelCommunityView) {
        this.iTravelCommunityView = iTravelCommunityView;
        iTravelCommunityModel = new TravelCommunityModelImpl();
    }

    /**
     * Passes s to the model unchanged and forwards the banner list with its echo value on success.
     */
    public void banner(String s) {
        iTravelCommunityModel.banner(s, new ITravelCommunityListener.Banner() {
            @Override
            public void onBannerSuccess(List<BannerBean> bannerBeans, int echo) {
                if (isViewAttached()){
                    getView().onBannerSuccess(bannerBeans,echo);
                }
            }

            @Override
            public void onBannerFaild(String msg) {

            }
        });
    }

    public void search(){
        // Resets the shared counter; the model receives only this page and the view's search text,
        // with no row count or type.
        page = 1;
        iTravelCommunityModel.search(page, getView().getSearchContent(), new ITravelCommunityListener.Search() {
            @Override
            public void onSearchSuccess(List<TravelRecordBean> travelRecordBeans, int echo) {
                if (isViewAttached()){
                    getView().onSearchSuccess(travelRecordBeans,echo);
                }
            }

            @Override
            public void onSearchFaild(String msg) {
                if (isViewAttached()){
                    getView().onSearchFaild(msg);
                }
            }
        });
    }

    public void getData(int type){
        page = 1;
        // Page, rows and type reach the model as decimal strings, e.g. page 1, rows 10, type 2
        // become "1", "10", "2".
        iTravelCommunityModel.getData(String.valueOf(page), String.valueOf(rows), String.valueOf(type), new ITravelCommunityListener.GetData() {
            @Override
            public void onGetDataSuccess(List<TravelRecordBean> travelRecordBeans, int echo) {
                if (isViewAttached()){
                    getView().onGetDataSuccess(travelRecordBeans,echo);
                }
            }

            @Override
            public void onGetDataFaild(String msg) {
                if (isViewAttached()){
                    getView().onGetDataFaild(msg);
                }
            }
        });
    }

    public void getMoreData(int type){
        page++;
        // Keeps the page this request asked for, so the failure path can tell whether the counter
        // has moved since.
        final int requestedPage = page;
        iTravelCommunityModel.loadMore(String.valueOf(page), String.valueOf(rows), String.valueOf(type), new ITravelCommunityListener.LoadMore() {
            @Override
            public void onLoadMoreSuccess(List<TravelRecordBean> travelRecordBeans) {
                if (isViewAttached()){
                    getView().onLoadMoreSuccess(travelRecordBeans);
                }
            }

            @Override
            public void onLoadMoreFaild(String msg) {
                // Rolls back only if nothing else changed page in the meantime; e.g. page 2
                // becomes 3, page 3 fails, page returns to 2, and the next call asks for 3 again.
                if (page == requestedPage) {
                    page--;
                }
                if (isViewAttached()){
                    getView().onLoadMoreFail(msg);
                }
            }
        });
    }

}
