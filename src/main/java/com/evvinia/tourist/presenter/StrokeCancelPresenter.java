/*
 * Cancels an order and uploads pictures through one StrokeCancelModelImpl created in the
 * constructor. cancelOrder reads the order number, refund cause, images and reason from the view
 * at call time, so whatever images the view holds at that moment are sent. Both methods show the
 * loading dialog before their request.
 */
package com.evvinia.tourist.presenter;

import com.evvinia.tourist.base.BasePresenter;
import com.evvinia.tourist.listener.IReportListener;
import com.evvinia.tourist.listener.IStrokeCancelListener;
import com.evvinia.tourist.model.IStrokeCancelModel;
import com.evvinia.tourist.model.StrokeCancelModelImpl;
import com.evvinia.tourist.view.IStrokeCancelView;

import java.io.File;

public class StrokeCancelPresenter extends BasePresenter<IStrokeCancelView> {
    private IStrokeCancelView iStrokeCancelView;
    private IStrokeCancelModel iStrokeCancelModel;

    public StrokeCancelPresenter(IStrokeCancelView iStrokeCancelView) {
        this.iStrokeCancelView = iStrokeCancelView;
        this.iStrokeCancelModel = new StrokeCancelModelImpl();
    }

    public void cancelOrder() {
        getView().showProgress(getView().getLoadingDialog());
        iStrokeCancelModel.cancelOrder(getView().getOrderNo(), getView().getRefundCaus(), getView().getImages(), getView().getReason(), new IStrokeCancelListener.OnCancelListener() {
            @Override
            public void onCancelSuccess(String msg) {
                if (isViewAttached()) {
                    // Progress is hidden before the result is delivered, so the view's success or
                    // error handler runs with the dialog already gone.
                    getView().hideProgress();
                    getView().cancelOrderSuccess(msg);
                }
            }

            @Override
            public void onCancelError(String msg) {
                if (isViewAttached()) {
                    getView().hideProgress();
                    getView().cancelOrderError(msg);
                }
            }

        });
    }

    /**
     * The dialog is always shown, but it is hidden on completion only when isHideProgress is true.
     * Passing false leaves it showing after this upload, and the caller must hide it later, for
     * example after the last of several uploads. On success the view gets the url returned for the
     * file.
     */
    public void uploadPic(File file, final boolean isHideProgress) {
        getView().showProgress(getView().getLoadingDialog());
        this.iStrokeCancelModel.uploadPicture(file, new IReportListener.UpLoadPicListener() {
            @Override
            public void UpLoadPicSuccess(String url) {
                if (isViewAttached()) {
                    if (isHideProgress) {
                        getView().hideProgress();
                    }
                    getView().uploadSuccess(url);
                }
            }

            @Override
            public void UpLoadPicError(String msg) {
                if (isViewAttached()) {
                    if (isHideProgress) {
                        getView().hideProgress();
                    }
                    getView().uploadError(msg);
                }
            }
        });
    }
}
