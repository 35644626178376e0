/*
 * Drives the order detail screen. Each public method shows the view's loading dialog, passes the
 * order id or other inputs to a ShopOrderDetailModelImpl created in the constructor, and routes
 * the model's success or error callback to the matching view method. The order id is read from the
 * view when each action runs, so the view must be able to supply it at that moment. Every callback
 * first checks isViewAttached, because a reply can arrive after the screen has gone. It then hides
 * the progress dialog alongside reporting the result.
 */
package com.evvinia.tourist.presenter.shop;

import com.evvinia.tourist.MyApplication;
import com.evvinia.tourist.base.BasePresenter;
import com.evvinia.tourist.bean.shop.ShopOrderDetailBean;
import com.evvinia.tourist.listener.shop.IShopOrderListener;
import com.evvinia.tourist.listener.shop.IShoppingCartListener;
import com.evvinia.tourist.model.shop.IShopOrderDetailModel;
import com.evvinia.tourist.model.shop.ShopOrderDetailModelImpl;
import com.evvinia.tourist.untils.UserUtil;
import com.evvinia.tourist.view.shop.IShopOrderDetailView;

/**
 * 商城模块订单详情界面Presenter层实现层
 */
public class ShopOrderDetailPresenter extends BasePresenter<IShopOrderDetailView> {

    private IShopOrderDetailView mShopOrderDetailView;
    /**
     * Built once per presenter, this model performs the requests for all five actions below.
     */
    private IShopOrderDetailModel mShopOrderDetailModel;

    public ShopOrderDetailPresenter(IShopOrderDetailView shopOrderDetailView) {
        mShopOrderDetailView = shopOrderDetailView;
        mShopOrderDetailModel = new ShopOrderDetailModelImpl();
    }

    /**
     * 加载订单详情数据
     */
    public void loadOrderDetailData() {
        getView().showProgress(getView().getLoadingDialog());
        // On success the bean is handed to the view before the dialog is hidden; the error path
        // hides the dialog first and then reports the message.
        mShopOrderDetailModel.loadOrderDetailData(getView().getOrderId(), new IShopOrderListener.OnLoadOrderDetailDataListener() {
            @Override
            public void onLoadOrderDetailDataSuccess(ShopOrderDetailBean bean) {
                if (isViewAttached()) {
                    getView().loadOrderDetailDataSuccess(bean);
                    getView().hideProgress();
                }
            }

            @Override
            public void onLoadOrderDetailDataError(String error) {
                if (isViewAttached()) {
                    getView().hideProgress();
                    getView().loadOrderDetailDataError(error);
                }
            }
        });
    }

    /**
     * 再次购买
     *
     * @param garageId
     * @param garageType
     */
    public void reBuy(String garageId, String garageType) {
        getView().showProgress(getView().getLoadingDialog());
        // The current user id comes from UserUtil using the application instance. The model gets
        // it together with the two ids and the fixed argument 1, and answers through the
        // shopping-cart add listener.
        mShopOrderDetailModel.reBuy(UserUtil.getUserIdStr(MyApplication.instance), garageId, garageType, 1, new IShoppingCartListener.OnAddGoodsCartListener() {
            @Override
            public void onAddGoodsCartSuccess() {
                if (isViewAttached()) {
                    getView().reBuySuccess();
                    getView().hideProgress();
                }
            }

            @Override
            public void onAddGoodsCartError(String error) {
                if (isViewAttached()) {
                    getView().reBuyError(error);
                    getView().hideProgress();
                }
            }
        });
    }


    public void confirmReceipt() {
        getView().showProgress(getView().getLoadingDialog());
        // The order id is read from the view rather than taken as a parameter, so this acts on
        // whichever order the screen currently holds.
        mShopOrderDetailModel.confirmReceipt(getView().getOrderId(), new IShopOrderListener.OnConfirmReceiptListener() {
            @Override
            public void OnConfirmReceiptSuccess() {
                if (isViewAttached()) {
                    getView().hideProgress();
                    getView().confirmReceiptSuccess();
                }
            }

            @Override
            public void OnConfirmReceiptError(String error) {
                if (isViewAttached()) {
                    getView().hideProgress();
                    getView().confirmReceiptError(error);
                }
            }
        });
    }


    /**
     * 取消售后申请
     *
     * @param orderId
     */
    public void cancelSubAsk(String orderId, int type) {
        // Maps the caller's type to the status code sent to the model: type 2 gives states 1, and
        // any other value, including unexpected ones, gives states 2.
        int states;//售后订单状态转取消状态
        if (type == 2) {//换货
            states = 1;
        } else {//退货
            states = 2;
        }
        // Unlike the other actions here, the order id comes from the parameter, not from the view.
        mShopOrderDetailModel.cancelSubAsk(orderId, states, new IShopOrderListener.OnCancelSubAskListener() {
            @Override
            public void onCancelSubAskSuccess() {
                if (isViewAttached()) {
                    getView().hideProgress();
                    getView().cancelSubAskSuccess();
                }
            }

            @Override
            public void onCancelSubAskError(String error) {
                if (isViewAttached()) {
                    getView().hideProgress();
                    getView().cancelSubAskError(error);
                }
            }
        });
    }

    /**
     * 删除订单操作
     */
    public void deleteOrder() {
        getView().showProgress(getView().getLoadingDialog());
        // Deletion uses the view's current order id; after deleteOrderSuccess the view decides
        // what happens to the screen.
        mShopOrderDetailModel.deleteOrder(getView().getOrderId(), new IShopOrderListener.OnDeleteOrderListener() {
            @Override
            public void OnDeleteOrderSuccess() {
                if (isViewAttached()) {
                    getView().hideProgress();
                    getView().deleteOrderSuccess();
                }
            }

            @Override
            public void OnDeleteOrderError(String error) {
                if (isViewAttached()) {
                    getView().hideProgress();
                    getView().deleteOrderError(error);
                }
            }
        });
    }



}
