/*
 * Supplies the home screen with three independent asynchronous requests: banners for an alias, the
 * main scenic list, and a version check. Only banner signs its parameter into a sign header; the
 * other two post plain parameters. None of the three checks the body code, so each success
 * callback receives result as the server returned it.
 */
package com.evvinia.tourist.model;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.evvinia.tourist.bean.BannerBean;
import com.evvinia.tourist.bean.BannerListBean;
import com.evvinia.tourist.bean.HomePageData;
import com.evvinia.tourist.bean.ResponseData;
import com.evvinia.tourist.bean.VersionData;
import com.evvinia.tourist.callback.ResponseCallback;
import com.evvinia.tourist.common.HttpConstant;
import com.evvinia.tourist.listener.IHomePageListener;
import com.evvinia.tourist.untils.Base64Util;
import com.evvinia.tourist.untils.RSASignature;
import com.evvinia.tourist.untils.StringUtil;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HomePageModelImpl implements IHomePageModel {


    @Override
    public void banner(String alias,final IHomePageListener.Banner bannerListener) {
        //拼装请求头签名
        Map parameter = new LinkedHashMap<String,Object>();
        // alias is the only signed value and is posted unchanged below under the same key.
        parameter.put("alias",alias);
        String params =  StringUtil.getUrlParamsByMap(parameter);
        byte[] signContent =  params.getBytes();
        byte[] signBytes = RSASignature.sign(signContent);
        String signStr = Base64Util.encode(signBytes);

        // The type argument gives the expected body shape: a ResponseData whose result is a
        // BannerListBean wrapping a list of BannerBean.
        OkGo.<ResponseData<BannerListBean<List<BannerBean>>>>post(HttpConstant.BANNERLIST)
                .headers("sign",signStr)
                .params("alias",alias)
                .execute(new ResponseCallback<ResponseData<BannerListBean<List<BannerBean>>>>() {
                    @Override
                    public void onSuccess(Response<ResponseData<BannerListBean<List<BannerBean>>>> response) {
                        // The listener receives the banner items and the list type as two separate
                        // arguments, both read from the same result object.
                        bannerListener.onBannerSuccess(response.body().result.getItems(),response.body().result.getType());
                    }

                    @Override
                    public void onError(Response<ResponseData<BannerListBean<List<BannerBean>>>> response) {
                        super.onError(response);
                        bannerListener.onBannerFaild(response.getException().getMessage());
                    }
                });
    }

    @Override
    public void getHomePageData(final IHomePageListener.HomePageDataListener homePageDataListener) {
        // No parameters are posted; the endpoint is called as it is and its result list is
        // forwarded.
        OkGo.<ResponseData<List<HomePageData>>>post(HttpConstant.MAIN_SCENICS)
                .execute(new ResponseCallback<ResponseData<List<HomePageData>>>() {
                    @Override
                    public void onSuccess(Response<ResponseData<List<HomePageData>>> response) {
                        homePageDataListener.getHomePageDataSuccess(response.body().result);
                    }

                    @Override
                    public void onError(Response<ResponseData<List<HomePageData>>> response) {
                        super.onError(response);
                        homePageDataListener.getHomePageDataError(response.getException().getMessage());
                    }
                });
    }

    @Override
    public void checkVersion(String version,final IHomePageListener.CheckVersion checkVersionListener) {
        OkGo.<ResponseData<VersionData>>post(HttpConstant.CHECKVERSION)
                .params("versionStr",version)
                .params("deviceType",1)
                .execute(new ResponseCallback<ResponseData<VersionData>>() {
                    @Override
                    public void onSuccess(Response<ResponseData<VersionData>> response) {
                        checkVersionListener.getVersionDataSuccess(response.body().result);
                    }

                    @Override
                    public void onError(Response<ResponseData<VersionData>> response) {
                        super.onError(response);
                    }
                });
    }
}
