/*
 * Supplies the search-result page with paged video search (getData, loadMore), hot-people search,
 * recommended people and recommended travel notes. Each is a signed OkGo POST answered through a
 * listener. Each method fills a LinkedHashMap, turns it into a string with
 * StringUtil.getUrlParamsByMap, signs it via RSASignature, Base64-encodes the result into the sign
 * header and sends the same entries as params. Four of the five callbacks treat a body code other
 * than 1000 as failure and pass the server message; getHotPeopleData passes result without that
 * check. Network or parse errors always go to the failure method with the exception message.
 */
package com.evvinia.tourist.model;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.evvinia.tourist.bean.ResponseData;
import com.evvinia.tourist.bean.ScenicUserDetailBean;
import com.evvinia.tourist.bean.SearchHotPeopleBean;
import com.evvinia.tourist.bean.TravelNotesData;
import com.evvinia.tourist.bean.VideoSearchData;
import com.evvinia.tourist.callback.ResponseCallback;
import com.evvinia.tourist.common.HttpConstant;
import com.evvinia.tourist.listener.ISearchResultListener;
import com.evvinia.tourist.untils.Base64Util;
import com.evvinia.tourist.untils.RSASignature;
import com.evvinia.tourist.untils.StringUtil;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 搜索结果页面模型具体实现
 */

public class SearchResultModelImpl implements ISearchResultModel {

    @Override
    public void getData(String userId, String value, String page, String rows, String searchType, final ISearchResultListener.GetData getDataListener) {
        // type is fixed at 2. page and rows arrive as strings and are put and sent as given.
        // userId, when present, comes last in the signed order.
        Map map = new LinkedHashMap();
        map.put("value", value);
        map.put("type", 2);
        map.put("page", page);
        map.put("rows",rows);
        // A null or empty userId is dropped from both the map and the params, keeping the signed
        // string matched to the fields sent.
        if (userId!=null&&!userId.isEmpty()){
            map.put("userId",userId);
        }
        PostRequest<ResponseData<VideoSearchData<List<VideoSearchData.RowsBean>>>> request
                = OkGo.<ResponseData<VideoSearchData<List<VideoSearchData.RowsBean>>>>post(HttpConstant.QUERYCONTENT)
                .headers("sign", Base64Util.encode(RSASignature.sign(StringUtil.getUrlParamsByMap(map).getBytes())))
                .params("value", value)
                .params("type", 2)
                .params("page", page)
                .params("rows", rows);
        if (userId!=null&&!userId.isEmpty()){
            request.params("userId",userId);
        }
        request.execute(new ResponseCallback<ResponseData<VideoSearchData<List<VideoSearchData.RowsBean>>>>() {
            @Override
            public void onSuccess(Response<ResponseData<VideoSearchData<List<VideoSearchData.RowsBean>>>> response) {
                // Code 1000 is success and passes both the rows list and the total. Any other code
                // passes the server's message to onGetDataFaild instead.
                if (response.body().code!=1000){
                    getDataListener.onGetDataFaild(response.body().message);
                } else {
                    getDataListener.onGetDataSuccess(response.body().result.getRows(),response.body().result.getTotal());
                }
            }

            @Override
            public void onError(Response<ResponseData<VideoSearchData<List<VideoSearchData.RowsBean>>>> response) {
                super.onError(response);
                getDataListener.onGetDataFaild(response.getException().getMessage());
            }
        });
    }

    @Override
    public void loadMore(String userId, String value, String page, String rows, String searchType, final ISearchResultListener.LoadMore loadMoreListener) {
        // Builds exactly the same signed request as getData; only the callback handling differs.
        Map map = new LinkedHashMap();
        map.put("value", value);
        map.put("type", 2);
        map.put("page", page);
        map.put("rows",rows);
        if (userId!=null&&!userId.isEmpty()){
            map.put("userId",userId);
        }
        PostRequest<ResponseData<VideoSearchData<List<VideoSearchData.RowsBean>>>> request
                = OkGo.<ResponseData<VideoSearchData<List<VideoSearchData.RowsBean>>>>post(HttpConstant.QUERYCONTENT)
                .headers("sign", Base64Util.encode(RSASignature.sign(StringUtil.getUrlParamsByMap(map).getBytes())))
                .params("value", value)
                .params("type", 2)
                .params("page", page)
                .params("rows", rows);
        if (userId!=null&&!userId.isEmpty()){
            request.params("userId",userId);
        }
        request.execute(new ResponseCallback<ResponseData<VideoSearchData<List<VideoSearchData.RowsBean>>>>() {
            @Override
            public void onSuccess(Response<ResponseData<VideoSearchData<List<VideoSearchData.RowsBean>>>> response) {
                if (response.body().code!=1000){
                    loadMoreListener.onLoadMoreFaild(response.body().message);
                } else {
                    // Only the rows are passed on; the total in the body is not read here.
                    loadMoreListener.onLoadMoreSuccess(response.body().result.getRows());
                }
            }

            @Override
            public void onError(Response<ResponseData<VideoSearchData<List<VideoSearchData.RowsBean>>>> response) {
                super.onError(response);
                loadMoreListener.onLoadMoreFaild(response.getException().getMessage());
            }
        });
    }

