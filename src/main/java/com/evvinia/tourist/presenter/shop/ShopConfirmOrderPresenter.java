/*
 * Backs an order confirmation screen. It fetches the user's default delivery address, builds and
 * submits a new goods order, and checks whether an order has been paid. createOrder copies the
 * contact fields and every goods entry from the view into a request bean and sends it through the
 * model. Order creation and payment checks show the loading dialog and hide it in either callback
 * once the view is confirmed attached. The address lookup shows no dialog.
 */
package com.evvinia.tourist.presenter.shop;

import com.evvinia.tourist.MyApplication;
import com.evvinia.tourist.base.BasePresenter;
import com.evvinia.tourist.bean.shop.ShopDeliveryAddressBean;
import com.evvinia.tourist.bean.shop.ShopDownOrderGoodsBean;
import com.evvinia.tourist.bean.shop.ShopHttpCreateOrderBean;
import com.evvinia.tourist.bean.shop.ShopOrderIsPayBean;
import com.evvinia.tourist.listener.shop.IShopDeliveryAddressListener;
import com.evvinia.tourist.listener.shop.IShopOrderListener;
import com.evvinia.tourist.model.shop.IShopConfirmOrderModel;
import com.evvinia.tourist.model.shop.ShopConfirmOrderModelImpl;
import com.evvinia.tourist.untils.UserUtil;
import com.evvinia.tourist.view.shop.IShopConfirmOrderView;

import java.util.List;

public class ShopConfirmOrderPresenter extends BasePresenter<IShopConfirmOrderView> {

    private IShopConfirmOrderView mShopConfirmOrderView;
    private IShopConfirmOrderModel mShopConfirmOrderModel;

    public ShopConfirmOrderPresenter(IShopConfirmOrderView mShopConfirmOrderView) {
        this.mShopConfirmOrderView = mShopConfirmOrderView;
        this.mShopConfirmOrderModel = new ShopConfirmOrderModelImpl();
    }

    //查询默认收货地址
    public void loadDefaultDeliveryAddress() {
        // Only the success path reaches the view; the error callback has an empty body, so a
        // failed lookup leaves the view untouched.
        mShopConfirmOrderModel.loadDefaultDeliveryAddress(UserUtil.getUserIdStr(MyApplication.instance), new IShopDeliveryAddressListener.OnDefaultDeliveryAddressListener() {
            @Override
            public void onDefaultDeliveryAddressSuccess(ShopDeliveryAddressBean.RowsBean mData) {
                if (!isViewAttached()) {
                    return;
                }
                getView().loadDefaultDeliveryAddressSuccess(mData);
            }

            @Override
            public void onDefaultDeliveryAddressError(String e) {
            }
        });
    }

    //创建订单
    public void createOrder() {
        getView().showProgress(getView().getLoadingDialog());

        List<ShopDownOrderGoodsBean> goodsBeans = getView().getGoodsList();
        String userId = UserUtil.getUserIdStr(MyApplication.instance);

        String deliveryName = getView().getDeliveryName();
        String deliveryPhone = getView().getDeliveryPhone();
        String deliveryAddress = getView().getDeliveryAddress();

        // The bean carries the user id and the delivery name, phone and address as contact
        // details, read from the view at this point.
        ShopHttpCreateOrderBean bean = new ShopHttpCreateOrderBean();
        bean.setUserId(UserUtil.getUserIdStr(MyApplication.instance));
        bean.setContactsName(getView().getDeliveryName());
        bean.setContactsPhone(getView().getDeliveryPhone());
        bean.setContactsAddress(getView().getDeliveryAddress());
        // Each ShopDownOrderGoodsBean becomes one TouristGoodsOrderListBean holding only the goods
        // id, SKU id and count, appended in list order. An empty goods list yields an order
        // request with no items.
        for (int i = 0; i < goodsBeans.size(); i++) {
            ShopHttpCreateOrderBean.TouristGoodsOrderListBean bean1 = new ShopHttpCreateOrderBean.TouristGoodsOrderListBean();
            ShopDownOrderGoodsBean bean2 = goodsBeans.get(i);
            bean1.setGoodsId(bean2.getGoodsId());
            bean1.setGoodsSkuId(bean2.getGoodsSkuId());
            bean1.setNum(bean2.getNum());
            // Items go into the list returned by getTouristGoodsOrderList, so this loop relies on
            // that getter returning a non-null list held by the bean.
            bean.getTouristGoodsOrderList().add(bean1);
        }

        mShopConfirmOrderModel.createOrder(bean, new IShopOrderListener.OnCreateOrderListener() {
            @Override
            public void onCreateOrderSuccess(String mData) {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideProgress();
                getView().createOrderSuccess(mData);
            }

            @Override
            public void onCreateOrderError(String e) {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideProgress();
                getView().createOrderError(e);
            }
        });
    }

    /**
     * Unlike createOrder, this takes the order number from its caller instead of the view; the
     * model's ShopOrderIsPayBean goes to payIsSuccessOver unchanged.
     */
    public void payIsSeccuss(String orderNo) {
        getView().showProgress(getView().getLoadingDialog());
        mShopConfirmOrderModel.payIsSeccuss(orderNo, new IShopOrderListener.OnShopOrderPayOkListener() {
            @Override
            public void onShopOrderPayOkSuccess(ShopOrderIsPayBean mData) {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideProgress();
                getView().payIsSuccessOver(mData);

            }

            @Override
            public void onShopOrderPayOkError(String e) {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideProgress();
                getView().payIsSuccessError(e);
            }
        });
    }

}
