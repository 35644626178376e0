/*
 * Searches the shop's goods by name one page at a time and reports the matching list to a
 * listener. The name, page and rows values are sent as form fields to the goods-list endpoint.
 * Code 1000 delivers the parsed ShopGoodsListBean, and any other code or a transport error
 * delivers a message instead.
 */
package com.evvinia.tourist.model.shop;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.evvinia.tourist.bean.ResponseData;
import com.evvinia.tourist.bean.shop.ShopGoodsListBean;
import com.evvinia.tourist.callback.ResponseCallback;
import com.evvinia.tourist.common.HttpConstant;
import com.evvinia.tourist.listener.shop.IHomeShopListener;

public class ShopSearchModelImpl implements IShopSearchModel{


    @Override
    public void searchGoods(String name, int page, int rows, IHomeShopListener.OnShopMainLoadGoodsListener onShopMainLoadGoodsListener) {
        OkGo.<ResponseData<ShopGoodsListBean>>post(HttpConstant.GET_TOURIST_GOODS_LIST)
                .params("name",name)
                .params("page",page)
                .params("rows",rows)
                .execute(new ResponseCallback<ResponseData<ShopGoodsListBean>>() {
                    @Override
                    public void onSuccess(Response<ResponseData<ShopGoodsListBean>> response) {
                        if(response.body().code == 1000){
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
