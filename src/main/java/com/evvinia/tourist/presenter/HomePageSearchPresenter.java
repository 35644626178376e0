/*
 * Loads hot search data for the search screen through a HomePageSearchModelImpl created in the
 * constructor. The view's loading dialog is shown while the request runs and is hidden when the
 * model reports either success or error.
 */
package com.evvinia.tourist.presenter;

import com.evvinia.tourist.base.BasePresenter;
import com.evvinia.tourist.bean.HotSearchData;
import com.evvinia.tourist.listener.HomePageSearchListener;
import com.evvinia.tourist.model.HomePageSearchModelImpl;
import com.evvinia.tourist.model.IHomePageSearchModel;
import com.evvinia.tourist.view.IHomePageSearchView;

import java.util.List;

public class HomePageSearchPresenter extends BasePresenter<IHomePageSearchView> {
    private IHomePageSearchView iHomePageSearchView;
    private IHomePageSearchModel iHomePageSearchModel;

    public HomePageSearchPresenter(IHomePageSearchView iHomePageSearchView) {
        this.iHomePageSearchView =iHomePageSearchView;
        iHomePageSearchModel = new HomePageSearchModelImpl();
    }

    public void getHotSearchData(){
        // getView() is called here with no attachment check, so the view has to be attached when
        // this method is called.
        getView().showProgress(getView().getLoadingDialog());
        iHomePageSearchModel.getHotSearchData(new HomePageSearchListener.onGetHotSearchData() {
            @Override
            public void getHotSearchDataSuccess(List<HotSearchData> data) {
                if (isViewAttached()){
                    // The dialog is hidden in each callback only if the view is still attached.
                    getView().hideProgress();
                }
            }

            @Override
            public void getHotSearchDataError(String message) {
                if (isViewAttached()){
                    getView().hideProgress();
                }
            }
        });
    }
}
