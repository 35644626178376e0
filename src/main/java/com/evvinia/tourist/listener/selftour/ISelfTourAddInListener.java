/*
 * Callbacks for submitting a sign-up order and for learning whether payment went through. The
 * payment pair takes no arguments, so a caller can tell the outcome only by which method runs.
 */
package com.evvinia.tourist.listener.selftour;

import com.evvinia.tourist.bean.selftour.SelfTourAddInOrderBean;

public class ISelfTourAddInListener {

    /**体验报名提交*/
    public interface OnSubAddInListener{

        void onSubAddInError(String error);

        /**
         * Success gives the created order bean.
         */
        void onSubAddInSuccess(SelfTourAddInOrderBean bean);

    }

    /**支付是否成功*/
    public interface OnPayIsSuccessListener{

        void onPayIsError();

        void onPayIsSuccess();

    }

}
