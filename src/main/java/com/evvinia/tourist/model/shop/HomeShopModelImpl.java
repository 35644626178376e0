/*
 * Fetches the shop's home data and pages of goods for one type id, each with one asynchronous POST
 * that reports to its own listener. Both calls follow one pattern: body code 1000 delivers the
 * parsed result, any other code delivers the server message, and a network or parse error delivers
 * the exception message. The two requests share no state, so they can be issued in any order.
 */
package com.evvinia.tourist.model.shop;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.evvinia.tourist.bean.ResponseData;
import com.evvinia.tourist.bean.shop.ShopGoodsListBean;
import com.evvinia.tourist.bean.shop.ShopMainBean;
import com.evvinia.tourist.callback.ResponseCallback;
import com.evvinia.tourist.common.HttpConstant;
import com.evvinia.tourist.listener.shop.IHomeShopListener;

public class HomeShopModelImpl implements IHomeShopModel {
    @Override
    public void loadHomeData(final IHomeShopListener.OnShopMainLoadListener onShopMainLoadListener) {
        // No form parameters are attached, so every call posts the same empty form to this
        // endpoint.
        OkGo.<ResponseData<ShopMainBean>>post(HttpConstant.GET_RECOMMENDED_LIST)
                .execute(new ResponseCallback<ResponseData<ShopMainBean>>() {
                    @Override
                    public void onSuccess(Response<ResponseData<ShopMainBean>> response) {
                        if(response.body().code==1000){
                            // The result is not null-checked, so a 1000 response without a payload
                            // reaches the success callback as null.
                            onShopMainLoadListener.onShopMainLoadSuccess(response.body().result);
                        }else{
                            onShopMainLoadListener.onShopMainLoadError(response.body().message);
                        }
                    }

                    @Override
                    public void onError(Response<ResponseData<ShopMainBean>> response) {
                        super.onError(response);
                        onShopMainLoadListener.onShopMainLoadError(response.getException().getMessage());
                    }
                });
    }

    @Override
    public void loadShopGoods(String typeId, int page, int rows, final IHomeShopListener.OnShopMainLoadGoodsListener onShopMainLoadGoodsListener) {
       // page and rows are forwarded unchanged as form fields, so any paging arithmetic is left to
       // the caller.
       OkGo.<ResponseData<ShopGoodsListBean>>post(HttpConstant.GET_TOURIST_GOODS_LIST)
               .params("typeId",typeId)
               .params("page",page)
               .params("rows",rows)
                .execute(new ResponseCallback<ResponseData<ShopGoodsListBean>>() {
                    @Override
                    public void onSuccess(Response<ResponseData<ShopGoodsListBean>> response) {
                        if(response.body().code==1000){
                            onShopMainLoadGoodsListener.onShopMainLoadGoodsSuccess(response.body().result);
                        }else{
                            onShopMainLoadGoodsListener.onShopMainLoadGoodsError(response.body().message);
                        }
                    }

                    @Override
                    public void onError(Response<ResponseData<ShopGoodsListBean>> response) {
                        super.onError(response);
                        onShopMainLoadGoodsListener.onShopMainLoadGoodsError(response.getException().getMessage());
                    }
                });
    }
}
