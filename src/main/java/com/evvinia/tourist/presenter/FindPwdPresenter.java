/*
 * Resets a password by phone number and SMS code. getSmsCode requests a code for the view's phone
 * number. findPwd sends the phone number, the new password and the entered code to a
 * FindPwdModelImpl. Both show the view's loading dialog and forward the outcome while the view is
 * attached.
 */
package com.evvinia.tourist.presenter;

import com.evvinia.tourist.base.BasePresenter;
import com.evvinia.tourist.listener.IFindPwdListener;
import com.evvinia.tourist.model.FindPwdModelImpl;
import com.evvinia.tourist.model.IFindPwdModel;
import com.evvinia.tourist.view.IFindPwdView;

public class FindPwdPresenter extends BasePresenter<IFindPwdView> {
    private IFindPwdView iFindPwdView;
    private IFindPwdModel iFindPwdModel;
    public FindPwdPresenter(IFindPwdView iFindPwdView){
        this.iFindPwdView=iFindPwdView;
        iFindPwdModel=new FindPwdModelImpl();
    }

    //找回密码
    public void findPwd() {
        getView().showProgress(getView().getLoadingDialog());
        // All three values are read from the view at call time. Nothing here checks that a code
        // was requested first or that the fields are filled.
        iFindPwdModel.FindPwd(getView().getPhoneNumber(), getView().getPwd1(), getView().getSmsCode(), new IFindPwdListener.FindPwd() {
            @Override
            public void onFindPwdSuccess(String success) {
                if(isViewAttached()){
                    // Here the result reaches the view before the dialog is hidden, the reverse of
                    // the order in getSmsCode.
                    getView().onFindPwdSuccess(success);
                    getView().hideProgress();
                }
            }

            @Override
            public void onFindPwdFaild(String error) {
                if(isViewAttached()){
                    getView().onFindPwdFaild(error);
                    getView().hideProgress();
                }
            }
        });
    }
    //获取验证码
    public void getSmsCode(){
        getView().showProgress(getView().getLoadingDialog());
        // The model only needs the phone number. The returned text goes to the view on both
        // success and failure.
        iFindPwdModel.getSms(getView().getPhoneNumber(), new IFindPwdListener.GetSms() {
            @Override
            public void onGetSmsSuccess(String success) {
                if(isViewAttached()){
                    getView().hideProgress();
                    getView().onGetSmsSuccess(success);
                }
            }

            @Override
            public void onGetSmsFaild(String error) {
                if(isViewAttached()){
                    getView().hideProgress();
                    getView().onGetSmsFaild(error);
                }
            }
        });
    }
}
