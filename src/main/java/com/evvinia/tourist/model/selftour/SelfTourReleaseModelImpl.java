/*
 * Sends the self-tour release form to the server as a new tour or as an edit, and creates an order
 * for a line. Each request is an asynchronous OkGo POST whose outcome arrives only through the
 * listener argument. Publish and update both pass the form bean through makeReleaseData, then
 * Gson, then the JSON request body, and differ only in endpoint. Order creation posts form
 * parameters. The class holds no state.
 */
package com.evvinia.tourist.model.selftour;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.evvinia.tourist.MyApplication;
import com.evvinia.tourist.bean.CreateLineOrderBean;
import com.evvinia.tourist.bean.ResponseData;
import com.evvinia.tourist.bean.ResponseStringData;
import com.evvinia.tourist.bean.selftour.SelfTourLinePointPhotoBean;
import com.evvinia.tourist.bean.selftour.SelfTourReleaseBean;
import com.evvinia.tourist.bean.selftour.SelfTourReleasePostRequestBean;
import com.evvinia.tourist.bean.selftour.SelfTourReleaseTimeLinePointBean;
import com.evvinia.tourist.bean.selftour.TouristGuideDayListBean;
import com.evvinia.tourist.bean.selftour.TouristGuideMediaListBean;
import com.evvinia.tourist.callback.ResponseCallback;
import com.evvinia.tourist.common.HttpConstant;
import com.evvinia.tourist.listener.selftour.ISelfTourReleaseListener;
import com.evvinia.tourist.untils.UserUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>描述：自由行发布活动页面的数据处理类</p>
 * 实现{@link ISelfTourReleaseModel}，完成数据的处理并通过监听接口回调。
 */

public class SelfTourReleaseModelImpl implements ISelfTourReleaseModel {


    @Override
    public void sfReleaseOrder(SelfTourReleaseBean selfTourReleaseBean, final ISelfTourReleaseListener.OnReleaseOrderListener onReleaseOrderListener) {
        // The request body is built before the request is queued. An exception thrown by
        // makeReleaseData is therefore thrown to the caller, and neither listener method is
        // called.
        OkGo.<ResponseStringData>post(HttpConstant.SELFTOUR_CREATE_ORDER)
                .upJson(new Gson().toJson(makeReleaseData(selfTourReleaseBean)))
                .execute(new ResponseCallback<ResponseStringData>() {
                    @Override
                    public void onSuccess(Response<ResponseStringData> response) {
                        // Success requires code 1000, and then the result string is handed over.
                        // Otherwise the server's message reaches the error callback.
                        if (response.body().code == 1000) { //请求成功
                            onReleaseOrderListener.onReleaseOrderSuccess(response.body().result);
                        } else {
                            onReleaseOrderListener.onReleaseOrderError(response.body().message);
                        }
                    }

                    @Override
                    public void onError(Response<ResponseStringData> response) {
                        // The shared callback's onError runs before the listener receives the
                        // exception's message.
                        super.onError(response);
                        onReleaseOrderListener.onReleaseOrderError(response.getException().getMessage());
                    }
                });
    }

    @Override
    public void createOrder(String userId, String sId, final ISelfTourReleaseListener.OnCreateSfOrderListener onCreateSfOrderListener) {
        // lineType is always 1 here, and sId travels as lineId. The userId argument is used as
        // given.
        OkGo.<ResponseData<CreateLineOrderBean>>post(HttpConstant.CREATE_LINE_DIARY_ORDER)
                .params("userId", userId)
                .params("lineId", sId)
                .params("lineType", 1)
                .execute(new ResponseCallback<ResponseData<CreateLineOrderBean>>() {
                    @Override
                    public void onSuccess(Response<ResponseData<CreateLineOrderBean>> response) {
                        if (response.body().code == 1000) { //请求成功
                            // The CreateLineOrderBean from a code-1000 reply is passed to the
                            // listener as parsed.
                            onCreateSfOrderListener.onCreateSfOrderSuccess(response.body().result);
                        } else {
                            onCreateSfOrderListener.onCreateSfOrderError(response.body().message);
                        }
                    }

                    @Override
                    public void onError(Response<ResponseData<CreateLineOrderBean>> response) {
                        super.onError(response);
                        onCreateSfOrderListener.onCreateSfOrderError(response.getException().getMessage());
                    }

                });
    }

