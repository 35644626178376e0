/*
 * Fetches the hot-search list with an unsigned POST that has no parameters. It forwards the result
 * list to the listener passed in, or the exception message on failure.
 */
package com.evvinia.tourist.model;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.evvinia.tourist.bean.HotSearchData;
import com.evvinia.tourist.bean.ResponseData;
import com.evvinia.tourist.callback.ResponseCallback;
import com.evvinia.tourist.common.HttpConstant;
import com.evvinia.tourist.listener.HomePageSearchListener;

import java.util.List;

public class HomePageSearchModelImpl implements IHomePageSearchModel {
    @Override
    public void getHotSearchData(final HomePageSearchListener.onGetHotSearchData onGetHotSearchData) {
        OkGo.<ResponseData<List<HotSearchData>>>post(HttpConstant.HOT_SEARCH).execute(new ResponseCallback<ResponseData<List<HotSearchData>>>() {
            @Override
            public void onSuccess(Response<ResponseData<List<HotSearchData>>> response) {
                // The body code is not checked; result is forwarded exactly as returned.
                onGetHotSearchData.getHotSearchDataSuccess(response.body().result);
            }

            @Override
            public void onError(Response<ResponseData<List<HotSearchData>>> response) {
                super.onError(response);
                onGetHotSearchData.getHotSearchDataError(response.getException().getMessage());
            }
        });
    }
}
