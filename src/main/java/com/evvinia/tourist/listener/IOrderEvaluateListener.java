/*
 * Holds callbacks for orders awaiting evaluation: a first load and a load-more. Each delivers an
 * OrderData list with the total page count.
 */
package com.evvinia.tourist.listener;

import com.evvinia.tourist.bean.OrderData;

import java.util.List;

/**
 * @classname: IOrderEvaluateListener
 * @describe: 待评价订单
 */
public class IOrderEvaluateListener {
    public interface OrderEvaluateListener {
        void onOrderEvaluateSuccess(List<OrderData> orderData, int totalPage);

        void onOrderEvaluateError(String error);
    }

    public interface OrderEvaluateMoreListener {
        void onOrderEvaluateMoreSuccess(List<OrderData> orderDataList, int totalPage);

        void onOrderEvaluateMoreError(String error);
    }
}
