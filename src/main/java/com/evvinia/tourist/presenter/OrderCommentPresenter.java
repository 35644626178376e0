/*
 * Backs an order review: it loads the order's details, uploads review pictures one file per call
 * and submits the review text, five scores and a picture list. All of these are keyed by the order
 * number the view supplies. Each call reads its inputs from the view when it starts and passes the
 * model's outcome on only while a view is attached.
 */
package com.evvinia.tourist.presenter;

import android.net.Uri;

import com.evvinia.tourist.base.BasePresenter;
import com.evvinia.tourist.bean.OrderDetailData;
import com.evvinia.tourist.listener.IOrderCommentListener;
import com.evvinia.tourist.listener.IReportListener;
import com.evvinia.tourist.model.IOrderCommentModel;
import com.evvinia.tourist.model.OrderCommentModelImpl;
import com.evvinia.tourist.view.IOrderCommentView;

import java.io.File;

public class OrderCommentPresenter extends BasePresenter<IOrderCommentView> {

    IOrderCommentView iOrderCommentView;
    IOrderCommentModel iOrderCommentModel;

    public OrderCommentPresenter(IOrderCommentView iOrderCommentView) {
        this.iOrderCommentView = iOrderCommentView;
        iOrderCommentModel = new OrderCommentModelImpl();
    }

    /**
     * Progress is shown before the upload starts, and both callbacks hide it again, though only if
     * the view is still attached.
     */
    public void uploadPic(File file, final Uri uri) {
        getView().showProgress();
        iOrderCommentModel.uploadPicture(file, new IReportListener.UpLoadPicListener() {
            // The final uri is carried through unchanged so the view can pair the returned message
            // with the picture it belongs to.
            @Override
            public void UpLoadPicSuccess(String message) {
                if (isViewAttached()) {
                    getView().hideProgress();
                    getView().uploadSuccess(message,uri);
                }
            }

            @Override
            public void UpLoadPicError(String message) {
                if (isViewAttached()) {
                    getView().hideProgress();
                    getView().uploadError(message);
                }
            }
        });
    }

    /**
     * Uses the same getOrderNumber() as comment(), so the details shown and the review sent refer
     * to one order.
     */
    public void orderInfo() {
        iOrderCommentModel.orderDetailInfo(getView().getOrderNumber(), new IOrderCommentListener.OrderDetailListener() {
            @Override
            public void onOrderDetailSuccess(OrderDetailData orderDetailData) {
                if (isViewAttached()) {
                    getView().orderDetailSuccess(orderDetailData);
                }
            }

            @Override
            public void onOrderDetailError(String message) {
                if (isViewAttached()) {
                    getView().orderDetailError(message);
                }
            }
        });
    }

    /**
     * Order number, content, the five scores and the pictures are read from the view in one pass
     * at call time, so later edits are not sent. Unlike uploadPic, this call shows no progress
     * indicator.
     */
    public void comment() {
        iOrderCommentModel.comment(getView().getOrderNumber(), getView().getContent(),
                getView().getScenicServiceScore(), getView().getPlayExperienceScore(), getView().getTicketPurchaseScore() ,
                getView().getCostPerformanceScore(), getView().getServiceAttitudeScore(), getView().getPics(),
                new IOrderCommentListener.orderCommentListener() {
            @Override
            public void commentSuccess(String message) {
                if (isViewAttached()) {
                    getView().commentSuccess(message);
                }
            }

            @Override
            public void commentError(String message) {
                if (isViewAttached()) {
                    getView().commentError(message);
                }
            }
        });
    }
}
