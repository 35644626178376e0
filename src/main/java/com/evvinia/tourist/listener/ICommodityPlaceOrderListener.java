/*
 * Callbacks for paying an order: creating a WeChat Pay order, creating an Alipay order, and
 * checking the payment status, which returns a LineOrderBean. Each has a success method with the
 * bean and an error method with a message.
 */
package com.evvinia.tourist.listener;

import com.evvinia.tourist.bean.AlipayBean;
import com.evvinia.tourist.bean.LineOrderBean;
import com.evvinia.tourist.bean.WechatPayBean;

public class ICommodityPlaceOrderListener {

    /**
     * 创建微信支付
     */
    public interface OnCreateWxPayListener{
        void onCreateWxPaySuccess(WechatPayBean data);
        void onCreateWxPayError(String message);
    }

    /**
     * 创建支付宝支付
     */
    public interface OnCreateAliPayListener{
        void onCreateAliPaySuccess(AlipayBean data);
        void onCreateAliPayError(String message);
    }

    /**
     * 校验支付状态
     */
    public interface OnPayIsSeccussListener {
        void onPayIsSeccussOver(LineOrderBean data);
        void onPayIsSeccussError(String message);
    }

}
