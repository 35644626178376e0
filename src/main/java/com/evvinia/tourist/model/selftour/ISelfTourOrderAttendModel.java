/*
 * Contract for an order the user attends: load its details by order id and confirm completion,
 * each through a listener.
 */
package com.evvinia.tourist.model.selftour;

import com.evvinia.tourist.listener.selftour.ISelfTourOrderListener;

public interface ISelfTourOrderAttendModel {

    void loadOrderData(String orderId,ISelfTourOrderListener.OnLoadOrderDataListener listener);

    void confirmComplete(String userId,ISelfTourOrderListener.OnConfirmCompleteListener listener);

}
