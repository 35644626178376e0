/*
 * Submits an exchange request for a shop order with its photos and a contact address, and uploads
 * single photos, reporting results to listeners. subGoodsChange joins the given image strings into
 * one comma-separated imgs field. It posts that field with the order id, reason, content and
 * contactsAddress, and treats code 1000 as success. uploadPicture posts one file and reports the
 * result's ico value, or a fixed failure message otherwise.
 */
package com.evvinia.tourist.model.shop;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.evvinia.tourist.bean.PictureData;
import com.evvinia.tourist.bean.ResponseData;
import com.evvinia.tourist.bean.ResponseStringData;
import com.evvinia.tourist.callback.ResponseCallback;
import com.evvinia.tourist.common.HttpConstant;
import com.evvinia.tourist.listener.IReportListener;
import com.evvinia.tourist.listener.shop.IShopOrderListener;

import java.io.File;
import java.util.List;

public class ShopOrderGoodsChangeModelImpl implements IShopOrderGoodsChangeModel {


    @Override
    public void subGoodsChange(String orderId, String reason, String contactsAddress, String content, List<String> list, IShopOrderListener.OnSubGoodsChangeListener onSubGoodsChangeListener) {
        // Builds, for example, "x,y" from ["x","y"]. An empty list gives an empty string, so the
        // request still carries an imgs field.
        StringBuffer buffer = new StringBuffer();
        for(int i = 0; i < list.size(); i++){
            buffer.append(list.get(i));
            if(i < (list.size() - 1)){
                buffer.append(",");
            }
        }
        OkGo.<ResponseStringData>post(HttpConstant.SUB_SHOP_GOODS_CHANGE)
                .params("orderId",orderId)
                .params("reason",reason)
                .params("imgs",buffer.toString())
                .params("content",content)
                .params("contactsAddress",contactsAddress)
                .execute(new ResponseCallback<ResponseStringData>() {
                    @Override
                    public void onSuccess(Response<ResponseStringData> response) {
                        if(response.body().code == 1000){
                            onSubGoodsChangeListener.onSubGoodsChangeSuccess();
                        }else{
                            onSubGoodsChangeListener.onSubGoodsChangeError(response.body().message);
                        }
                    }

                    @Override
                    public void onError(Response<ResponseStringData> response) {
                        super.onError(response);
                        onSubGoodsChangeListener.onSubGoodsChangeError(response.getException().getMessage());
                    }
                });
    }

    @Override
    public void uploadPicture(File file, IReportListener.UpLoadPicListener upLoadPicListener) {
        OkGo.<ResponseData<PictureData>>post(HttpConstant.UPLOAD_PIC)
                .params("file", file)
                .execute(new ResponseCallback<ResponseData<PictureData>>() {
                    @Override
                    public void onSuccess(Response<ResponseData<PictureData>> response) {
                        // The result is read only when the code reports success and a result is present.
                        if(response.body().code == 1000 && response.body().result != null){
                            upLoadPicListener.UpLoadPicSuccess(response.body().result.getIco());
                        }else{
                            // A code other than 1000 and a null result both end here with the same
                            // fixed text, and the server's message is dropped.
                            upLoadPicListener.UpLoadPicError("上传图片失败");
                        }
                    }

                    @Override
                    public void onError(Response<ResponseData<PictureData>> response) {
                        super.onError(response);
                        // A transport failure also reports the fixed text rather than the
                        // exception message.
                        upLoadPicListener.UpLoadPicError("上传图片失败");
                    }
                });
    }
}
