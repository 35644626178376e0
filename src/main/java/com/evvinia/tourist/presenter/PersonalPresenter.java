/*
 * Connects the personal page view to a PersonalModelImpl for two requests: uploading a new
 * background image file and fetching the unread message count. Each public method makes one model
 * call and passes an anonymous listener. Results reach the view only while isViewAttached() is
 * true, so a screen closed mid-request receives nothing.
 */
package com.evvinia.tourist.presenter;

import com.evvinia.tourist.MyApplication;
import com.evvinia.tourist.base.BasePresenter;
import com.evvinia.tourist.listener.IUserInfoListener;
import com.evvinia.tourist.model.IPersonalModel;
import com.evvinia.tourist.model.PersonalModelImpl;
import com.evvinia.tourist.untils.UserUtil;
import com.evvinia.tourist.view.IPersonalView;

import java.io.File;

public class PersonalPresenter extends BasePresenter<IPersonalView> {

    IPersonalView iPersonalView ;
    IPersonalModel iPersonalModel ;

    public PersonalPresenter(IPersonalView iPersonalView){

        this.iPersonalView = iPersonalView ;

        iPersonalModel = new PersonalModelImpl() ;
    }

    public void changeBackground(File file){

        // The loading dialog is shown before the request and hidden in both outcomes, but only if
        // the view is still attached. The user id comes from the view here, not from UserUtil.
        getView().showProgress(getView().getLoadingDialog());
        iPersonalModel.changeBackground(getView().getUserId_2(), file,new IUserInfoListener.BackgroundListener() {

            @Override
            public void onChangeSuccess(String message) {
                if(isViewAttached()){
                    getView().hideProgress();
                    getView().changeBackgroundSuccess(message);
                }
            }

            @Override
            public void onChangeError(String message) {
                if(isViewAttached()){
                    getView().hideProgress();
                    getView().changeBackgroundError(message);
                }
            }
        });
    }

    //获取未读消息数
    public void getMsgCount(){
        // Unlike changeBackground, no progress dialog is shown, and the listener has a single
        // completion callback with no success or error split. The user id is read through UserUtil
        // from the application instance.
        iPersonalModel.getMsgCount(UserUtil.getUserIdStr(MyApplication.instance), new IUserInfoListener.OnGetMsgCountListener() {
            @Override
            public void onGetMsgCountOver() {
                if(isViewAttached()){
                    getView().onGetMsgCountOver();
                }
            }
        });
    }
}
