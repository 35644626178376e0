/*
 * Runs the startup screen's background requests: it fetches the welcome image info for the view
 * and checks the saved access token. A valid token starts a chain in which the message count is
 * fetched and, once that ends, activity statistics are reported. An invalid token clears the
 * stored login data instead.
 */
package com.evvinia.tourist.presenter;

import com.orhanobut.logger.Logger;
import com.evvinia.tourist.MyApplication;
import com.evvinia.tourist.base.BasePresenter;
import com.evvinia.tourist.bean.WelcomePageInfoBean;
import com.evvinia.tourist.listener.IWelcomeListener;
import com.evvinia.tourist.model.IWelcomeModel;
import com.evvinia.tourist.model.WelcomeModelImpl;
import com.evvinia.tourist.untils.UserUtil;
import com.evvinia.tourist.view.IWelcomeView;

public class WelcomePresenter extends BasePresenter<IWelcomeView> {

    private IWelcomeView iWelcomeView;
    private IWelcomeModel iWelcomeModel;

    public WelcomePresenter(IWelcomeView iWelcomeView) {
        this.iWelcomeView = iWelcomeView;
        this.iWelcomeModel = new WelcomeModelImpl();
    }

    public void activeStatistics(){

        iWelcomeModel.activeStatistics(UserUtil.getUserIdStr(MyApplication.instance));

    }

    public void getStartupPageInfo() {

        iWelcomeModel.getStartupPageInfo(new IWelcomeListener.OnGetWelcomeInfo() {

            @Override
            public void onGetWelcomeInfoSuccess(WelcomePageInfoBean result) {

                // The image is shown only when a view is attached and the result has a non-empty
                // path. A null result, a null path or "" leaves the view untouched. Only a success
                // callback is implemented here.
                if (isViewAttached() && result != null && result.getPath() != null && !result.getPath().isEmpty()){

                    getView().showWelcomeBgImg(result);

                }
            }
        });


    }


    public void tokenCheck(){

        iWelcomeModel.tokenCheck(UserUtil.getAccessToken(MyApplication.instance), new IWelcomeListener.OnTokenCheck() {
            @Override
            public void onTokenCheckSuccess() {

                // These token callbacks never touch the view, so they run without an
                // isViewAttached check.
                getMsgCount();

            }

            @Override
            public void onTokenCheckError() {
                // The login flag is logged before and after clearLoginData, so the log shows
                // whether clearing changed it.
                Logger.d(UserUtil.getIsLogin(MyApplication.instance));
                UserUtil.clearLoginData();
                Logger.d(UserUtil.getIsLogin(MyApplication.instance));
            }
        });

    }

    public void getMsgCount(){

        iWelcomeModel.getMsgCount(UserUtil.getUserIdStr(MyApplication.instance), new IWelcomeListener.OnGetMsgCount() {
            @Override
            public void onGetMsgCountOver() {

                // activeStatistics runs when the message count request ends, so in this chain
                // statistics are reported after getMsgCount.
                activeStatistics();

            }


        });

    }


}
