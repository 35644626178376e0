/*
 * Loads paged lists of ongoing and completed schedules for a user. The two methods send the same
 * unsigned fields and differ only in endpoint. Both report through OnGetStrokeListListener, so a
 * caller sharing one listener cannot tell from the callback which list arrived.
 */
package com.evvinia.tourist.model;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.evvinia.tourist.bean.ResponseData;
import com.evvinia.tourist.bean.StrokeListBean;
import com.evvinia.tourist.callback.ResponseCallback;
import com.evvinia.tourist.common.HttpConstant;
import com.evvinia.tourist.listener.IStrokeIngListener;

/**
 * 进行中的日程的M层Impl
 */

public class StrokeIngModelImpl implements IStrokeIngModel {

    /**
     * 获取正在进行中的日程列表
     *
     * @param userId
     * @param pageNum
     * @param pageSize
     * @param getStrokeListListener
     */
    @Override
    public void getStrokeIngList(String userId, int pageNum, int pageSize, final IStrokeIngListener.OnGetStrokeListListener getStrokeListListener) {
        // There is no sign header. pageNum and pageSize are sent under the names "pageNo" and
        // "pageSize".
        OkGo.<ResponseData<StrokeListBean>>post(HttpConstant.GET_STROKE_GOING_LIST)
                .params("userId", userId)
                .params("pageNo", pageNum)
                .params("pageSize", pageSize)
                .execute(new ResponseCallback<ResponseData<StrokeListBean>>() {
                    @Override
                    public void onSuccess(Response<ResponseData<StrokeListBean>> response) {
                        // Code 1000 hands the StrokeListBean result over unchanged; any other code
                        // forwards the server message.
                        if (response.body().code == 1000) {
                            getStrokeListListener.OnGetStrokeListSuccess(response.body().result);
                        } else {
                            getStrokeListListener.OnGetStrokeListError(response.body().message);
                        }
                    }

                    @Override
                    public void onError(Response<ResponseData<StrokeListBean>> response) {
                        super.onError(response);
                        // Only the exception message reaches the listener.
                        getStrokeListListener.OnGetStrokeListError(response.getException().getMessage());
                    }
                });
    }

    /**
     * 获取已完成的日程列表
     */
    @Override
    public void getStrokeEdList(String userId, int pageNum, int pageSize, final IStrokeIngListener.OnGetStrokeListListener getStrokeListListener) {
        // This is the same request as getStrokeIngList but against the completed-list endpoint.
        // Keep the field names of the two in step when changing either.
        OkGo.<ResponseData<StrokeListBean>>post(HttpConstant.GET_STROKE_COMPLETED_LIST)
                .params("userId", userId)
                .params("pageNo", pageNum)
                .params("pageSize", pageSize)
                .execute(new ResponseCallback<ResponseData<StrokeListBean>>() {
                    @Override
                    public void onSuccess(Response<ResponseData<StrokeListBean>> response) {
                        // Success and error are judged as in getStrokeIngList: code 1000 passes
                        // the result on, and anything else sends the server message.
                        if (response.body().code == 1000) {
                            getStrokeListListener.OnGetStrokeListSuccess(response.body().result);
                        } else {
                            getStrokeListListener.OnGetStrokeListError(response.body().message);
                        }
                    }

                    @Override
                    public void onError(Response<ResponseData<StrokeListBean>> response) {
                        super.onError(response);
                        getStrokeListListener.OnGetStrokeListError(response.getException().getMessage());
                    }
                });
    }
}
