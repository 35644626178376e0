/*
 * Holds callbacks for historical orders: an initial load and a load-more. Each delivers an
 * OrderData list with the total page count, or an error string.
 */
package com.evvinia.tourist.listener;

import com.evvinia.tourist.bean.OrderData;

import java.util.List;

/**
 * @classname: IOrderHistoryListener
 * @describe: 历史订单接口
 */
public class IOrderHistoryListener {
    public interface OrderHistoryListener {
        void onOrderHistorySuccess(List<OrderData> orderDataList, int totalPage);

        void onOrderHistoryError(String error);
    }

    public interface OrderHistoryMoreListener {
        void onOrderHistoryMoreSuccess(List<OrderData> orderDataList, int totalPage);

        void onOrderHistoryMoreError(String error);
    }
}
