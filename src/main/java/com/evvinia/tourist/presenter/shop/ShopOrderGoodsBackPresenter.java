/*
 * Handles the return request screen. It uploads pictures one file per call, and it submits the
 * request with the order id, reason, text and image list read from the view. Both steps go through
 * a ShopOrderGoodsBackModelImpl made in the constructor. Results come back through callbacks that
 * act only while the view is still attached.
 */
package com.evvinia.tourist.presenter.shop;

import com.evvinia.tourist.base.BasePresenter;
import com.evvinia.tourist.listener.IReportListener;
import com.evvinia.tourist.listener.shop.IShopOrderListener;
import com.evvinia.tourist.model.shop.IShopOrderGoodsBackModel;
import com.evvinia.tourist.model.shop.ShopOrderGoodsBackModelImpl;
import com.evvinia.tourist.view.shop.IShopOrderGoodsBackView;

import java.io.File;

/**
 * 商城模块售后退货界面Presenter层实现层
 */
public class ShopOrderGoodsBackPresenter extends BasePresenter<IShopOrderGoodsBackView> {

    private IShopOrderGoodsBackView mShopOrderGoodsBackView;
    private IShopOrderGoodsBackModel mShopOrderGoodsBackModel;

    public ShopOrderGoodsBackPresenter(IShopOrderGoodsBackView shopOrderGoodsBackView) {
        mShopOrderGoodsBackView = shopOrderGoodsBackView;
        mShopOrderGoodsBackModel = new ShopOrderGoodsBackModelImpl();
    }

    /**
     * 提交退货申请
     */
    public void subGoodsBack() {
        getView().showProgress(getView().getLoadingDialog());
        // All four inputs are read from the view at the moment of submission, so whatever the
        // screen holds then, including its image list, is what gets sent.
        mShopOrderGoodsBackModel.subGoodsBack(getView().getOrderId(), getView().getReason(), getView().getContent(), getView().getImages(), new IShopOrderListener.OnSubGoodsBackListener() {
            @Override
            public void onSubGoodsBackSuccess() {
                if (isViewAttached()) {
                    getView().hideProgress();
                    getView().subGoodsBackSuccess();
                }
            }

            @Override
            public void onSubGoodsBackError(String error) {
                if (isViewAttached()) {
                    getView().hideProgress();
                    getView().subGoodsBackError(error);
                }
            }
        });
    }

    /**
     * 上传图片
     *
     * @param file
     */
    public void uploadPic(File file, boolean isHideProgress) {
        // The dialog is always shown here but hidden in the callbacks only when isHideProgress is
        // true. With false it stays up after the upload ends, and the caller or view must hide it
        // later.
        getView().showProgress(getView().getLoadingDialog());
        mShopOrderGoodsBackModel.uploadPicture(file, new IReportListener.UpLoadPicListener() {
            @Override
            public void UpLoadPicSuccess(String url) {
                if (isViewAttached()) {
                    if (isHideProgress) {//隐藏菊花
                        getView().hideProgress();
                    }
                    getView().uploadSuccess(url);
                }
            }

            @Override
            public void UpLoadPicError(String error) {
                // Failure follows the same rule as success: the dialog is hidden only if asked,
                // then the error text goes to uploadError.
                if (isViewAttached()) {
                    if (isHideProgress) {//隐藏菊花
                        getView().hideProgress();
                    }
                    getView().uploadError(error);
                }
            }
        });
    }
}
