/*
 * Submits a return request for a shop order and uploads photos, reporting each result to a
 * listener. uploadPicture posts one file and reports the ico value of the parsed result.
 * subGoodsBack joins a list of strings into one comma-separated imgs field and posts it with the
 * order id, reason and content. Both calls run asynchronously. subGoodsBack treats code 1000 as
 * success, while uploadPicture decides by whether a result is present.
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

public class ShopOrderGoodsBackModelImpl implements IShopOrderGoodsBackModel {
    @Override
    public void subGoodsBack(String orderId, String reason, String content, List<String> list, IShopOrderListener.OnSubGoodsBackListener onSubGoodsBackListener) {
        // Joins the image strings with no trailing comma. For example, ["a","b","c"] becomes
        // "a,b,c", a single item is sent as it is, and an empty list sends an empty imgs value.
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < list.size(); i++) {
            buffer.append(list.get(i));
            // A comma follows every element except the one at index size-1, which is why the
            // output has no trailing comma.
            if (i < (list.size() - 1)) {
                buffer.append(",");
            }
        }
        OkGo.<ResponseStringData>post(HttpConstant.SUB_SHOP_GOODS_BACK)
                .params("orderId", orderId)
                .params("reason", reason)
                .params("content", content)
                .params("imgs", buffer.toString())
                .execute(new ResponseCallback<ResponseStringData>() {
                    @Override
                    public void onSuccess(Response<ResponseStringData> response) {
                        if (response.body().code == 1000) {
                            onSubGoodsBackListener.onSubGoodsBackSuccess();
                        } else {
                            onSubGoodsBackListener.onSubGoodsBackError(response.body().message);
                        }
                    }

                    @Override
                    public void onError(Response<ResponseStringData> response) {
                        super.onError(response);
                        onSubGoodsBackListener.onSubGoodsBackError(response.getException().getMessage());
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
                        // No code check is made on success; when a result is present the listener
                        // receives its ico value whatever the body code is.
                        if (response.body().result == null) {
                            upLoadPicListener.UpLoadPicError("上传图片失败");
                            return;
                        }
                        upLoadPicListener.UpLoadPicSuccess(response.body().result.getIco());
                    }

                    @Override
                    public void onError(Response<ResponseData<PictureData>> response) {
                        super.onError(response);
                        // A transport error yields the same fixed message as a missing result, and
                        // the exception text is not passed on.
                        upLoadPicListener.UpLoadPicError("上传图片失败");
                    }
                });
    }
}