    @Override
    public void getHotPeopleData(String value, final ISearchResultListener.GetHotPeopleDataListener getHotPeopleDataListener) {
        Map map = new LinkedHashMap();
        // Sends type 3 to the same QUERYCONTENT endpoint that getData calls with type 2, and reads
        // the body as SearchHotPeopleBean. Only value and type are signed and sent, with no
        // paging.
        map.put("value", value);
        map.put("type", 3);
        OkGo.<ResponseData<SearchHotPeopleBean>>post(HttpConstant.QUERYCONTENT)
                .headers("sign", Base64Util.encode(RSASignature.sign(StringUtil.getUrlParamsByMap(map).getBytes())))
                .params("value", value)
                .params("type", 3)
                .execute(new ResponseCallback<ResponseData<SearchHotPeopleBean>>() {
                    @Override
                    public void onSuccess(Response<ResponseData<SearchHotPeopleBean>> response) {
                        // No code check is made here: result is passed as is.
                        getHotPeopleDataListener.onGetHotPeopleDataSuccess(response.body().result);
                    }

                    @Override
                    public void onError(Response<ResponseData<SearchHotPeopleBean>> response) {
                        super.onError(response);
                        getHotPeopleDataListener.onGetHotPeopleDataFaild(response.getException().getMessage());
                    }
                });
    }

    @Override
    public void getRecommendPeopleData(final ISearchResultListener.GetRecommendPeopleDataListener getRecommendPeopleDataListener) {
        // The map stays empty, so the header is the signature of whatever getUrlParamsByMap yields
        // for no entries, and no params are sent.
        Map map = new LinkedHashMap();
        OkGo.<ResponseData<List<ScenicUserDetailBean>>>post(HttpConstant.SCENIC_USER_LIST)
                .headers("sign", Base64Util.encode(RSASignature.sign(StringUtil.getUrlParamsByMap(map).getBytes())))
                .execute(new ResponseCallback<ResponseData<List<ScenicUserDetailBean>>>() {
                    @Override
                    public void onSuccess(Response<ResponseData<List<ScenicUserDetailBean>>> response) {
                        // Code 1000 passes the user list; any other code passes the server's
                        // message.
                        if (response.body().code!=1000){
                            getRecommendPeopleDataListener.onGetRecommendPeopleDataFaild(response.body().message);
                        } else {
                            getRecommendPeopleDataListener.onGetRecommendPeopleDataSuccess(response.body().result);
                        }
                    }

                    @Override
                    public void onError(Response<ResponseData<List<ScenicUserDetailBean>>> response) {
                        super.onError(response);
                        getRecommendPeopleDataListener.onGetRecommendPeopleDataFaild(response.getException().getMessage());
                    }
                });
    }

    @Override
    public void getRecommendData(int page, int rows, final ISearchResultListener.GetRecommendData getRecommendData) {
        // Sends searchType 1 to TRAVEL_NOTES, the endpoint ScenicHomePageModelImpl calls with
        // searchType 3, without userId or sceneryId. With page 1 and rows 10, the map signed is
        // page=1, rows=10, searchType=1.
        Map map = new LinkedHashMap();
        map.put("page", page);
        map.put("rows", rows);
        map.put("searchType", 1);
        OkGo.<ResponseData<TravelNotesData<List<VideoSearchData.RowsBean>>>>post(HttpConstant.TRAVEL_NOTES)
                .headers("sign", Base64Util.encode(RSASignature.sign(StringUtil.getUrlParamsByMap(map).getBytes())))
                .params("page", page)
                .params("rows", rows)
                .params("searchType", 1)
                .execute(new ResponseCallback<ResponseData<TravelNotesData<List<VideoSearchData.RowsBean>>>>() {
                    @Override
                    public void onSuccess(Response<ResponseData<TravelNotesData<List<VideoSearchData.RowsBean>>>> response) {
                        if (response.body().code!=1000){
                            getRecommendData.onGetRecommendDataFaild(response.body().message);
                        } else {
                            // On code 1000, both rows and total are taken from result, as in
                            // getData.
                            getRecommendData.onGetRecommendDataSuccess(response.body().result.getRows(),response.body().result.getTotal());
                        }
                    }

                    @Override
                    public void onError(Response<ResponseData<TravelNotesData<List<VideoSearchData.RowsBean>>>> response) {
                        super.onError(response);
                        // Network or parse failures share the failure method with non-1000 codes,
                        // passing the exception message.
                        getRecommendData.onGetRecommendDataFaild(response.getException().getMessage());
                    }
                });
    }
}