    @Override
    public void updataSelfTour(SelfTourReleaseBean selfTourReleaseBean, final ISelfTourReleaseListener.OnReleaseOrderListener onReleaseOrderListener) {
        // This goes to the update endpoint with the same body as a new release. The only body
        // field that differs between a new tour and an edit is the id that makeReleaseData copies
        // from the order id.
        OkGo.<ResponseStringData>post(HttpConstant.SELFTOUR_UPDATE_ORDER)
                .upJson(new Gson().toJson(makeReleaseData(selfTourReleaseBean)))
                .execute(new ResponseCallback<ResponseStringData>() {
                    @Override
                    public void onSuccess(Response<ResponseStringData> response) {
                        if (response.body().code == 1000) { //请求成功
                            onReleaseOrderListener.onReleaseOrderSuccess(response.body().result);
                        } else {
                            onReleaseOrderListener.onReleaseOrderError(response.body().message);
                        }
                    }

                    @Override
                    public void onError(Response<ResponseStringData> response) {
                        super.onError(response);
                        onReleaseOrderListener.onReleaseOrderError(response.getException().getMessage());
                    }
                });
    }


    /**
     * 将SelfTourReleaseBean转为SelfTourReleasePostRequestBean
     */
    private SelfTourReleasePostRequestBean makeReleaseData(SelfTourReleaseBean selfTourReleaseBean) {
        // The request bean is filled field by field in a fixed order. Lists become new objects,
        // and the address and fee lists are collapsed into separated strings.
        SelfTourReleasePostRequestBean selfTourReleasePostRequestBean = new SelfTourReleasePostRequestBean();
        // A null order id and an empty order id are both mapped to a null id, which the default
        // Gson instance leaves out of the JSON.
        if (selfTourReleaseBean.getOrderId()!=null && !selfTourReleaseBean.getOrderId().isEmpty()){
            selfTourReleasePostRequestBean.setId(selfTourReleaseBean.getOrderId());
        } else {
            selfTourReleasePostRequestBean.setId(null);
        }
        selfTourReleasePostRequestBean.setStartPlace(selfTourReleaseBean.getStartAddress());

        StringBuffer placesBuffer = new StringBuffer();
        // A middle dot is appended after every end address, so ["X","Y","Z"] becomes "X·Y·Z·"
        // before the trim below.
        for (String  endAddress : selfTourReleaseBean.getEndAddress()) {
            placesBuffer.append(endAddress);
            placesBuffer.append("·"); //用“·”分割
        }
        // The trim needs a non-empty address list. An empty buffer makes deleteCharAt(-1) throw
        // StringIndexOutOfBoundsException.
        placesBuffer.deleteCharAt(placesBuffer.length()-1);
        selfTourReleasePostRequestBean.setPlacePoint(placesBuffer.toString());
        // The guide id comes from UserUtil via the application instance rather than from the
        // submitted bean.
        selfTourReleasePostRequestBean.setGuideId(UserUtil.getUserIdStr(MyApplication.instance));
        selfTourReleasePostRequestBean.setGroupSize(selfTourReleaseBean.getMaxManSize());
        selfTourReleasePostRequestBean.setMinSize(selfTourReleaseBean.getMinManSize());
        selfTourReleasePostRequestBean.setPrice(selfTourReleaseBean.getOneManFee());
        selfTourReleasePostRequestBean.setCopywriting(selfTourReleaseBean.getSlogan());

        List<TouristGuideMediaListBean> touristGuideMediaListBeans = new ArrayList<>();
        // Banners keep their list order, and each becomes a type 1 media entry with only href set.
        for (int i = 0; i < selfTourReleaseBean.getBannerList().size(); i++) {
            TouristGuideMediaListBean touristGuideMediaListBean = new TouristGuideMediaListBean();
            touristGuideMediaListBean.setType(1);
            touristGuideMediaListBean.setHref(selfTourReleaseBean.getBannerList().get(i));
            touristGuideMediaListBeans.add(touristGuideMediaListBean);
        }
        selfTourReleasePostRequestBean.setTouristGuideMediaList(touristGuideMediaListBeans);

        List<TouristGuideDayListBean> touristGuideDayListBeans = new ArrayList<>();
        // Each point on each day becomes its own entry. The 1-based day index comes from the outer
        // loop, and the position within the day comes from a counter that restarts every day. For
        // example, days with 1 and 3 points give (1,1), (2,1), (2,2), (2,3).
        for (int i = 0; i < selfTourReleaseBean.getLineDays().size(); i++) {
            int index = 0;
            for (int j = 0; j < selfTourReleaseBean.getLineDays().get(i).getPointList().size(); j++) {
                SelfTourReleaseTimeLinePointBean selfTourReleaseTimeLinePointBean = selfTourReleaseBean.getLineDays().get(i).getPointList().get(j);
                TouristGuideDayListBean touristGuideDayListBean = new TouristGuideDayListBean();
                touristGuideDayListBean.setDay(i + 1); //第几天
                touristGuideDayListBean.setPointOn(++index); //当前天的第几个
                touristGuideDayListBean.setPointName(selfTourReleaseTimeLinePointBean.getAddressName());
                touristGuideDayListBean.setDuration(selfTourReleaseTimeLinePointBean.getTimeLength());
                // The time-length type is stored in the entry's type field, beside the duration it
                // qualifies.
                touristGuideDayListBean.setType(selfTourReleaseTimeLinePointBean.getTimeLengthType());
                touristGuideDayListBean.setIntroduce(selfTourReleaseTimeLinePointBean.getIntroduce());

                List<TouristGuideMediaListBean> touristGuideMediaListBeans1 = new ArrayList<>();
                for (int k = 0; k < selfTourReleaseTimeLinePointBean.getPhotoList().size(); k++) {
                    SelfTourLinePointPhotoBean selfTourLinePointPhotoBean = selfTourReleaseTimeLinePointBean.getPhotoList().get(k);
                    TouristGuideMediaListBean touristGuideMediaListBean = new TouristGuideMediaListBean();

                    // Type 1 keeps the URL as an image href. Every other type is sent as type 2:
                    // the URL becomes the cover, and the v-prefixed id, name and time fill the
                    // video fields.
                    if (selfTourLinePointPhotoBean.getType() == 1) {
                        touristGuideMediaListBean.setType(1);
                        touristGuideMediaListBean.setHref(selfTourLinePointPhotoBean.getUrl());
                    } else {
                        touristGuideMediaListBean.setType(2);
                        touristGuideMediaListBean.setVedioId(selfTourLinePointPhotoBean.getvId());
                        touristGuideMediaListBean.setCover(selfTourLinePointPhotoBean.getUrl());
                        touristGuideMediaListBean.setVedioName(selfTourLinePointPhotoBean.getvName());
                        touristGuideMediaListBean.setVedioTime(selfTourLinePointPhotoBean.getvTime());
                    }
                    touristGuideMediaListBeans1.add(touristGuideMediaListBean);
                }
                // A point without photos still gets an empty media list.
                touristGuideDayListBean.setTouristGuideMediaList(touristGuideMediaListBeans1);
                touristGuideDayListBeans.add(touristGuideDayListBean);
            }
        }
        selfTourReleasePostRequestBean.setTouristGuideDayList(touristGuideDayListBeans);

        // Start, end and closing dates pass through without conversion or checks.
        selfTourReleasePostRequestBean.setStartTime(selfTourReleaseBean.getProcessStartDate());
        selfTourReleasePostRequestBean.setEndTime(selfTourReleaseBean.getProcessEndDate());
        selfTourReleasePostRequestBean.setClosingTime(selfTourReleaseBean.getStopDate());

        StringBuffer stringBuffer1 = new StringBuffer();
        // Fee entries are comma-joined, so ["x","y"] gives "x,y". At least one entry is needed for
        // the trailing comma to be removed without throwing.
        for (String  feeDetails : selfTourReleaseBean.getFeeDetail()) {
            stringBuffer1.append(feeDetails);
            stringBuffer1.append(",");
        }
        stringBuffer1.deleteCharAt(stringBuffer1.length()-1);
        selfTourReleasePostRequestBean.setFeeDetails(stringBuffer1.toString());

        return selfTourReleasePostRequestBean;
    }
}
