/*
 * Handles the login screen: account and password login, SMS code login, and requesting an SMS
 * code. Each method reads its inputs from the view, shows the loading dialog, and then passes the
 * inputs to a LoginModelImpl together with a listener.
 */
package com.evvinia.tourist.presenter;

import com.evvinia.tourist.base.BasePresenter;
import com.evvinia.tourist.listener.ILoginListener;
import com.evvinia.tourist.model.ILoginModel;
import com.evvinia.tourist.model.LoginModelImpl;
import com.evvinia.tourist.view.ILoginView;

public class LoginPresenter extends BasePresenter<ILoginView> {
    private ILoginView iLoginView;
    private ILoginModel iLoginModel;

    public LoginPresenter(ILoginView iLoginView){
        this.iLoginView = iLoginView;
        iLoginModel = new LoginModelImpl();
    }

    /**
     * 账号登录逻辑
     * */
    public void accountLogin(){
        // getView() is used with no attachment check, so the view must be attached when this is
        // called. The account and password are read at call time and are not stored.
        getView().showProgress(getView().getLoadingDialog());
        iLoginModel.accountLogin(getView().getAccount(), getView().getPwd(), new ILoginListener.Login() {
            @Override
            public void onLoginSuccess(String result) {

            }

            @Override
            public void onLoginFaild(String s, int id) {

            }
        });
    }

    /**
     * 使用短信验证码登录
     * */
    public void smsLogon(){
        getView().showProgress(getView().getLoadingDialog());
        // The phone number and SMS code are read from the view at call time and sent as one
        // request.
        iLoginModel.smsLogin(getView().getPhoneNumber(), getView().getSmsCode(), new ILoginListener.Login() {
            @Override
            public void onLoginSuccess(String result) {

            }

            @Override
            public void onLoginFaild(String s, int id) {

            }
        });
    }

    /**
     * 获取验证码
     * */
    public void getSmsCode(){
        getView().showProgress(getView().getLoadingDialog());
        // Only the phone number is needed to request a code. It is read from the view at the
        // moment of the call.
        iLoginModel.getSms(getView().getPhoneNumber(), new ILoginListener.GetSms() {
            @Override
            public void onGetSmsSuccess(String result) {

            }

            @Override
            public void onGetSmsFaild(String s, int id) {

            }
        });
    }
}
