/*
 * Payment choice contract, where each result callback carries a message and getOrderNum names the
 * order to pay.
 */
package com.evvinia.tourist.view;

/**
 * Des    选择支付方式 界面接口
 */
public interface ISelectPayView {
    void paySuccess(String msg);

    void payError(String msg);

    String getOrderNum();
}
