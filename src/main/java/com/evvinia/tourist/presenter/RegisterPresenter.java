/*
 * Runs the sign-up screen's three requests against a RegisterModelImpl: sending an SMS code,
 * registering with phone, password and that code, and logging in with phone and password. Every
 * method shows the view's loading dialog first and reads its inputs from the view at that moment.
 * Each listener hides the dialog and reports the outcome only while the view is attached, so a
 * closed screen gets neither call.
 */
package com.evvinia.tourist.presenter;

import com.evvinia.tourist.base.BasePresenter;
import com.evvinia.tourist.listener.IRegisterListener;
import com.evvinia.tourist.model.IRegisterModel;
import com.evvinia.tourist.model.RegisterModelImpl;
import com.evvinia.tourist.view.IRegisterView;

public class RegisterPresenter extends BasePresenter<IRegisterView> {

    private IRegisterView iRegisterView;
    private IRegisterModel iRegisterModel;

    public RegisterPresenter(IRegisterView iRegisterView) {

        this.iRegisterView = iRegisterView;

        iRegisterModel = new RegisterModelImpl();
    }

    public void register(){
        getView().showProgress(getView().getLoadingDialog());

        // Phone number, password and SMS code are all read from the view. The SMS code is not kept
        // from getSmsCode, so whatever the view holds at this moment is sent.
        iRegisterModel.register(getView().getPhoneNumber(), getView().getPwd(),
                getView().getSmsCode(), new IRegisterListener.Register() {
                    @Override
                    public void onRegisterSuccess(String message) {
                        if(isViewAttached()){
                            getView().hideProgress();
                            getView().onRegisterSuccess(message);
                        }
                    }

                    @Override
                    public void onRegisterFaild(String message) {
                        if(isViewAttached()){
                            getView().hideProgress();
                            getView().onRegisterFaild(message);
                        }
                    }
                });
    }

    public void getSmsCode(){
        getView().showProgress(getView().getLoadingDialog());
        iRegisterModel.getSms(getView().getPhoneNumber(), new IRegisterListener.GetSms() {
            @Override
            public void onGetSmsSuccess(String message) {
                if(isViewAttached()){
                    getView().hideProgress();
                    getView().onGetSmsSuccess(message);
                }
            }

            @Override
            public void onGetSmsFaild(String message) {
                if(isViewAttached()){
                    getView().hideProgress();
                    getView().onGetSmsFaild(message);
                }
            }
        });
    }

    public void pwdLogin(){
        getView().showProgress(getView().getLoadingDialog());
        // Logs in with the same phone number and password fields used for registration. Results go
        // to onPwdLoginSuccess and onPwdLoginFaild, kept apart from the registration callbacks.
        iRegisterModel.PwdLogin(getView().getPhoneNumber(), getView().getPwd(), new IRegisterListener.PwdLogin() {
            @Override
            public void onLoginSuccess(String message) {
                if(isViewAttached()){
                    getView().hideProgress();
                    getView().onPwdLoginSuccess(message);
                }
            }

            @Override
            public void onLoginFaild(String message) {
                if(isViewAttached()){
                    getView().hideProgress();
                    getView().onPwdLoginFaild(message);
                }
            }
        });
    }
}
