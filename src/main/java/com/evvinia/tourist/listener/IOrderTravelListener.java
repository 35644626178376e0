/*
 * Holds callbacks for orders awaiting travel: an initial load and a load-more. Each passes an
 * OrderData list with the total page count, or an error string.
 */
package com.evvinia.tourist.listener;

import com.evvinia.tourist.bean.OrderData;

import java.util.List;

/**
 * @classname: IOrderTravelListener
 * @describe: 待出行订单
 */
public class IOrderTravelListener {
    public interface OrderTravelListener {
        void onOrderTravelSuccess(List<OrderData> orderData, int totalPage);

        void onOrderTravelError(String error);
    }
    public interface OrderTravelMoreListener{
        void onOrderTravelMoreSuccess(List<OrderData> orderDataList, int totalPage);

        void onOrderTravelMoreError(String error);
    }
}
