/*
 * Callbacks for order pages: loading attended-order data, confirming completion, and learning the
 * payment result. Errors are passed as Strings, except in the payment pair, whose methods take no
 * arguments.
 */
package com.evvinia.tourist.listener.selftour;

import com.evvinia.tourist.bean.selftour.SelfTourOrderAttendBean;

public class ISelfTourOrderListener {

    /**数据加载*/
    public interface OnLoadOrderDataListener{

        void onLoadOrderDataEroor(String error);

        /**
         * Load success gives a SelfTourOrderAttendBean.
         */
        void onLoadOrderDataSuccess(SelfTourOrderAttendBean attendBean);

    }

    /**确认完成*/
    public interface OnConfirmCompleteListener{

        void onConfirmCompleteError(String error);

        void onConfirmCompleteSuccess(String success);

    }

    /**支付是否成功*/
    public interface OnPayIsSuccessListener{

        /**
         * This has the same shape as the payment listener in ISelfTourAddInListener, but it is a
         * separate type, so one implementation does not satisfy both.
         */
        void onPayIsError();

        void onPayIsSuccess();

    }

}
