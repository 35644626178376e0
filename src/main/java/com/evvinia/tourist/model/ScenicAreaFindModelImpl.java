/*
 * Fetches the data for finding scenic areas: banners, keyword search results, the tag list, and
 * pages of areas filtered by city and tag, sorted, and optionally placed by position. Each method
 * fills an insertion-ordered map and RSA-signs the spliced string into a Base64 sign header. It
 * then posts the same fields, in the same order, with OkGo. Results are unwrapped from
 * ResponseData and handed to one listener callback, and only scenicArea and loadMore check for
 * code 1000 before reading result. Those two build identical requests; scenicArea reports rows
 * plus total, while loadMore passes rows alone.
 */
package com.evvinia.tourist.model;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.evvinia.tourist.bean.BannerBean;
import com.evvinia.tourist.bean.BannerListBean;
import com.evvinia.tourist.bean.ResponseData;
import com.evvinia.tourist.bean.ResponseListBean;
import com.evvinia.tourist.bean.ScenicAreaBean;
import com.evvinia.tourist.bean.ScenicTagBean;
import com.evvinia.tourist.callback.ResponseCallback;
import com.evvinia.tourist.common.HttpConstant;
import com.evvinia.tourist.listener.IScenicAreaFindListener;
import com.evvinia.tourist.untils.Base64Util;
import com.evvinia.tourist.untils.RSASignature;
import com.evvinia.tourist.untils.StringUtil;

import java.util.LinkedHashMap;
import java.util.List;

public class ScenicAreaFindModelImpl implements IScenicAreaFindModel {
    /**
     * The type argument is sent under the field name alias.
     */
    @Override
    public void banner(String type, final IScenicAreaFindListener.Banner bannerListener) {
        //splice value and post a string with RSA
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("alias", type);
        String encryptStr1 = StringUtil.getUrlParamsByMap(params);//拼接的字符串
        byte[] sign1 = RSASignature.sign(encryptStr1.getBytes());
        String encode1 = Base64Util.encode(sign1);
        OkGo.<ResponseData<BannerListBean<List<BannerBean>>>>post(HttpConstant.BANNERLIST)
                .headers("sign", encode1)
                .params("alias", type)
                .execute(new ResponseCallback<ResponseData<BannerListBean<List<BannerBean>>>>() {
                    @Override
                    public void onSuccess(Response<ResponseData<BannerListBean<List<BannerBean>>>> response) {
                        // result is read without checking code, and both its items and its type go
                        // to the listener. A transport error goes to onBannerFaild with the
                        // exception's message.
                        bannerListener.onBannerSuccess(response.body().result.getItems(), response.body().result.getType());
                    }

                    @Override
                    public void onError(Response<ResponseData<BannerListBean<List<BannerBean>>>> response) {
                        super.onError(response);
                        bannerListener.onBannerFaild(response.getException().getMessage());
                    }
                });
    }

