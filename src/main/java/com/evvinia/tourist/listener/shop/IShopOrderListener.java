/*
 * Thirteen nested callback pairs cover the shop order flow: creating orders, listing them and
 * checking payment, viewing details, canceling, confirming receipt, deleting, handling returns and
 * exchanges, and reviews. Failure always comes as a String. Success gives a bean for loads, a
 * String for creating an order and submitting a review, and no argument for the other actions.
 */
package com.evvinia.tourist.listener.shop;

import com.evvinia.tourist.bean.shop.ShopOrderAssessDetailBean;
import com.evvinia.tourist.bean.shop.ShopOrderDetailBean;
import com.evvinia.tourist.bean.shop.ShopOrderIsPayBean;
import com.evvinia.tourist.bean.shop.ShopOrderListBean;
import com.evvinia.tourist.bean.shop.ShopRefundOrderListBean;

public class IShopOrderListener {

    /**生成客户端订单*/
    public interface OnCreateOrderListener{

        void onCreateOrderError(String error);

        /**
         * Order creation reports success as a String rather than a bean.
         */
        void onCreateOrderSuccess(String success);

    }

    /**退货商品发货信息修改*/
    public interface OnSubGoodsBackListener{

        void onSubGoodsBackError(String error);

        /**
         * Success takes no argument.
         */
        void onSubGoodsBackSuccess();

    }

    /**换货商品发货信息修改*/
    public interface OnSubGoodsChangeListener{

        void onSubGoodsChangeError(String error);

        /**
         * Exchange success also takes no argument.
         */
        void onSubGoodsChangeSuccess();

    }

    /**获取账号的所有订单数据*/
    public interface OnLoadOrderListListener{

        /**
         * These methods start with a capital O, and implementers must use the same case.
         */
        void OnLoadOrderListError(String error);

        void OnLoadOrderListSuccess(ShopOrderListBean shopOrderListBean);

    }

    /**获取账号的所有订单支付状态*/
    public interface OnShopOrderPayOkListener{

        void onShopOrderPayOkError(String error);

        /**
         * Payment state arrives as a ShopOrderIsPayBean.
         */
        void onShopOrderPayOkSuccess(ShopOrderIsPayBean shopOrderIsPayBean);

    }

    /**获取账号的订单详情数据*/
    public interface OnLoadOrderDetailDataListener{

        void onLoadOrderDetailDataError(String error);

        /**
         * Detail success gives a ShopOrderDetailBean.
         */
        void onLoadOrderDetailDataSuccess(ShopOrderDetailBean shopOrderDetailBean);

    }

    /**取消订单*/
    public interface OnCancelOrderListener{

        /**
         * This method name is capitalized, and success takes no argument.
         */
        void OnCancelOrderError(String error);

        void OnCancelOrderSuccess();

    }


    /**确认收货*/
    public interface OnConfirmReceiptListener{

        /**
         * Capitalized like the cancel pair, and success carries no data.
         */
        void OnConfirmReceiptError(String error);

        void OnConfirmReceiptSuccess();

    }

    /**取消提交申请*/
    public interface OnCancelSubAskListener{

        void onCancelSubAskError(String error);

        /**
         * Success takes no argument.
         */
        void onCancelSubAskSuccess();

    }

    /**删除订单*/
    public interface OnDeleteOrderListener{

        /**
         * Capitalized, and delete success carries no data.
         */
        void OnDeleteOrderError(String error);

        void OnDeleteOrderSuccess();

    }

    /**加载退换货订单*/
    public interface OnLoadRefundOrderDataListener{

        void onLoadRefundOrderDataError(String error);

        /**
         * Return and exchange orders load into their own list bean, separate from
         * ShopOrderListBean.
         */
        void onLoadRefundOrderDataSuccess(ShopRefundOrderListBean shopRefundOrderListBean);

    }

    /**删除退换货订单*/
    public interface OnDeleteRefundOrderListener{

        void onDeleteRefundOrderError(String error);

        /**
         * Success takes no argument.
         */
        void onDeleteRefundOrderSuccess();

    }

    /**加载评论详情*/
    public interface OnloadOrderAssessListener{

        void onloadOrderAssessError(String error);

        /**
         * The method names start with a lowercase onload.
         */
        void onloadOrderAssessSuccess(ShopOrderAssessDetailBean shopOrderAssessDetailBean);

    }

    /**提交评论详情*/
    public interface OnSubOrderAssessListener{

        void onSubOrderAssessError(String error);

        /**
         * Review submission reports success as a String, unlike the other actions in this class
         * that take no argument.
         */
        void onSubOrderAssessSuccess(String success);

    }

}
