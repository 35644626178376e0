/*
 * Holds product detail callbacks for the details, a comment list and a ticket list. All three use
 * the names onGetDataSuccess and onGetDataError.
 */
package com.evvinia.tourist.listener;

import com.evvinia.tourist.bean.ScenicCommentData;
import com.evvinia.tourist.bean.ShopDetailsData;
import com.evvinia.tourist.bean.TicketsBean;

import java.util.List;

/**
 * @classname: IShopDetailsListener
 * @describe:获取商品详情
 */
public class IShopDetailsListener {
    public interface ShopDetailDataListener {
        void onGetDataSuccess(ShopDetailsData shopDetailsData);

        void onGetDataError(String error);
    }
    public interface ShopCommentDataListener {
        /**
         * This comment callback has no page count, unlike the one in
         * IShopDetailsAllCommentListener.
         */
        void onGetDataSuccess(List<ScenicCommentData> scenicCommentData);

        void onGetDataError(String error);
    }

    public interface TicketDataListener {
        void onGetDataSuccess( List<TicketsBean> ticketsBeans ,int totalPages);

        void onGetDataError(String error);
    }
}
