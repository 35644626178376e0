/*
 * Drives the shopping cart screen. Each public method hands a request to the cart model with an
 * anonymous listener and routes the model's success or error callback back to the view obtained
 * through getView(). Every callback first checks isViewAttached(), so a result that arrives after
 * the view is gone is dropped, including its hideProgress call. Loading and deleting show the
 * loading dialog before the request, while changing a quantity shows none.
 */
package com.evvinia.tourist.presenter.shop;

import com.evvinia.tourist.MyApplication;
import com.evvinia.tourist.base.BasePresenter;
import com.evvinia.tourist.bean.shop.ShoppingCartGoodsBean;
import com.evvinia.tourist.listener.shop.IShoppingCartListener;
import com.evvinia.tourist.model.shop.IShoppingCartModel;
import com.evvinia.tourist.model.shop.ShoppingCartModelImpl;
import com.evvinia.tourist.untils.UserUtil;
import com.evvinia.tourist.view.shop.IShoppingCartView;

import java.util.List;

public class ShoppingCartPresenter extends BasePresenter<IShoppingCartView> {

    private IShoppingCartModel mShoppingCartModel;
    private IShoppingCartView mShoppingCartView;

    public ShoppingCartPresenter(IShoppingCartView shoppingCartView){
        mShoppingCartView = shoppingCartView;
        // The model is created here, one per presenter, and it is the only data source the three
        // methods call.
        mShoppingCartModel = new ShoppingCartModelImpl();

    }

    /**
     * 加载商品数据列表
     */
    public void loadGoodsListData(){
        getView().showProgress(getView().getLoadingDialog());
        // The request is keyed by the current user's id string, which is read through the
        // application instance at call time.
        mShoppingCartModel.loadGoodsListData(UserUtil.getUserIdStr(MyApplication.instance), new IShoppingCartListener.OnLoadGoodsDataListener() {
            @Override
            public void OnLoadGoodsDataSuccess(List<ShoppingCartGoodsBean> list) {
                if (isViewAttached()){
                    getView().hideProgress();
                    getView().loadGoodsListDataSuccess(list);
                }
            }

            @Override
            public void OnLoadGoodsDataError(String message) {
                if (isViewAttached()){
                    getView().hideProgress();
                    getView().loadGoodsListDataError(message);
                }
            }
        });

    }

    /**
     * 删除商品
     */
    public void deleteGoods(){
        getView().showProgress(getView().getLoadingDialog());
        // The goods sent for deletion are whatever the view reports as selected when the request
        // starts.
        mShoppingCartModel.deleteGoods(getView().getSelectedGoods(), new IShoppingCartListener.OnDeleteGoodsListener() {
            @Override
            public void OnDeleteGoodsSuccess() {
                if (isViewAttached()){
                    getView().hideProgress();
                    // The selection is read from the view again when success arrives, so the view
                    // gets the selection as it stands at that moment.
                    getView().deleteGoodsSuccess(getView().getSelectedGoods());
                }
            }

            @Override
            public void OnDeleteGoodsError(String message) {
                if (isViewAttached()){
                    getView().hideProgress();
                    getView().deleteGoodsError(message);
                }
            }
        });
    }



    /**
     * 修改商品的数量
     * @param goodsId String 商品id
     */
    public void updataNumChange(final String goodsId, String goodsName, int number){
        // goodsId is final so the listener can capture it, and both callbacks pass it back so the
        // view can tell which item's change finished or failed.
        mShoppingCartModel.updataNumChange(goodsId, goodsName, number, new IShoppingCartListener.OnChangeGoodsNumListener() {
            @Override
            public void OnChangeGoodsNumSuccess() {
                if (isViewAttached()){
                    getView().changeGoodsNumSuccess(goodsId);
                }
            }

            @Override
            public void OnChangeGoodsNumError(String message) {
                if (isViewAttached()){
                    getView().changeGoodsNumError(message, goodsId);
                }
            }
        });
    }
}
