/*
 * Handles the exchange request screen with the same flow as the return screen. It adds one input,
 * the value from getAddress, which is read from the view together with the order id, reason, text
 * and images. Pictures go up one file per uploadPic call, and results from the
 * ShopOrderGoodsChangeModelImpl come back through callbacks that do nothing once the view is
 * detached.
 */
package com.evvinia.tourist.presenter.shop;

import com.evvinia.tourist.base.BasePresenter;
import com.evvinia.tourist.listener.IReportListener;
import com.evvinia.tourist.listener.shop.IShopOrderListener;
import com.evvinia.tourist.model.shop.IShopOrderGoodsChangeModel;
import com.evvinia.tourist.model.shop.ShopOrderGoodsChangeModelImpl;
import com.evvinia.tourist.view.shop.IShopOrderGoodsChangeView;

import java.io.File;

/**
 * 商城模块售后换货界面Presenter层实现层
 */
public class ShopOrderGoodsChangePresenter extends BasePresenter<IShopOrderGoodsChangeView> {

    private IShopOrderGoodsChangeView mShopOrderGoodsChangeView;
    private IShopOrderGoodsChangeModel mShopOrderGoodsChangeModel;

    public ShopOrderGoodsChangePresenter(IShopOrderGoodsChangeView shopOrderGoodsChangeView) {
        mShopOrderGoodsChangeView = shopOrderGoodsChangeView;
        mShopOrderGoodsChangeModel = new ShopOrderGoodsChangeModelImpl();
    }

    /**
     * 提交换货申请
     */
    public void subGoodsChange() {
        // The five arguments are read from the view when this runs, so the request carries
        // whatever the screen holds at that moment. Both callbacks hide the progress dialog before
        // reporting the outcome.
        mShopOrderGoodsChangeModel.subGoodsChange(getView().getOrderId(), getView().getReason(), getView().getAddress(), getView().getContent(), getView().getImages(), new IShopOrderListener.OnSubGoodsChangeListener() {
            @Override
            public void onSubGoodsChangeSuccess() {
                if (isViewAttached()) {
                    getView().hideProgress();
                    getView().subGoodsChangeSuccess();

                }
            }

            @Override
            public void onSubGoodsChangeError(String error) {
                if (isViewAttached()) {
                    getView().hideProgress();
                    getView().subGoodsChangeError(error);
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
        // With isHideProgress false, the dialog stays showing after either callback, so a later
        // call or the view has to hide it.
        getView().showProgress(getView().getLoadingDialog());
        mShopOrderGoodsChangeModel.uploadPicture(file, new IReportListener.UpLoadPicListener() {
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
                // Errors pass through the same isHideProgress check before the message reaches
                // uploadError.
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
