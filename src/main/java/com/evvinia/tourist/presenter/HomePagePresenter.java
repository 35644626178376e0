/*
 * Connects the home screen view to a HomePageModelImpl that the constructor creates. Each public
 * method starts one model request and passes a listener whose callbacks forward the outcome to the
 * view. Banner lists, home page data and version check results reach the view through getView(),
 * and only while isViewAttached() is true, so a reply that arrives after the view has detached is
 * dropped. Apart from the model instance, no state is kept between calls.
 */
package com.evvinia.tourist.presenter;

import com.evvinia.tourist.base.BasePresenter;
import com.evvinia.tourist.bean.BannerBean;
import com.evvinia.tourist.bean.HomePageData;
import com.evvinia.tourist.bean.VersionData;
import com.evvinia.tourist.listener.IHomePageListener;
import com.evvinia.tourist.model.HomePageModelImpl;
import com.evvinia.tourist.model.IHomePageModel;
import com.evvinia.tourist.view.IHomePageView;

import java.util.List;

public class HomePagePresenter extends BasePresenter<IHomePageView> {
    IHomePageView iHomePageView;
    IHomePageModel iHomePageModel;

    public HomePagePresenter(IHomePageView iHomePageView) {
     this.iHomePageView = iHomePageView;
     iHomePageModel = new HomePageModelImpl();
    }

    public void banner(String  type) {
        // The list and the int type come from the model's callback and are passed on unchanged.
        // The String type given here is only the request parameter.
        iHomePageModel.banner(type, new IHomePageListener.Banner() {
            @Override
            public void onBannerSuccess(List<BannerBean> list, int type) {
                // A banner reply that arrives after the view has detached is discarded here rather
                // than delivered.
                if (isViewAttached()) {
                    getView().onBannerSuccess(list, type);
                }
            }

            @Override
            public void onBannerFaild(String s) {

            }


        });
    }

    public void getHomePageData(){
        // Success and error both depend on the same attachment check, so the view sees neither if
        // it detached while the request ran.
        iHomePageModel.getHomePageData(new IHomePageListener.HomePageDataListener() {
            @Override
            public void getHomePageDataSuccess(List<HomePageData> mData) {
                if (isViewAttached()) {
                    getView().RefreshDataSuccess(mData);
                }
            }

            @Override
            public void getHomePageDataError(String message) {
                if (isViewAttached()) {
                    getView().RefreshDataError(message);
                }
            }
        });
    }

    /**
     * 版本检测
     * */
    public void getVersionData(String version){
        // The version string goes to the model as given, and the view receives either the returned
        // VersionData or the error text.
        iHomePageModel.checkVersion(version, new IHomePageListener.CheckVersion() {
            @Override
            public void getVersionDataSuccess(VersionData data) {
                if (isViewAttached()) {
                    getView().getVersionDataSuccess(data);
                }
            }

            @Override
            public void getVersionDataFail(String error) {
                if (isViewAttached()) {
                    getView().getVersionDataFail(error);
                }
            }
        });
    }
}
