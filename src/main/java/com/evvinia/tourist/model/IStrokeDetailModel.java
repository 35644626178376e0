/*
 * Declares one order-info lookup by a String order id.
 */
package com.evvinia.tourist.model;

import com.evvinia.tourist.listener.IStrokeDetailListener;

public interface IStrokeDetailModel {
    void getOrderInfo(String orderId, IStrokeDetailListener.OnStrokeOrderInfoListener listener);
}
