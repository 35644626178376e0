/*
 * Posts a cancellation for a tour order, with its number, reason, free text and line type, and
 * reports the outcome to a listener. A body code of 1000 counts as success, and the server message
 * is passed on for both success and error. A transport failure passes the exception message
 * instead.
 */
package com.evvinia.tourist.model.selftour;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.evvinia.tourist.bean.ResponseData;
import com.evvinia.tourist.callback.ResponseCallback;
import com.evvinia.tourist.common.HttpConstant;
import com.evvinia.tourist.listener.selftour.ISelfTourUndoListener;

public class SelfTourUndoModelImpl implements ISelfTourUndoModel{
    @Override
    public void subUndo(String orderNo, String reason, String content, int lineType, final ISelfTourUndoListener.OnSubUndoListener onSubUndoListener) {
        OkGo.<ResponseData>post(HttpConstant.STROKE_ORDER_CANCEL)
                .params("orderNo",orderNo)
                .params("reason",reason)
                .params("content",content)
                .params("lineType",lineType)
                .execute(new ResponseCallback<ResponseData>() {
                    @Override
                    public void onSuccess(Response<ResponseData> response) {
                        if(response.body().code==1000){
                            onSubUndoListener.onSubUndoSuccess(response.body().message);
                        }else{
                            onSubUndoListener.onSubUndoError(response.body().message);
                        }
                    }

                    @Override
                    public void onError(Response<ResponseData> response) {
                        super.onError(response);
                        // Throwable.getMessage can return null, so the error callback may receive
                        // null here.
                        onSubUndoListener.onSubUndoError(response.getException().getMessage());
                    }
                });
    }
}
