/*
 * Contract for joining a self-tour group: submit a join order with price and contact details, then
 * check by order number whether payment went through.
 */
package com.evvinia.tourist.model.selftour;

import com.evvinia.tourist.listener.selftour.ISelfTourAddInListener;

import java.math.BigDecimal;

public interface ISelfTourAddInModel {

    void subAddInGroup(String userId, String lineId, BigDecimal payMoney, String name, String age, String phone,
                       ISelfTourAddInListener.OnSubAddInListener listener);

    void payIsSeccuss(String orderNo,ISelfTourAddInListener.OnPayIsSuccessListener listener);

}
