/*
 * Drives a commodity detail screen. It loads the detail, creates an order, and adds or removes a
 * favourite by passing view data and the current user id from UserUtil to a
 * CommodityDetailModelImpl. Every action runs the same way: it shows the view's loading dialog,
 * then calls the model with an anonymous listener. That listener hides the progress and passes the
 * bean or message to the view. The listener acts only while isViewAttached() is true, so a result
 * that arrives after the view detaches is dropped and the dialog is not hidden.
 */
package com.evvinia.tourist.presenter;

import com.evvinia.tourist.MyApplication;
import com.evvinia.tourist.base.BasePresenter;
import com.evvinia.tourist.bean.CommodityDetailBean;
import com.evvinia.tourist.bean.CreateLineOrderBean;
import com.evvinia.tourist.listener.ICommodityDetailListener;
import com.evvinia.tourist.model.CommodityDetailModelImpl;
import com.evvinia.tourist.model.ICommodityDetailModel;
import com.evvinia.tourist.untils.UserUtil;
import com.evvinia.tourist.view.ICommodityDetailView;

import java.math.BigDecimal;

public class CommodityDetailPresenter extends BasePresenter<ICommodityDetailView> {
    /**
     * Set once by the constructor. Only getCommodityDetailInfo reads the commodity id through this
     * reference; the other methods use getView().
     */
    private ICommodityDetailView iCommodityDetailView;
    private ICommodityDetailModel iCommodityDetailModel;
    public CommodityDetailPresenter(ICommodityDetailView iCommodityDetailView) {
        this.iCommodityDetailView=iCommodityDetailView;
        iCommodityDetailModel=new CommodityDetailModelImpl();
    }

    //获取商品详情
    public void getCommodityDetailInfo(){
        // The dialog comes from the view and is shown before the request, so both callbacks must
        // hide it.
        getView().showProgress(getView().getLoadingDialog());
        // The user id is read from the application instance at call time, so each request uses
        // whatever user id UserUtil returns at that moment.
        iCommodityDetailModel.getCommodityDetailInfo(iCommodityDetailView.getCommodityId(), UserUtil.getUserIdStr(MyApplication.instance), new ICommodityDetailListener.OnGetCommodityDetailInfo() {
            @Override
            public void onGetCommodityDetailInfoSuccess(CommodityDetailBean commodityDetailBean) {
                // Skips the view calls once the view is no longer attached, including hiding the
                // progress.
                if(isViewAttached()){
                    getView().hideProgress();
                    getView().onGetCommodityDetailInfoSuccess(commodityDetailBean);
                }
            }

            @Override
            public void onGetCommodityDetailInfoError(String msg) {
                if(isViewAttached()){
                    getView().hideProgress();
                    getView().onGetCommodityDetailInfoError(msg);
                }
            }
        });
    }

    //创建订单
    public void createOrder(String departureDate, long travelLineId, int adultNumber, int childNumber, BigDecimal totalPrice, String concatName, String contactPhone, String remark) {
        // Every order field arrives as an argument and goes to the model unchanged, along with the
        // user id. Nothing here checks head counts, price or contact fields before the request is
        // sent.
        getView().showProgress(getView().getLoadingDialog());
        iCommodityDetailModel.createOrder(UserUtil.getUserIdStr(MyApplication.instance), departureDate,  travelLineId,
                 adultNumber,  childNumber,  totalPrice,  concatName,  contactPhone,  remark,
                new ICommodityDetailListener.OnCreateOrderListener() {
            @Override
            public void onCreateOrderSuccess(CreateLineOrderBean createLineOrderBean) {
                if(isViewAttached()){
                    getView().hideProgress();
                    getView().onCreateOrderSuccess(createLineOrderBean);
                }
            }

            @Override
            public void onCreateOrderError(String msg) {
                if(isViewAttached()){
                    getView().hideProgress();
                    getView().onCreateOrderError(msg);
                }

            }
        });
    }

    // 收藏
    public void lineCollect() {
        getView().showProgress(getView().getLoadingDialog());
        // Collecting and cancelling share the model's lineCollect call. True here asks for the
        // line to be added as a favourite.
        iCommodityDetailModel.lineCollect(UserUtil.getUserIdStr(MyApplication.instance), getView().getCommodityId(), true, new ICommodityDetailListener.OnLineCollectListener() {
            @Override
            public void onLineCollectSuccess(String msg) {
                if(isViewAttached()){
                    getView().hideProgress();
                    getView().onLineCollectSuccess(msg);
                }
            }

            @Override
            public void onLineCollectError(String msg) {
                if(isViewAttached()){
                    getView().hideProgress();
                    getView().onLineCollectError(msg);
                }
            }
        });
    }
    // 取消收藏
    public void lineCollectCancel() {
        getView().showProgress(getView().getLoadingDialog());
        // Sends the same request with false. The listener routes results to the cancel-specific
        // view callbacks, so the view can tell the two outcomes apart.
        iCommodityDetailModel.lineCollect(UserUtil.getUserIdStr(MyApplication.instance), getView().getCommodityId(), false, new ICommodityDetailListener.OnLineCollectListener() {
            @Override
            public void onLineCollectSuccess(String msg) {
                if(isViewAttached()){
                    getView().hideProgress();
                    getView().onLineCollectCancelSuccess(msg);
                }
            }

            @Override
            public void onLineCollectError(String msg) {
                if(isViewAttached()){
                    getView().hideProgress();
                    getView().onLineCollectCancelError(msg);
                }
            }
        });
    }


}
