/*
 * Publishes a travel note: the author, area, template, title, coordinates, one file, text and
 * labels go out in one signed post to the release endpoint. The labels list becomes a JSON array
 * string through Gson, and that same string is both signed and sent. Code 1000 reports the server
 * message as a success, any other code reports it as a failure, and a transport error reports the
 * exception's message.
 */
package com.evvinia.tourist.model;

import android.util.Log;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.evvinia.tourist.bean.ResponseData;
import com.evvinia.tourist.callback.ResponseCallback;
import com.evvinia.tourist.common.HttpConstant;
import com.evvinia.tourist.listener.IReleaseNoteListener;
import com.evvinia.tourist.untils.Base64Util;
import com.evvinia.tourist.untils.RSASignature;
import com.evvinia.tourist.untils.StringUtil;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;

public class ReleaseNoteModelImpl implements IReleaseNoteModel {

    @Override
    public void release(String userId, String areaId, String diaryTemplateId, String title, String lng, String lat, File files, String text, List<String> labels, final IReleaseNoteListener.Release getDataListener) {

        // Gson writes a null list as the text null and an empty list as [].
        String label = new Gson().toJson(labels);
        // Logs the label JSON at error level on every call.
        Log.e("===========>","label:"+label);
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("userId", userId);
        params.put("areaId", areaId);
        params.put("diaryTemplateId", diaryTemplateId);
        params.put("title", title);
        params.put("lng", lng);
        params.put("lat", lat);
        // The File object itself goes into the signed map, so the signature covers however
        // getUrlParamsByMap renders a File.
        params.put("file", files);
        params.put("content", text);
        params.put("labels", label);
        String encryptStr = StringUtil.getUrlParamsByMap(params);//拼接的字符串
        byte[] sign = RSASignature.sign(encryptStr.getBytes());
        String encode = Base64Util.encode(sign);
        // The request fields match the signed map one for one, in the same order.
        OkGo.<ResponseData>post(HttpConstant.TRAVEL_RELEASE)
                .headers("sign", encode)
                .params("userId", userId)
                .params("areaId", areaId)
                .params("diaryTemplateId", diaryTemplateId)
                .params("title", title)
                .params("lng", lng)
                .params("lat", lat)
                .params("file", files)
                .params("content", text)
                .params("labels", label)
                .execute(new ResponseCallback<ResponseData>() {
                    @Override
                    public void onSuccess(Response<ResponseData> response) {
                        if (response.body().code == 1000) {
                            getDataListener.onReleaseSuccess(response.body().message);
                        } else {
                            getDataListener.onReleaseFaild(response.body().message);
                        }
                    }

                    @Override
                    public void onError(Response<ResponseData> response) {
                        super.onError(response);
                        getDataListener.onReleaseFaild(response.getException().getMessage());
                    }
                });
    }
}
