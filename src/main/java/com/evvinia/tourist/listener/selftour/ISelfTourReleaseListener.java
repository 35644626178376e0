/*
 * Callbacks for publishing an item and for creating its order. Publishing reports success as a
 * String, and order creation reports success as a bean.
 */
package com.evvinia.tourist.listener.selftour;

import com.evvinia.tourist.bean.CreateLineOrderBean;

public class ISelfTourReleaseListener {

    /**发布导览*/
    public interface OnReleaseOrderListener{

        void onReleaseOrderError(String error);

        void onReleaseOrderSuccess(String success);

    }

    /**创建导览订单*/
    public interface OnCreateSfOrderListener{

        void onCreateSfOrderError(String error);

        /**
         * Success gives a CreateLineOrderBean rather than a type from the selftour bean package.
         */
        void onCreateSfOrderSuccess(CreateLineOrderBean lineOrderBean);

    }
}
