/*
 * Contract for the user's own order: load it, confirm it complete, and check by order number
 * whether payment succeeded, all through listeners.
 */
package com.evvinia.tourist.model.selftour;

import com.evvinia.tourist.listener.selftour.ISelfTourOrderListener;

public interface ISelfTourOrderMineModel {

    void loadOrderData(String orderId, ISelfTourOrderListener.OnLoadOrderDataListener listener);

    void confirmComplete(String orderId,ISelfTourOrderListener.OnConfirmCompleteListener listener);

    void payIsSeccuss(String orderNo, ISelfTourOrderListener.OnPayIsSuccessListener listener);

}
