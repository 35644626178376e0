package com.evvinia.tourist.view;

import com.evvinia.tourist.bean.OrderData;

import java.util.List;

/**
 * Order list contract for one status tab; getOrderStatus selects which orders are loaded.
 */
public interface IOrderTravelView {

    /**
     * 获取数据
     * @param data 返回数据
     * @param isReFresh isReFresh
     */
    void getDataSuccess(List<OrderData> data, int isReFresh);
    void getDataError(String msg);
    /**
     * 加载更多订单
     * @param data 数据实体
     */
    void getMoreDataSuccess(List<OrderData> data, int isReFresh);
    void getMoreDataError(String msg);

    String getUserId_2();

    int getOrderStatus();
}
