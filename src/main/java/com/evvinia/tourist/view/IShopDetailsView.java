/*
 * Ticket product detail contract with three separate loads: shop detail, comments and tickets.
 * Each load has its own success and error callback. Ticket success also gets a total, while
 * comment success gets only the list. Here showProgress takes no message.
 */
package com.evvinia.tourist.view;

import com.evvinia.tourist.bean.ScenicCommentData;
import com.evvinia.tourist.bean.ShopDetailsData;
import com.evvinia.tourist.bean.TicketsBean;

import java.util.List;

/**
 * Des    门票商品详情界面接口
 */
public interface IShopDetailsView {
    void showProgress();

    void hideProgress();

    void RefreshShopDetailDataSuccess(ShopDetailsData data);

    void RefreshShopDetailDataError(String msg);

    void RefreshCommentDataSuccess(List<ScenicCommentData> data);

    void RefreshCommentDataError(String msg);

    void refreshTicketDataSuccess(List<TicketsBean> data, int total);

    void refreshTicketDataError(String msg);
}
