/*
 * Declares payment calls keyed by an order id. They are payAli, payWx and a query for whether
 * payment succeeded, each with its own listener.
 */
package com.evvinia.tourist.model;

import com.evvinia.tourist.listener.ICommodityPlaceOrderListener;

public interface ICommodityPlaceOrderModel {

    void payAli(String orderId,ICommodityPlaceOrderListener.OnCreateAliPayListener onCreateAliPayListener);

    void payWx(String orderId,ICommodityPlaceOrderListener.OnCreateWxPayListener onCreateWxPayListener);

    void payIsSeccuss(String orderId,ICommodityPlaceOrderListener.OnPayIsSeccussListener onPayIsSeccussListener);


}