    /**
     * Keyword search with type fixed at 3 and ten rows per page. The page number goes out as page,
     * unlike the pageNo used by the area list and the tag list.
     */
    @Override
    public void search(int pageNO, String value, final IScenicAreaFindListener.Search searchListener) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("value", value);
        // type and rows are constants, but they still go into the signed map as well as the
        // request, so the signature covers them.
        params.put("type", 3);
        params.put("page", pageNO);
        params.put("rows", 10);
        String encryptStr1 = StringUtil.getUrlParamsByMap(params);//拼接的字符串
        byte[] sign1 = RSASignature.sign(encryptStr1.getBytes());
        String encode1 = Base64Util.encode(sign1);
        OkGo.<ResponseData<ResponseListBean<List<ScenicAreaBean>>>>post(HttpConstant.QUERYCONTENT)
                .headers("sign", encode1)
                .params("value", value)
                .params("type", 3)
                .params("page", pageNO)
                .params("rows", 10)
                .execute(new ResponseCallback<ResponseData<ResponseListBean<List<ScenicAreaBean>>>>() {
                    @Override
                    public void onSuccess(Response<ResponseData<ResponseListBean<List<ScenicAreaBean>>>> response) {
                        // Passes the page's rows and the overall total from result, with no code
                        // check first.
                        searchListener.onSearchSuccess(response.body().result.getRows(), response.body().result.getTotal());
                    }

                    @Override
                    public void onError(Response<ResponseData<ResponseListBean<List<ScenicAreaBean>>>> response) {
                        super.onError(response);
                        searchListener.onSearchFaild(response.getException().getMessage());
                    }
                });
    }

    /**
     * Requests tags 100 at a time, so each page asked for by pageNO holds up to 100 entries.
     */
    @Override
    public void scenicTag(int pageNO, final IScenicAreaFindListener.ScenicTag scenicTagListener) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("pageNo", pageNO);
        params.put("pageSize", 100);
        String encryptStr1 = StringUtil.getUrlParamsByMap(params);//拼接的字符串
        byte[] sign1 = RSASignature.sign(encryptStr1.getBytes());
        String encode1 = Base64Util.encode(sign1);
        OkGo.<ResponseData<ResponseListBean<List<ScenicTagBean>>>>post(HttpConstant.TAGLIST)
                .headers("sign", encode1)
                .params("pageNo", pageNO)
                .params("pageSize", 100)
                .execute(new ResponseCallback<ResponseData<ResponseListBean<List<ScenicTagBean>>>>() {
                    @Override
                    public void onSuccess(Response<ResponseData<ResponseListBean<List<ScenicTagBean>>>> response) {
                        // Rows and total go to the tag callback without a code check. Transport
                        // errors reach onSearchTagFaild.
                        scenicTagListener.onSearchTagSuccess(response.body().result.getRows(), response.body().result.getTotal());
                    }

                    @Override
                    public void onError(Response<ResponseData<ResponseListBean<List<ScenicTagBean>>>> response) {
                        super.onError(response);
                        scenicTagListener.onSearchTagFaild(response.getException().getMessage());
                    }
                });
    }

    /**
     * First page of the area list, filtered by tag like loadMore.
     */
    @Override
    public void scenicArea(int pageNO, String cityCode, String tagId, String nearbySort, String priceSort, String commentSort, double lat, double lon, final IScenicAreaFindListener.ScenicArea scenicAreaListener) {

        // The map is signed with this variable, but the request sends the literal 10. Both are 10,
        // which keeps the signature and the fields equal, so change them together.
        Integer pageSize = 10;
        // Coordinates are left out only when both are exactly 0.0. For example, lat 0.0 with lon
        // 116.4 fails this test, so the else branch sends both values.
        if (lon == 0.0 && lat == 0.0) {
            //splice value and post a string with RSA
            LinkedHashMap<String, Object> params = new LinkedHashMap<>();
            params.put("pageNo", pageNO);
            params.put("pageSize", pageSize);
            params.put("SceneryCityCode", cityCode);
            params.put("tagId", tagId);
            params.put("nearbySort", nearbySort);
            params.put("priceSort", priceSort);
            params.put("commentSort", commentSort);
            String encryptStr1 = StringUtil.getUrlParamsByMap(params);//拼接的字符串
            byte[] sign1 = RSASignature.sign(encryptStr1.getBytes());
            String encode1 = Base64Util.encode(sign1);

            // Fields follow the map's order, from pageNo first to commentSort last, so the request
            // matches the signed string.
            OkGo.<ResponseData<ResponseListBean<List<ScenicAreaBean>>>>post(HttpConstant.SCEBICLIST)
                    .headers("sign", encode1)
                    .params("pageNo", pageNO)
                    .params("pageSize", 10)
                    .params("SceneryCityCode", cityCode)
                    .params("tagId", tagId)
                    .params("nearbySort", nearbySort)
                    .params("priceSort", priceSort)
                    .params("commentSort", commentSort)
                    .execute(new ResponseCallback<ResponseData<ResponseListBean<List<ScenicAreaBean>>>>() {
                        @Override
                        public void onSuccess(Response<ResponseData<ResponseListBean<List<ScenicAreaBean>>>> response) {
                            // Code 1000 is required before result is touched. Any other code sends
                            // the server message to onSearchFaild, which also receives transport
                            // errors below.
                            if (response.body().code != 1000) {
                                scenicAreaListener.onSearchFaild(response.body().message);
                            } else {
                                scenicAreaListener.onSearchSuccess(response.body().result.getRows(), response.body().result.getTotal());
                            }
                        }

                        @Override
                        public void onError(Response<ResponseData<ResponseListBean<List<ScenicAreaBean>>>> response) {
                            super.onError(response);
                            scenicAreaListener.onSearchFaild(response.getException().getMessage());
                        }
                    });
        } else {
            //splice value and post a string with RSA
            LinkedHashMap<String, Object> params = new LinkedHashMap<>();
            // Same fields as the branch above, with the position appended after them.
            params.put("pageNo", pageNO);
            params.put("pageSize", pageSize);
            params.put("SceneryCityCode", cityCode);
            params.put("tagId", tagId);
            params.put("nearbySort", nearbySort);
            params.put("priceSort", priceSort);
            params.put("commentSort", commentSort);
            // Latitude and longitude are put last in the map, after commentSort, and are added
            // last to the request in the same order.
            params.put("SceneryLatitude", lat);
            params.put("SceneryLongitude", lon);
            String encryptStr1 = StringUtil.getUrlParamsByMap(params);//拼接的字符串
            byte[] sign1 = RSASignature.sign(encryptStr1.getBytes());
            String encode1 = Base64Util.encode(sign1);

            // The endpoint is the same as in the first branch; only the two position fields
            // differ.
            OkGo.<ResponseData<ResponseListBean<List<ScenicAreaBean>>>>post(HttpConstant.SCEBICLIST)
                    .headers("sign", encode1)
                    .params("pageNo", pageNO)
                    .params("pageSize", 10)
                    .params("SceneryCityCode", cityCode)
                    .params("tagId", tagId)
                    .params("nearbySort", nearbySort)
                    .params("priceSort", priceSort)
                    .params("commentSort", commentSort)
                    .params("SceneryLatitude", lat)
                    .params("SceneryLongitude", lon)
                    .execute(new ResponseCallback<ResponseData<ResponseListBean<List<ScenicAreaBean>>>>() {
                        @Override
                        public void onSuccess(Response<ResponseData<ResponseListBean<List<ScenicAreaBean>>>> response) {
                            if (response.body().code != 1000) {
                                scenicAreaListener.onSearchFaild(response.body().message);
                            } else {
                                // Success in this branch also reports rows and total, so the
                                // caller cannot tell which branch ran.
                                scenicAreaListener.onSearchSuccess(response.body().result.getRows(), response.body().result.getTotal());
                            }
                        }

                        @Override
                        public void onError(Response<ResponseData<ResponseListBean<List<ScenicAreaBean>>>> response) {
                            super.onError(response);
                            scenicAreaListener.onSearchFaild(response.getException().getMessage());
                        }
                    });
        }
    }

    /**
     * Builds exactly the requests of scenicArea, with the tag argument sent as tagId, but its
     * callbacks carry only the page rows or an error text.
     */
    @Override
    public void loadMore(int pageNO, String cityCode, String tag, String nearbySort, String priceSort, String commentSort, double lat, double lon, final IScenicAreaFindListener.LoadMore loadMoreListener) {

        // As in scenicArea, the map uses pageSize while the request sends 10, so both must stay
        // equal for the signature to match.
        Integer pageSize = 10;
        // Same rule: only when both coordinates are 0.0 are SceneryLatitude and SceneryLongitude
        // dropped from both the map and the request.
        if (lon == 0.0 && lat == 0.0) {
            //splice value and post a string with RSA
            LinkedHashMap<String, Object> params = new LinkedHashMap<>();
            params.put("pageNo", pageNO);
            params.put("pageSize", pageSize);
            params.put("SceneryCityCode", cityCode);
            params.put("tagId", tag);
            params.put("nearbySort", nearbySort);
            params.put("priceSort", priceSort);
            params.put("commentSort", commentSort);
            String encryptStr1 = StringUtil.getUrlParamsByMap(params);//拼接的字符串
            byte[] sign1 = RSASignature.sign(encryptStr1.getBytes());
            String encode1 = Base64Util.encode(sign1);

            // Field order mirrors the map above, entry by entry.
            OkGo.<ResponseData<ResponseListBean<List<ScenicAreaBean>>>>post(HttpConstant.SCEBICLIST)
                    .headers("sign", encode1)
                    .params("pageNo", pageNO)
                    .params("pageSize", 10)
                    .params("SceneryCityCode", cityCode)
                    .params("tagId", tag)
                    .params("nearbySort", nearbySort)
                    .params("priceSort", priceSort)
                    .params("commentSort", commentSort)
                    .execute(new ResponseCallback<ResponseData<ResponseListBean<List<ScenicAreaBean>>>>() {
                        @Override
                        public void onSuccess(Response<ResponseData<ResponseListBean<List<ScenicAreaBean>>>> response) {
                            if (response.body().code != 1000) {
                                loadMoreListener.onLoadMoreFaild(response.body().message);
                            } else {
                                // Only the rows are passed on, and the total in result goes unused
                                // here.
                                loadMoreListener.onLoadMoreSuccess(response.body().result.getRows());
                            }
                        }

                        @Override
                        public void onError(Response<ResponseData<ResponseListBean<List<ScenicAreaBean>>>> response) {
                            super.onError(response);
                            // Transport errors report the exception's message through
                            // onLoadMoreFaild, as in the other branch.
                            loadMoreListener.onLoadMoreFaild(response.getException().getMessage());
                        }
                    });
        } else {
            //splice value and post a string with RSA
            LinkedHashMap<String, Object> params = new LinkedHashMap<>();
            params.put("pageNo", pageNO);
            params.put("pageSize", pageSize);
            params.put("SceneryCityCode", cityCode);
            params.put("tagId", tag);
            params.put("nearbySort", nearbySort);
            params.put("priceSort", priceSort);
            params.put("commentSort", commentSort);
            // Latitude is put before longitude, matching the order of the request fields below.
            params.put("SceneryLatitude", lat);
            params.put("SceneryLongitude", lon);
            String encryptStr1 = StringUtil.getUrlParamsByMap(params);//拼接的字符串
            byte[] sign1 = RSASignature.sign(encryptStr1.getBytes());
            String encode1 = Base64Util.encode(sign1);

            OkGo.<ResponseData<ResponseListBean<List<ScenicAreaBean>>>>post(HttpConstant.SCEBICLIST)
                    .headers("sign", encode1)
                    .params("pageNo", pageNO)
                    .params("pageSize", 10)
                    .params("SceneryCityCode", cityCode)
                    .params("tagId", tag)
                    .params("nearbySort", nearbySort)
                    .params("priceSort", priceSort)
                    .params("commentSort", commentSort)
                    .params("SceneryLatitude", lat)
                    .params("SceneryLongitude", lon)
                    .execute(new ResponseCallback<ResponseData<ResponseListBean<List<ScenicAreaBean>>>>() {
                        @Override
                        public void onSuccess(Response<ResponseData<ResponseListBean<List<ScenicAreaBean>>>> response) {
                            if (response.body().code != 1000) {
                                loadMoreListener.onLoadMoreFaild(response.body().message);
                            } else {
                                // Same as the branch without coordinates: rows only, and only
                                // after a code 1000 check.
                                loadMoreListener.onLoadMoreSuccess(response.body().result.getRows());
                            }
                        }

                        @Override
                        public void onError(Response<ResponseData<ResponseListBean<List<ScenicAreaBean>>>> response) {
                            super.onError(response);
                            loadMoreListener.onLoadMoreFaild(response.getException().getMessage());
                        }
                    });
        }
    }
}
