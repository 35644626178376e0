/*
 * Runs a paged text search for videos with one OkGo POST and gives the listener the page of rows
 * together with the overall total. Body code 1000 counts as success; other codes and transport
 * failures pass a message to the error method.
 */
package com.evvinia.tourist.model.selftour;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.evvinia.tourist.bean.ResponseData;
import com.evvinia.tourist.bean.VideoSearchData;
import com.evvinia.tourist.callback.ResponseCallback;
import com.evvinia.tourist.common.HttpConstant;
import com.evvinia.tourist.listener.selftour.ISelfTourFilterVideoListener;

import java.util.List;

public class SelfTourFilterVideoModelImpl implements ISelfTourFilterVideoModel {

    @Override
    public void searchVideo(int page,
                            int rows,
                            String searchText,
                            final ISelfTourFilterVideoListener.OnSearchVideoListener listener) {
        OkGo.<ResponseData<VideoSearchData<List<VideoSearchData.RowsBean>>>>post(HttpConstant.QUERYCONTENT)
                .params("value", searchText)
                .params("type", 2)
                .params("page", page)
                .params("rows", rows)
                .execute(new ResponseCallback<ResponseData<VideoSearchData<List<VideoSearchData.RowsBean>>>>() {
                    @Override
                    public void onSuccess(Response<ResponseData<VideoSearchData<List<VideoSearchData.RowsBean>>>> response) {
                        ResponseData<VideoSearchData<List<VideoSearchData.RowsBean>>> body = response.body();
                        if (body.code == 1000) {
                            // The total is passed alongside the rows so the caller can work out
                            // the paging: a total of 45 with 20 rows per page means three pages.
                            int total = body.result.getTotal();
                            listener.onSearcherVideoSuccess(body.result.getRows(), total);
                        } else {
                            listener.onSearcherVideoError(body.message);
                        }
                    }

                    @Override
                    public void onError(Response<ResponseData<VideoSearchData<List<VideoSearchData.RowsBean>>>> response) {
                        super.onError(response);
                        // The base callback handles the failure first; the exception's message
                        // then becomes the error text.
                        listener.onSearcherVideoError(response.getException().getMessage());
                    }
                });
    }

}
