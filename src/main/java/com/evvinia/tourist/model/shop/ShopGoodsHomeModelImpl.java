/*
 * Wraps four goods-page requests as asynchronous OkGo form POSTs: item details, SKU info, adding a
 * collection entry and deleting collection entries. Each call reports back only through the
 * listener it is handed. Code 1000 counts as success, other codes forward the server's message,
 * and request failures forward the exception message. The class holds no fields, so the requests
 * do not depend on each other, and any order between them is up to the caller.
 */
package com.evvinia.tourist.model.shop;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.evvinia.tourist.bean.ResponseData;
import com.evvinia.tourist.bean.ResponseStringData;
import com.evvinia.tourist.bean.shop.ShopGoodsHomeInfoBean;
import com.evvinia.tourist.bean.shop.ShopGoodsSkuInfoBean;
import com.evvinia.tourist.callback.ResponseCallback;
import com.evvinia.tourist.common.HttpConstant;
import com.evvinia.tourist.listener.shop.IHomeShopListener;
import com.evvinia.tourist.listener.shop.IShoppingCartListener;

public class ShopGoodsHomeModelImpl implements IShopGoodsHomeModel {
    @Override
    public void loadGoodsInfo(String userId, String id, final IHomeShopListener.OnShopGoodsHomeInfoListener onShopGoodsHomeInfoListener) {
        // The user id here is a caller-supplied argument rather than the stored login, and it is
        // sent next to the item id.
        OkGo.<ResponseData<ShopGoodsHomeInfoBean>>post(HttpConstant.GET_GOODS_DETAILS)
                .params("id",id)
                .params("userId",userId)
                .execute(new ResponseCallback<ResponseData<ShopGoodsHomeInfoBean>>() {
                    @Override
                    public void onSuccess(Response<ResponseData<ShopGoodsHomeInfoBean>> response) {
                        if (response.body().code == 1000){
                            onShopGoodsHomeInfoListener.onShopGoodsHomeInfoSuccess(response.body().result);
                        }else{
                            onShopGoodsHomeInfoListener.onShopGoodsHomeInfoError(response.body().message);
                        }
                    }

                    @Override
                    public void onError(Response<ResponseData<ShopGoodsHomeInfoBean>> response) {
                        super.onError(response);
                        onShopGoodsHomeInfoListener.onShopGoodsHomeInfoError(response.getException().getMessage());
                    }
                });
    }

    @Override
    public void loadGoodsSkuInfo(String id, final IHomeShopListener.OnLoadGoodsSkuInfoListener onLoadGoodsSkuInfoListener) {
        // Only the item id is needed. On code 1000 the result is passed on exactly as it was
        // parsed into ShopGoodsSkuInfoBean.
        OkGo.<ResponseData<ShopGoodsSkuInfoBean>>post(HttpConstant.GET_GOODS_SKU_INFO)
                .params("id",id)
                .execute(new ResponseCallback<ResponseData<ShopGoodsSkuInfoBean>>() {
                    @Override
                    public void onSuccess(Response<ResponseData<ShopGoodsSkuInfoBean>> response) {
                        if (response.body().code == 1000){
                            onLoadGoodsSkuInfoListener.onLoadGoodsSkuInfoSuccess(response.body().result);
                        }else{
                            onLoadGoodsSkuInfoListener.onLoadGoodsSkuInfoError(response.body().message);
                        }
                    }

                    @Override
                    public void onError(Response<ResponseData<ShopGoodsSkuInfoBean>> response) {
                        super.onError(response);
                        onLoadGoodsSkuInfoListener.onLoadGoodsSkuInfoError(response.getException().getMessage());
                    }
                });
    }

    @Override
    public void collectAdd(String targetId, String userId, final IShoppingCartListener.OnShopAddCollectListener onShopAddCollectListener) {
        // The reply is a ResponseStringData, so on success the listener receives the server's
        // string result rather than a bean.
        OkGo.<ResponseStringData>post(HttpConstant.SHOP_COLLECT_ADD)
                .params("targetId",targetId)
                .params("userId",userId)
                .execute(new ResponseCallback<ResponseStringData>() {
                    @Override
                    public void onSuccess(Response<ResponseStringData> response) {
                        if (response.body().code == 1000){
                            onShopAddCollectListener.onAddCollectSuccess(response.body().result);
                        }else{
                            onShopAddCollectListener.onAddCollectError(response.body().message);
                        }
                    }

                    @Override
                    public void onError(Response<ResponseStringData> response) {
                        super.onError(response);
                        onShopAddCollectListener.onAddCollectError(response.getException().getMessage());
                    }
                });
    }

    @Override
    public void deleteCollect(String ids, final IShoppingCartListener.OnDeleteCollectListener onDeleteCollectListener) {
        // ids goes out as a single form field exactly as the caller built it. On success the
        // reply's result is not forwarded, and only the fact of success is reported.
        OkGo.<ResponseStringData>post(HttpConstant.SHOP_COLLECT_DETELE)
                .params("ids",ids)
                .execute(new ResponseCallback<ResponseStringData>() {
                    @Override
                    public void onSuccess(Response<ResponseStringData> response) {
                        if (response.body().code == 1000){
                            onDeleteCollectListener.OnDeleteCollectSuccess();
                        }else{
                            onDeleteCollectListener.OnDeleteCollectError(response.body().message);
                        }
                    }

                    @Override
                    public void onError(Response<ResponseStringData> response) {
                        super.onError(response);
                        // super.onError runs before the listener is told, and the listener then
                        // receives only the exception's message text.
                        onDeleteCollectListener.OnDeleteCollectError(response.getException().getMessage());
                    }
                });
    }
}
