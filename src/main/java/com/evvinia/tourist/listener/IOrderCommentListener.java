/*
 * Holds two callbacks: one delivers OrderDetailData for an order, and the other reports the result
 * of submitting a comment as a string.
 */
package com.evvinia.tourist.listener;

import com.evvinia.tourist.bean.OrderDetailData;

/**
 * @classname: IOrderCommentListener
 * @describe: 评价Listener
 */
public class IOrderCommentListener {
    public interface OrderDetailListener{
        void onOrderDetailSuccess(OrderDetailData orderDetailData);
        void onOrderDetailError(String error);
    }
    public interface orderCommentListener{
        void commentSuccess(String result);
        void commentError(String error);
    }
}
