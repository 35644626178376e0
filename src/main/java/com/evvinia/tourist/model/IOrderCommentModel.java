/*
 * Declares loading order details and uploading a picture File through an IReportListener callback.
 * It also declares submitting a comment with text, five float scores and a picture string.
 */
package com.evvinia.tourist.model;

import com.evvinia.tourist.listener.IOrderCommentListener;
import com.evvinia.tourist.listener.IReportListener;

import java.io.File;

public interface IOrderCommentModel {

    void orderDetailInfo(String userId, IOrderCommentListener.OrderDetailListener orderDetailListener);

    void uploadPicture(File cover, IReportListener.UpLoadPicListener upLoadPicListener);

    void comment(String orderId, String content, float productScore, float surroundingScore, float expressScore, float merchantScore, float commodityScore, String commentPic, IOrderCommentListener.orderCommentListener orderCommentListener);
}
