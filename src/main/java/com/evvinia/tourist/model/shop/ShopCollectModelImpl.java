/*
 * Loads a user's collected goods and deletes collected entries, each through one asynchronous POST
 * that reports to a listener. Both calls treat body code 1000 as success and otherwise pass on the
 * server message. Transport or parse errors pass on the exception message. Deletion joins all ids
 * into one comma-separated form field, so a single request covers them all.
 */
package com.evvinia.tourist.model.shop;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.evvinia.tourist.bean.ResponseData;
import com.evvinia.tourist.bean.ResponseStringData;
import com.evvinia.tourist.bean.shop.ShopCollectListBean;
import com.evvinia.tourist.callback.ResponseCallback;
import com.evvinia.tourist.common.HttpConstant;
import com.evvinia.tourist.listener.shop.IShoppingCartListener;

import java.util.List;

public class ShopCollectModelImpl implements IShopCollectModel {

    @Override
    public void loadCollectData(String userId, final IShoppingCartListener.OnLoadCollectGoodsListener onLoadCollectGoodsListener) {
        OkGo.<ResponseData<List<ShopCollectListBean>>>post(HttpConstant.SHOP_COLLECT_LIST)
                .params("userId",userId)
                .execute(new ResponseCallback<ResponseData<List<ShopCollectListBean>>>() {
                    @Override
                    public void onSuccess(Response<ResponseData<List<ShopCollectListBean>>> response) {
                        if(response.body().code==1000){
                            // The list is passed on without a null check, so a 1000 response with
                            // no list arrives as null.
                            onLoadCollectGoodsListener.OnLoadCollectGoodsSuccess(response.body().result);
                        }else{
                            onLoadCollectGoodsListener.OnLoadCollectGoodsError(response.body().message);
                        }
                    }

                    @Override
                    public void onError(Response<ResponseData<List<ShopCollectListBean>>> response) {
                        super.onError(response);
                        // On a transport or parse failure, the exception's message serves as the
                        // error text.
                        onLoadCollectGoodsListener.OnLoadCollectGoodsError(response.getException().getMessage());
                    }
                });
    }

    @Override
    public void deleteCollect(List<String> idList, final IShoppingCartListener.OnDeleteCollectListener onDeleteCollectListener) {
        // Builds the ids field by putting a comma after every id, so ["7","9"] becomes "7,9," with
        // a trailing comma. An empty list gives "", and that request is still sent.
        StringBuffer stringBuffer=new StringBuffer();
        for(int i=0;i<idList.size();i++){
            stringBuffer.append(idList.get(i));
            stringBuffer.append(",");
        }
        OkGo.<ResponseStringData>post(HttpConstant.SHOP_COLLECT_DETELE)
                .params("ids",stringBuffer.toString())
                .execute(new ResponseCallback<ResponseStringData>() {
                    // Only the body's code and message are read, and success passes nothing back
                    // to the listener.
                    @Override
                    public void onSuccess(Response<ResponseStringData> response) {
                        if(response.body().code==1000){
                            onDeleteCollectListener.OnDeleteCollectSuccess();
                        }else{
                            onDeleteCollectListener.OnDeleteCollectError(response.body().message);
                        }
                    }

                    @Override
                    public void onError(Response<ResponseStringData> response) {
                        super.onError(response);
                        onDeleteCollectListener.OnDeleteCollectError(response.getException().getMessage());
                    }
                });
    }
}
