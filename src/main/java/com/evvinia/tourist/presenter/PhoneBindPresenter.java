/*
 * Drives phone binding in two steps. First it requests an SMS code for the phone number the view
 * holds. Then it submits that number with the view's union id and code, plus the SMS code the user
 * typed. Both steps go to a PhoneBindModelImpl and report back through listeners that forward to
 * the view only while it is attached. Neither step shows a progress dialog.
 */
package com.evvinia.tourist.presenter;

import com.evvinia.tourist.base.BasePresenter;
import com.evvinia.tourist.listener.IPhoneBindListener;
import com.evvinia.tourist.model.IPhoneBindModel;
import com.evvinia.tourist.model.PhoneBindModelImpl;
import com.evvinia.tourist.view.IPhoneBindView;

public class PhoneBindPresenter extends BasePresenter<IPhoneBindView> {

    IPhoneBindView iPhoneBindView ;
    IPhoneBindModel iPhoneBindModel ;

    public PhoneBindPresenter(IPhoneBindView iPhoneBindView){
        this.iPhoneBindView = iPhoneBindView ;

        iPhoneBindModel = new PhoneBindModelImpl() ;
    }

    public void getSmsCode(){
        iPhoneBindModel.getSms(getView().getPhoneNumber(), new IPhoneBindListener.GetSms() {
            @Override
            public void onGetSmsSuccess(String message) {
                if(isViewAttached()){
                    getView().onGetSmsSuccess(message);
                }
            }

            @Override
            public void onGetSmsFaild(String message) {
                if(isViewAttached()){
                    getView().onGetSmsFaild(message);
                }
            }
        });
    }

    /**
     * Only the SMS code comes in as an argument; phone, union id and code are read from the view
     * at call time. The model's SmsLogin listener is used, so a successful bind reaches the view
     * as onLoginSuccess and a failure as onLoginFaild.
     */
    public void bindPhone(String smsCode){
        iPhoneBindModel.changePhone(getView().getPhoneNumber(), getView().getUnionid(),
                getView().getCode(), smsCode, new IPhoneBindListener.SmsLogin() {
                    @Override
                    public void onLoginSuccess(String message) {
                        if(isViewAttached()){
                            getView().onLoginSuccess(message);
                        }
                    }

                    @Override
                    public void onLoginFaild(String message) {
                        if(isViewAttached()){
                            getView().onLoginFaild(message);
                        }
                    }
                });
    }
}
