/*
 * Loads one page of assessments for a goods item and reports the outcome through the given
 * listener. The request carries the item id, an order string and the paging numbers. A reply with
 * code 1000 hands its result to the listener, and any other code passes on the server message. A
 * failed request passes on the exception message.
 */
package com.evvinia.tourist.model.shop;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.evvinia.tourist.bean.ResponseData;
import com.evvinia.tourist.bean.shop.ShopGoodsAssessBean;
import com.evvinia.tourist.callback.ResponseCallback;
import com.evvinia.tourist.common.HttpConstant;
import com.evvinia.tourist.listener.shop.IHomeShopListener;

public class ShopGoodsAssessModelImpl implements IShopGoodsAssessModel {
    @Override
    public void loadAssessData(String id, String order, int page, int rows, final IHomeShopListener.OnLoadShopGoodsAssessListener onLoadShopGoodsAssessListener) {
        // order is sent as the caller gives it, with no check here, so the values it accepts are
        // settled by the server.
        OkGo.<ResponseData<ShopGoodsAssessBean>>post(HttpConstant.LOAD_SHOP_GOODS_ASSESS)
                .params("id",id)
                .params("order",order)
                .params("page",page)
                .params("rows",rows)
                .execute(new ResponseCallback<ResponseData<ShopGoodsAssessBean>>() {
                    @Override
                    public void onSuccess(Response<ResponseData<ShopGoodsAssessBean>> response) {
                        if (response.body().code == 1000){
                            onLoadShopGoodsAssessListener.onLoadShopGoodsAssessSuccess(response.body().result);
                        }else{
                            onLoadShopGoodsAssessListener.onLoadShopGoodsAssessError(response.body().message);
                        }
                    }

                    @Override
                    public void onError(Response<ResponseData<ShopGoodsAssessBean>> response) {
                        super.onError(response);
                        onLoadShopGoodsAssessListener.onLoadShopGoodsAssessError(response.getException().getMessage());
                    }
                });
    }
}
