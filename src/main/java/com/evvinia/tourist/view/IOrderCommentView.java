/*
 * Feeds an order review. It supplies the order number, five float scores, the text and a picture
 * string, and receives order detail, image upload and comment results.
 */
package com.evvinia.tourist.view;

import android.net.Uri;

import com.evvinia.tourist.bean.OrderDetailData;

public interface IOrderCommentView {
    /**
     * 获取订单详情
     * @param orderDetailData 返回信息
     */
    void orderDetailSuccess(OrderDetailData orderDetailData);
    void  orderDetailError(String msg);
    /**
     * 上传图片
     * @param url 返回信息
     */
    void  uploadSuccess(String url, Uri uri);
    void  uploadError(String msg);
    /**
     * 订单评论
     * @param msg 返回信息
     */
    void  commentSuccess(String msg);
    void  commentError(String msg);

    void showProgress();

    void hideProgress();

    String getOrderNumber();

    float getTicketPurchaseScore();

    float getScenicServiceScore();

    float getServiceAttitudeScore();

    float getPlayExperienceScore();

    float getCostPerformanceScore();

    String getContent();

    /**
     * Pictures are returned as one String, not as a list.
     */
    String getPics();
}
