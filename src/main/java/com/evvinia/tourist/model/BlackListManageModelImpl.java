/*
 * Posts two blacklist requests to the server. One loads one page of blocked users for a user id;
 * the other removes one blocked user, named by shieldUid, from that user's list. Both requests
 * send type 1 alongside their other parameters and carry no sign header.
 */
package com.evvinia.tourist.model;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.evvinia.tourist.bean.ResponseData;
import com.evvinia.tourist.callback.ResponseCallback;
import com.evvinia.tourist.common.HttpConstant;
import com.evvinia.tourist.listener.IBlackListManageListener;

public class BlackListManageModelImpl implements IBlackListManageModel {

    @Override
    public void loadBlackListData(String userId, int page, int rows, IBlackListManageListener.OnLoadBlackListDataListener onLoadDataListener) {
        OkGo.<ResponseData>post(HttpConstant.BLACKLIST)
                .params("userId", userId)
                .params("type", 1)
                .params("pageNo", page)
                .params("pageSize", rows)
                .execute(new ResponseCallback<ResponseData>() {
                    @Override
                    public void onSuccess(Response<ResponseData> response) {
                    }
                });
    }

    @Override
    public void removeBlackUser(String userId, String shieldUid) {
        OkGo.<ResponseData>post(HttpConstant.REMOVEBLCKUSER)
                .params("userId", userId)
                .params("shieldUid", shieldUid)
                .params("type", 1)
                .execute(new ResponseCallback<ResponseData>() {
                    @Override
                    public void onSuccess(Response<ResponseData> response) {

                    }
                });
    }
}
