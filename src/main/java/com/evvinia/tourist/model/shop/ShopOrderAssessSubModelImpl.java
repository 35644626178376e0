/*
 * Handles order assessments: submitting one with its star rating, text and image paths, loading
 * the details of one, and uploading a single picture file. Submitting first joins the image path
 * list into one comma-separated field and then posts everything as form values. uploadPicture
 * reports back one string taken from the reply's picture data. All three methods run
 * asynchronously and answer only through their listeners. The assessment calls forward the server
 * message on failure codes, while the upload uses one fixed message for every failure.
 */
package com.evvinia.tourist.model.shop;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.evvinia.tourist.bean.PictureData;
import com.evvinia.tourist.bean.ResponseData;
import com.evvinia.tourist.bean.ResponseStringData;
import com.evvinia.tourist.bean.shop.ShopOrderAssessDetailBean;
import com.evvinia.tourist.callback.ResponseCallback;
import com.evvinia.tourist.common.HttpConstant;
import com.evvinia.tourist.listener.IReportListener;
import com.evvinia.tourist.listener.shop.IShopOrderListener;

import java.io.File;
import java.util.List;

public class ShopOrderAssessSubModelImpl implements IShopOrderAssessSubModel {
    @Override
    public void subOrderAssess(String userId, String scenicId, String orderId, float star, String content, List<String> mSortPathList, final IShopOrderListener.OnSubOrderAssessListener onSubOrderAssessListener) {
        // Builds the images field by joining the list with commas and no trailing comma. For
        // example, ["a.jpg","b.jpg","c.jpg"] gives "a.jpg,b.jpg,c.jpg", a single element gives
        // just that element, and an empty list gives an empty string. The list must not be null,
        // because size() is called on it before the request is built.
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < mSortPathList.size(); i++) {
            stringBuffer.append(mSortPathList.get(i));
            // The comma is appended only when i is not the last index, which keeps a separator
            // from trailing the final path.
            if (i < mSortPathList.size() - 1) {
                stringBuffer.append(",");
            }
        }
        OkGo.<ResponseStringData>post(HttpConstant.ADD_ORDER_GOODS_ASSESS)
                .params("userId",userId)
                .params("scenicId",scenicId)
                .params("orderId",orderId)
                .params("star",star)
                .params("content",content)
                .params("images",stringBuffer.toString())
                .execute(new ResponseCallback<ResponseStringData>() {
                    @Override
                    public void onSuccess(Response<ResponseStringData> response) {
                        if (response.body().code == 1000){
                            // On success the reply's string result is forwarded to the listener.
                            onSubOrderAssessListener.onSubOrderAssessSuccess(response.body().result);
                        }else{
                            onSubOrderAssessListener.onSubOrderAssessError(response.body().message);
                        }
                    }

                    @Override
                    public void onError(Response<ResponseStringData> response) {
                        super.onError(response);
                        onSubOrderAssessListener.onSubOrderAssessError(response.getException().getMessage());
                    }
                });
    }

    @Override
    public void loadAssess(String id, final IShopOrderListener.OnloadOrderAssessListener onloadOrderAssessListener) {
        // Loads the assessment details for the given id and hands them on as a
        // ShopOrderAssessDetailBean.
        OkGo.<ResponseData<ShopOrderAssessDetailBean>>post(HttpConstant.LOAD_ORDER_ASSESS_DETAIL)
                .params("id",id)
                .execute(new ResponseCallback<ResponseData<ShopOrderAssessDetailBean>>() {
                    @Override
                    public void onSuccess(Response<ResponseData<ShopOrderAssessDetailBean>> response) {
                        if (response.body().code == 1000){
                            onloadOrderAssessListener.onloadOrderAssessSuccess(response.body().result);
                        }else {
                            onloadOrderAssessListener.onloadOrderAssessError(response.body().message);
                        }
                    }

                    @Override
                    public void onError(Response<ResponseData<ShopOrderAssessDetailBean>> response) {
                        super.onError(response);
                        onloadOrderAssessListener.onloadOrderAssessError(response.getException().getMessage());
                    }
                });
    }

    @Override
    public void uploadPicture(File sortFile, final IReportListener.UpLoadPicListener upLoadPicListener) {
        // Passing a File to params makes OkGo send the request as a multipart upload rather than a
        // plain form post.
        OkGo.<ResponseData<PictureData>>post(HttpConstant.UPLOAD_PIC)
                .params("file", sortFile)
                .execute(new ResponseCallback<ResponseData<PictureData>>() {
                    @Override
                    public void onSuccess(Response<ResponseData<PictureData>> response) {
                        // Code 1000 with a result hands the icon to the listener; anything else
                        // reports the fixed upload failure message.
                        if (response.body().code == 1000 && response.body().result != null) {
                            upLoadPicListener.UpLoadPicSuccess(response.body().result.getIco());
                        } else {
                            // This fixed message matches the one in onError below, so a rejected
                            // reply and a failed request look the same to the listener.
                            upLoadPicListener.UpLoadPicError("上传图片失败");
                        }
                    }

                    @Override
                    public void onError(Response<ResponseData<PictureData>> response) {
                        super.onError(response);
                        upLoadPicListener.UpLoadPicError("上传图片失败");
                    }
                });
    }
}
