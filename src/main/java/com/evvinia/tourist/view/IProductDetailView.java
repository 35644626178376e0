/*
 * Delivers ticket detail as a TicketRefundBean, or an error message.
 */
package com.evvinia.tourist.view;

import com.evvinia.tourist.bean.TicketRefundBean;

public interface IProductDetailView {

    /**
     * 查询门票详情
     * @param detailData 结果信息
     */
    void ProductDetailDataSuccess(TicketRefundBean detailData);
    void ProductDetailDataError(String msg);

}
