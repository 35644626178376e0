/*
 * Backs the self-tour list screen with three independent OkGo POSTs: a paged list query whose
 * filters are added only when set, a per-user size lookup returned as a string, and a token check
 * that reads the guide flag. Body code 1000 is success; other codes and network failures take each
 * listener's error path. The token check also stores the flag through UserUtil, so besides
 * reporting it changes saved state.
 */
package com.evvinia.tourist.model.selftour;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.evvinia.tourist.MyApplication;
import com.evvinia.tourist.bean.PwdLoginData;
import com.evvinia.tourist.bean.ResponseData;
import com.evvinia.tourist.bean.ResponseStringData;
import com.evvinia.tourist.bean.selftour.SelfTourListBean;
import com.evvinia.tourist.callback.ResponseCallback;
import com.evvinia.tourist.common.HttpConstant;
import com.evvinia.tourist.listener.selftour.ISelfTourMainListener;
import com.evvinia.tourist.untils.UserUtil;

public class SelfTourMainModelImpl implements ISelfTourMainModel {

    @Override
    public void loadData(int page, int rows,
                         String searchText,
                         String startPlace,
                         String destination,
                         long startTime,
                         long endTime,
                         final ISelfTourMainListener.OnLoadDataListener listener) {
        // Kept as a raw PostRequest so optional fields can be added conditionally before execute.
        PostRequest request = OkGo.<ResponseData<SelfTourListBean>>post(HttpConstant.SELFTOUR_MAIN_LIST)
                .params("page", page)
                .params("rows", rows);
        // Each text filter is sent only when non-null and non-empty, so a blank field means no
        // filter rather than a match on empty text.
        if (searchText!=null && !searchText.isEmpty()) {
            request.params("searchText", searchText);
        }
        if (startPlace!=null && !startPlace.isEmpty()) {
            request.params("startPlace", startPlace);
        }
        if (destination!=null && !destination.isEmpty()) {
            // The destination argument goes out under the key placePoint, while startPlace keeps
            // its own name.
            request.params("placePoint", destination);
        }
        // The date range is applied only when both bounds are non-zero; startTime set with endTime
        // 0 sends neither, so 0 acts as unset.
        if (startTime != 0 && endTime != 0) {
            request.params("startApply", startTime);
            request.params("endApply", endTime);
        }
        request.execute(new ResponseCallback<ResponseData<SelfTourListBean>>() {
            @Override
            public void onSuccess(Response<ResponseData<SelfTourListBean>> response) {
                ResponseData<SelfTourListBean> body = response.body();
                if (body.code == 1000) {
                    listener.onLoadDataSuccess(body.result);
                }else {
                    listener.onLoadDataError(body.message);
                }
            }

            @Override
            public void onError(Response<ResponseData<SelfTourListBean>> response) {
                super.onError(response);
                listener.onLoadDataError(response.getException().getMessage());
            }
        });
    }

    @Override
    public void getUserSelfTourSize(String userId, final ISelfTourMainListener.OnGetUserSelfTourSizeListener listener) {
        OkGo.<ResponseStringData>post(HttpConstant.SELFTOUR_USER_ING_SIZE)
        .params("userId",userId)
        .execute(new ResponseCallback<ResponseStringData>() {
            @Override
            public void onSuccess(Response<ResponseStringData> response) {
                ResponseStringData body = response.body();
                if (body.code == 1000){
                    // The size arrives as the string result and is passed on unparsed.
                    listener.onGetUserSelfTourSizeSuccess(body.result);
                }else {
                    listener.onGetUserSelfTourSizeError(body.message);
                }
            }

            @Override
            public void onError(Response<ResponseStringData> response) {
                super.onError(response);
                listener.onGetUserSelfTourSizeError(response.getException().getMessage());
            }
        });
    }

    @Override
    public void getUserIsGuide(String accessToken, final ISelfTourMainListener.OnGetUserIsGuideListener listener) {
        OkGo.<ResponseData<PwdLoginData>>post(HttpConstant.CHECK_TOKEN)
                .params("accessToken",accessToken)
                .execute(new ResponseCallback<ResponseData<PwdLoginData>>() {
                    @Override
                    public void onSuccess(Response<ResponseData<PwdLoginData>> response) {
                        ResponseData<PwdLoginData> body = response.body();
                        if (body.code == 1000){
                            // The flag is saved through UserUtil with the application instance
                            // before the listener is told, so the stored value changes even if the
                            // listener ignores the result.
                            UserUtil.saveUserIsGuide(MyApplication.instance,body.result.getIsGuide());
                            // Only isGuide equal to 1 means a guide; any other value, such as 0 or
                            // 2, reports false.
                            listener.onGetUserIsGuideOver(body.result.getIsGuide()==1?true:false);
                        }else {
                            // A failing code, like a network failure, reports false without
                            // touching the stored flag, so the previously saved value stays.
                            listener.onGetUserIsGuideOver(false);
                        }
                    }

                    @Override
                    public void onError(Response<ResponseData<PwdLoginData>> response) {
                        super.onError(response);
                        listener.onGetUserIsGuideOver(false);
                    }
                });
    }
}
