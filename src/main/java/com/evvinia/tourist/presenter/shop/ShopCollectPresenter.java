/*
 * Lists and deletes the current user's collected shop goods. loadCollectData passes the user id
 * from UserUtil, read from the application instance, to the model. deleteCollect passes the goods
 * the view reports as selected. Each call shows the loading dialog first. Each callback returns
 * early when the view is detached; otherwise it hides the dialog, then reports the list, a bare
 * success or the error text.
 */
package com.evvinia.tourist.presenter.shop;

import com.evvinia.tourist.MyApplication;
import com.evvinia.tourist.base.BasePresenter;
import com.evvinia.tourist.bean.shop.ShopCollectListBean;
import com.evvinia.tourist.listener.shop.IShoppingCartListener;
import com.evvinia.tourist.model.shop.IShopCollectModel;
import com.evvinia.tourist.model.shop.ShopCollectModelImpl;
import com.evvinia.tourist.untils.UserUtil;
import com.evvinia.tourist.view.shop.IShopCollectView;

import java.util.List;

public class ShopCollectPresenter extends BasePresenter<IShopCollectView> {

    private IShopCollectView mShopCollectView;
    private IShopCollectModel mShopCollectModel;

    public ShopCollectPresenter(IShopCollectView mShopCollectView) {
        this.mShopCollectView = mShopCollectView;
        this.mShopCollectModel = new ShopCollectModelImpl();
    }

    //查询收藏列表
    public void loadCollectData() {
        getView().showProgress(getView().getLoadingDialog());
        // The user id is read at each call rather than stored, so each request carries whatever
        // UserUtil returns at that moment.
        mShopCollectModel.loadCollectData(UserUtil.getUserIdStr(MyApplication.instance), new IShoppingCartListener.OnLoadCollectGoodsListener() {
            @Override
            public void OnLoadCollectGoodsSuccess(List<ShopCollectListBean> mData) {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideProgress();
                getView().loadCollectDataSuccess(mData);
            }

            @Override
            public void OnLoadCollectGoodsError(String e) {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideProgress();
                getView().loadCollectDataError(e);
            }
        });
    }

    //删除收藏商品
    public void deleteCollect() {
        getView().showProgress(getView().getLoadingDialog());
        // The selection is read once when the delete starts. The success callback carries no data,
        // so the view receives no updated list from here.
        mShopCollectModel.deleteCollect(getView().getSelectedGoods(), new IShoppingCartListener.OnDeleteCollectListener() {
            @Override
            public void OnDeleteCollectSuccess() {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideProgress();
                getView().deleteCollectSuccess();
            }

            @Override
            public void OnDeleteCollectError(String e) {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideProgress();
                getView().deleteCollectError(e);
            }
        });
    }
}
