/*
 * Loads one page of home-page data by posting page and rows to the home-data endpoint, without a
 * sign header. Body code 1000 passes result to the success callback. Any other code, or a
 * transport failure, passes a message to the error callback.
 */
package com.evvinia.tourist.model;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.evvinia.tourist.bean.HomePageMainBean;
import com.evvinia.tourist.bean.ResponseData;
import com.evvinia.tourist.callback.ResponseCallback;
import com.evvinia.tourist.common.HttpConstant;
import com.evvinia.tourist.listener.IHomePageMainListener;

public class HomePageMainModelImpl implements IHomePageMainModel {

    @Override
    public void loadData(int page, int rows, final IHomePageMainListener.OnLoadHomeDataListener onLoadHomeDataListener) {
        // No signature is computed here, so there is no parameter map to keep in step with the
        // posted values.
        OkGo.<ResponseData<HomePageMainBean>>post(HttpConstant.HOME_PAGE_MAIN_DATA)
                .params("page",page)
                .params("rows",rows)
                .execute(new ResponseCallback<ResponseData<HomePageMainBean>>() {
                    @Override
                    public void onSuccess(Response<ResponseData<HomePageMainBean>> response) {
                        if (response.body().code == 1000) {
                            onLoadHomeDataListener.onLoadHomeDataSuccess(response.body().result);
                        }else {
                            onLoadHomeDataListener.onLoadHomeDataError(response.body().message);
                        }
                    }

                    @Override
                    public void onError(Response<ResponseData<HomePageMainBean>> response) {
                        super.onError(response);
                        onLoadHomeDataListener.onLoadHomeDataError(response.getException().getMessage());
                    }
                });
    }
}
