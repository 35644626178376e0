/*
 * Holds callbacks for submitting an order, with the result as a string, and for loading a list of
 * ScreenData. Both fail with an error string.
 */
package com.evvinia.tourist.listener;

import com.evvinia.tourist.bean.ScreenData;

import java.util.List;

/**
 * @classname: IOrderSubmitListener
 * @describe: 提交订单接口
 */
public class IOrderSubmitListener {
    public interface OrderSummitListener {
        void onOrderSummitSuccess(String result);

        void onOrderSummitError(String error);
    }

    public interface ScreenInfoListener {
        void onScreenInfoSuccess(List<ScreenData> screenDatas);

        void onScreenInfoError(String error);
    }
}
