/*
 * Starts payment for an order and checks its outcome. It reads the order number from the view and
 * asks a CommodityPlaceOrderModelImpl for WeChat Pay data, Alipay data or the payment result. Each
 * call shows the view's loading dialog first. Its listener hides the dialog and forwards the bean
 * or error text only while the view is attached. The three methods are independent, and nothing
 * here enforces that payIsSeccuss runs after a payment call.
 */
package com.evvinia.tourist.presenter;

import com.evvinia.tourist.base.BasePresenter;
import com.evvinia.tourist.bean.AlipayBean;
import com.evvinia.tourist.bean.LineOrderBean;
import com.evvinia.tourist.bean.WechatPayBean;
import com.evvinia.tourist.listener.ICommodityPlaceOrderListener;
import com.evvinia.tourist.model.CommodityPlaceOrderModelImpl;
import com.evvinia.tourist.model.ICommodityPlaceOrderModel;
import com.evvinia.tourist.view.ICommodityPlaceOrderView;

public class CommodityPlaceOrderPresenter extends BasePresenter<ICommodityPlaceOrderView> {
    private ICommodityPlaceOrderView iCommodityPlaceOrderView;
    private ICommodityPlaceOrderModel iCommodityPlaceOrderModel;

    public CommodityPlaceOrderPresenter(ICommodityPlaceOrderView iCommodityPlaceOrderView) {
        this.iCommodityPlaceOrderView = iCommodityPlaceOrderView;
        iCommodityPlaceOrderModel = new CommodityPlaceOrderModelImpl();
    }

    //微信支付
    public void payWx() {
        // Shown before the request. Both callbacks hide it, so any new outcome path must hide it
        // too.
        getView().showProgress(getView().getLoadingDialog());
        // The order number is read from the view at call time, so the view must already hold it
        // when this is called.
        iCommodityPlaceOrderModel.payWx(getView().getOrderNo(), new ICommodityPlaceOrderListener.OnCreateWxPayListener() {
            @Override
            public void onCreateWxPaySuccess(WechatPayBean wechatPayBean) {
                // If the view has detached, the result is dropped and hideProgress is not called
                // either.
                if (isViewAttached()) {
                    getView().hideProgress();
                    getView().onCreateWxPaySuccess(wechatPayBean);
                }
            }

            @Override
            public void onCreateWxPayError(String msg) {
                if (isViewAttached()) {
                    getView().hideProgress();
                    getView().onCreateWxPayError(msg);
                }

            }
        });
    }

    //支付宝支付
    public void payAli() {
        getView().showProgress(getView().getLoadingDialog());
        // Same flow as payWx, with the Alipay listener and bean type.
        iCommodityPlaceOrderModel.payAli(getView().getOrderNo(), new ICommodityPlaceOrderListener.OnCreateAliPayListener() {
            @Override
            public void onCreateAliPaySuccess(AlipayBean alipayBean) {
                if (isViewAttached()) {
                    getView().hideProgress();
                    getView().onCreateAliPaySuccess(alipayBean);
                }
            }

            @Override
            public void onCreateAliPayError(String msg) {
                if (isViewAttached()) {
                    getView().hideProgress();
                    getView().onCreateAliPayError(msg);
                }

            }
        });
    }
    //查询支付结果
    public void payIsSeccuss() {
        getView().showProgress(getView().getLoadingDialog());
        // This presenter does not inspect the returned LineOrderBean. It hands the bean to
        // payIsSuccessOver unchanged, and only errors go to payIsSuccessError.
        iCommodityPlaceOrderModel.payIsSeccuss(getView().getOrderNo(), new ICommodityPlaceOrderListener.OnPayIsSeccussListener() {
            @Override
            public void onPayIsSeccussOver(LineOrderBean lineOrderBean) {
                if (isViewAttached()) {
                    getView().hideProgress();
                    getView().payIsSuccessOver(lineOrderBean);
                }
            }

            @Override
            public void onPayIsSeccussError(String msg) {
                if (isViewAttached()) {
                    getView().hideProgress();
                    getView().payIsSuccessError(msg);
                }

            }
        });
    }
}
