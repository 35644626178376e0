package com.evvinia.tourist.listener;

import com.evvinia.tourist.bean.TicketRefundBean;

/**
 * @classname: IProductDetailListener
 * @describe: 商品详情接口
 */
public class IProductDetailListener {

    /**
     * Product detail arrives as a TicketRefundBean.
     */
    public interface ProductDetailDataListener {
        void onGetDataSuccess(TicketRefundBean ticketRefundBean);

        void onGetDataError(String error);
    }
}
