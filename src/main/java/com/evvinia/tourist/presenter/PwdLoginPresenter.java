/*
 * Handles two login paths: account-and-password login, and a third-party login with openId,
 * nickname, avatar URL and gender. Both go to a PwdLoginModelImpl, and outcomes reach the view
 * through listener callbacks guarded by isViewAttached().
 */
package com.evvinia.tourist.presenter;

import com.evvinia.tourist.base.BasePresenter;
import com.evvinia.tourist.listener.IPwdLoginListener;
import com.evvinia.tourist.model.IPwdLoginModel;
import com.evvinia.tourist.model.PwdLoginModelImpl;
import com.evvinia.tourist.view.IPwdLoginView;

public class PwdLoginPresenter extends BasePresenter<IPwdLoginView> {

    private IPwdLoginView iPwdLoginView ;
    private IPwdLoginModel iPwdLoginModel ;

    public PwdLoginPresenter(IPwdLoginView iPwdLoginView){

        this.iPwdLoginView = iPwdLoginView ;

        iPwdLoginModel = new PwdLoginModelImpl() ;
    }

    public void pwdLogin(){
        // Account and password are read from the view when the call is made. The dialog is hidden
        // in both callbacks, but only if the view is still attached.
        getView().showProgress(getView().getLoadingDialog());
        iPwdLoginModel.PwdLogin(getView().getAccount(), getView().getPwd(), new IPwdLoginListener.Login() {
            @Override
            public void onLoginSuccess(String message) {
                if(isViewAttached()){
                    getView().hideProgress();
                    getView().onLoginSuccess(message);
                }
            }

            @Override
            public void onLoginFaild(String message) {
                if(isViewAttached()){
                    getView().hideProgress();
                    getView().onLoginFaild(message);
                }
            }
        });
    }

    public void tencentLogin(String openId, String nickname, String headImgUrl,
                             String gender){
        // No progress dialog is shown here. The success callback carries an integer code beside
        // the message and passes both to onTencentSuccess unchanged, leaving the view to act on
        // the code.
        iPwdLoginModel.tencentLogin(openId, nickname, headImgUrl, gender,
                new IPwdLoginListener.tencentLoginListener() {
                    @Override
                    public void ontencentLoginSuccess(String message,int code) {

                        if(isViewAttached()){
                            getView().onTencentSuccess(message,code);
                        }
                    }

                    @Override
                    public void ontencentLoginFaild(String message) {

                        if(isViewAttached()){
                            getView().onTencentError(message);
                        }
                    }
                });
    }
}
