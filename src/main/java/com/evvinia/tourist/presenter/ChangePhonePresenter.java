/*
 * Drives three account requests from a screen: asking for a verification code for a phone number,
 * switching the account to a new phone with that code, and cancelling an account. Each public
 * method shows the view's loading dialog and hands the input to a model built in the constructor.
 * It then answers through an anonymous listener that hides progress and passes the model's string
 * to the matching success or error method on the view. Each callback first checks
 * isViewAttached(), so a reply arriving after the view detaches changes nothing on screen.
 */
package com.evvinia.tourist.presenter;

import com.evvinia.tourist.base.BasePresenter;
import com.evvinia.tourist.listener.IChangePhoneListener;
import com.evvinia.tourist.model.ChangePhoneImpl;
import com.evvinia.tourist.model.IChangePhoneModel;
import com.evvinia.tourist.view.IChangePhoneView;

public class ChangePhonePresenter extends BasePresenter<IChangePhoneView> {
    IChangePhoneModel iChangePhoneModel;
    IChangePhoneView iChangePhoneView;

    public ChangePhonePresenter(IChangePhoneView iChangePhoneView) {
        this.iChangePhoneView = iChangePhoneView;
        // The model is created here rather than passed in, so every instance talks to a
        // ChangePhoneImpl.
        iChangePhoneModel = new ChangePhoneImpl();
    }

    public void getCode(String phone){
        // The view supplies its own loading dialog, which showProgress then displays until a
        // callback hides it.
        getView().showProgress( getView().getLoadingDialog() );
        iChangePhoneModel.changePhoneCode( phone, new IChangePhoneListener.ChangePhoneCodeListener() {
            @Override
            public void changePhoneCodeSuccess(String mCode) {
                if(isViewAttached()){
                    getView().hideProgress();
                    getView().getCodeSuccess( mCode );
                }
            }

            @Override
            public void changePhoneCodeError(String content) {
                if(isViewAttached()){
                    getView().hideProgress();
                    getView().getCodeError( content );
                }
            }
        } );
    }

    public void getChangePhone(String newPhone,String code , int userId){
        getView().showProgress( getView().getLoadingDialog() );

        iChangePhoneModel.changePhoneRequest( newPhone,code, userId, new IChangePhoneListener.ChangePhoneListener() {
            @Override
            public void changePhoneSuccess(String mNews) {
                if(isViewAttached()){
                    // Unlike getCode, the result reaches the view before the progress dialog is
                    // hidden.
                    getView().changePhoneSuccess( mNews );
                    getView().hideProgress();
                }
            }

            @Override
            public void changePhoneError(String content) {
                if(isViewAttached()){
                    getView().changePhoneError( content );
                    getView().hideProgress();

                }
            }
        } );
    }

    public void cancelAccount(String userId){
        getView().showProgress( getView().getLoadingDialog() );

        // userId is sent as a String here, while getChangePhone takes it as an int.
        iChangePhoneModel.cancelAccount( userId, new IChangePhoneListener.cancelAccountListener() {
            @Override
            public void cancelAccountSuccess(String mNews) {
                if(isViewAttached()){
                    getView().hideProgress();
                    getView().cancelAccountSuccess( mNews );
                }
            }

            @Override
            public void cancelAccountError(String content) {
                if(isViewAttached()){
                    getView().hideProgress();
                    getView().cancelAccountError( content );

                }

            }
        } );

    }
}
