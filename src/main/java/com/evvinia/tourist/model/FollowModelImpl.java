/*
 * Requests one page of the follow list for sourceUserId from the attention-list endpoint. It signs
 * the four parameters it posts and passes the result, or the exception message on a transport
 * failure, to the listener.
 */
package com.evvinia.tourist.model;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.evvinia.tourist.bean.FollowListBean;
import com.evvinia.tourist.bean.ResponseData;
import com.evvinia.tourist.callback.ResponseCallback;
import com.evvinia.tourist.common.HttpConstant;
import com.evvinia.tourist.listener.IFollowListener;
import com.evvinia.tourist.untils.Base64Util;
import com.evvinia.tourist.untils.RSASignature;
import com.evvinia.tourist.untils.StringUtil;

import java.util.LinkedHashMap;
import java.util.Map;

public class FollowModelImpl implements IFollowModel {
    @Override
    public void getFollowList(String sourceUserId, int page, int rows, final IFollowListener.getFollowListListener getFollowListListener) {
        //拼装请求头签名
        Map parameter = new LinkedHashMap<String,Object>();
        // Method parameters are renamed on the wire: sourceUserId is sent as userId, page as
        // pageNo and rows as pageSize, in both the signed map and the posted form.
        parameter.put("userId",sourceUserId);
        // attenType is fixed at 1 both here and in the posted parameters; the two must stay the
        // same for the signature to match what is sent.
        parameter.put("attenType",1);
        parameter.put("pageNo",page);
        parameter.put("pageSize",rows);
        String params =  StringUtil.getUrlParamsByMap(parameter);
        byte[] signContent =  params.getBytes();
        byte[] signBytes = RSASignature.sign(signContent);
        String signStr = Base64Util.encode(signBytes);
        OkGo.<ResponseData<FollowListBean>>post(HttpConstant.ATTENTIONLIST)
                .headers("sign",signStr)
                .params("userId",sourceUserId)
                .params("attenType",1)
                .params("pageNo",page)
                .params("pageSize",rows)
                .execute(new ResponseCallback<ResponseData<FollowListBean>>() {
                    @Override
                    public void onSuccess(Response<ResponseData<FollowListBean>> response) {
                        // No body code check is made; result goes to the listener as returned.
                        getFollowListListener.onGetFollowSuccess(response.body().result);
                    }

                    @Override
                    public void onError(Response<ResponseData<FollowListBean>> response) {
                        super.onError(response);
                        getFollowListListener.onGetFollowError(response.getException().getMessage());
                    }
                });
    }
}
