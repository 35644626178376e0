/*
 * Holds callbacks for orders awaiting payment. An initial load and a load-more both pass an
 * OrderData list plus the total page count, or an error string.
 */
package com.evvinia.tourist.listener;

import com.evvinia.tourist.bean.OrderData;

import java.util.List;

/**
 * @classname: IPayMoneyListener
 * @describe: 待付款接口
 */
public class IPayMoneyListener {
    public interface PayMoneyListener {
        void onPayMoneySuccess(List<OrderData> orderData, int totalPage);

        void onPayMoneyError(String error);
    }
    public interface PayMoneyMoreListener{
        void onPayMoneyMoreSuccess(List<OrderData> orderDataList, int totalPage);

        void onPayMoneyMoreError(String error);
    }
}
