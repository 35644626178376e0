/*
 * Requests the hot-search list with a POST that has no params and no sign header, and passes
 * either the result list or the error message to the listener.
 */
package com.evvinia.tourist.model;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.evvinia.tourist.bean.HotSearchData;
import com.evvinia.tourist.bean.ResponseData;
import com.evvinia.tourist.callback.ResponseCallback;
import com.evvinia.tourist.common.HttpConstant;
import com.evvinia.tourist.listener.ISearchListener;

import java.util.List;

/**
 * 搜索模型实现
 */

public class SearchModelImpl implements ISearchModel {
    @Override
    public void searchResult(final ISearchListener.ISearchResultListener iSearchResultListener) {
        // Unlike the other search models, no signed map is built beforehand, because nothing is
        // sent.
        OkGo.<ResponseData<List<HotSearchData>>>post(HttpConstant.HOT_SEARCH)
                .execute(new ResponseCallback<ResponseData<List<HotSearchData>>>() {
                    @Override
                    public void onSuccess(Response<ResponseData<List<HotSearchData>>> response) {
                        // The body's code is not checked: result goes to the success method as is.
                        iSearchResultListener.onHotSearchSuccess(response.body().result);
                    }

                    @Override
                    public void onError(Response<ResponseData<List<HotSearchData>>> response) {
                        super.onError(response);
                        iSearchResultListener.onHotSearchError(response.getException().getMessage());
                    }
                });
    }
}
