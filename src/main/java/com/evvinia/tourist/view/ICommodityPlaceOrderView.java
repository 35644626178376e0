/*
 * Receives Alipay and WeChat Pay order beans and the result of a payment check, and supplies the
 * order number and progress hooks.
 */
package com.evvinia.tourist.view;

import com.evvinia.tourist.bean.AlipayBean;
import com.evvinia.tourist.bean.LineOrderBean;
import com.evvinia.tourist.bean.WechatPayBean;

public interface ICommodityPlaceOrderView {

    //  创建支付宝支付订单
    void onCreateAliPaySuccess(AlipayBean respose);
    void  onCreateAliPayError(String result);

    //  创建微信支付订单
    void onCreateWxPaySuccess(WechatPayBean respose);
    void  onCreateWxPayError(String result);

    //  确认支付是否成功
    void payIsSuccessOver(LineOrderBean orderBean);
    void payIsSuccessError(String result);


    void showProgress(String string);

    void hideProgress();

    String getLoadingDialog();

    String getOrderNo();
}
