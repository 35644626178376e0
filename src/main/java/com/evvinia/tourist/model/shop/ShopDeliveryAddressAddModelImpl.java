/*
 * Saves one delivery address with a single asynchronous POST. The user id comes from UserUtil and
 * the application instance, not from the caller. On body code 1000 the listener gets a success
 * with no arguments; otherwise it gets the server message, or the exception message on a transport
 * failure.
 */
package com.evvinia.tourist.model.shop;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.evvinia.tourist.MyApplication;
import com.evvinia.tourist.bean.ResponseStringData;
import com.evvinia.tourist.callback.ResponseCallback;
import com.evvinia.tourist.common.HttpConstant;
import com.evvinia.tourist.listener.shop.IShopDeliveryAddressListener;
import com.evvinia.tourist.untils.UserUtil;

public class ShopDeliveryAddressAddModelImpl implements IShopDeliveryAddressAddModel {

    @Override
    public void saveAddressInfo(String id, String consigneeName, String iphone, String area, String address, boolean isDefault, final IShopDeliveryAddressListener.OnShopDeliveryAddressAddListener onShopDeliveryAddressAddListener) {
        OkGo.<ResponseStringData>post(HttpConstant.SAVE_TOURIST_GOODS_ADDRESS)
                .params("userId",UserUtil.getUserIdStr(MyApplication.instance))
                .params("consignee",consigneeName)
                .params("mobile",iphone)
                .params("area",area)
                .params("address",address)
                .params("isDefault",isDefault?1:0)
                .params("id",id)
                .execute(new ResponseCallback<ResponseStringData>() {
                    @Override
                    public void onSuccess(Response<ResponseStringData> response) {
                        if(response.body().code==1000){
                            // Success carries no data, so the saved address is not returned to the
                            // caller.
                            onShopDeliveryAddressAddListener.onShopDeliveryAddressAddSuccess();
                        }else{
                            onShopDeliveryAddressAddListener.onShopDeliveryAddressAddError(response.body().message);
                        }
                    }

                    @Override
                    public void onError(Response<ResponseStringData> response) {
                        super.onError(response);
                        onShopDeliveryAddressAddListener.onShopDeliveryAddressAddError(response.getException().getMessage());
                    }
                });
    }
}
