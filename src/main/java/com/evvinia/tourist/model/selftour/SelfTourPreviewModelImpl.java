/*
 * Publishes a new self-tour, updates an existing one and creates an order for a line, all as
 * asynchronous OkGo POSTs whose outcome reaches the caller only through listener callbacks.
 * Publishing and updating share one path: makeReleaseData flattens the form bean into a request
 * bean, Gson serialises it, and the JSON is sent as the body. The two differ only in endpoint.
 * Creating an order sends form parameters instead. No fields are kept between calls.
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
 * <p>描述：自由行发布活动预览页面的数据处理类</p>
 * 实现{@link ISelfTourPreviewModel}，完成数据的处理并通过监听接口回调。
 */

public class SelfTourPreviewModelImpl implements ISelfTourPreviewModel {
    @Override
    public void sfReleaseOrder(SelfTourReleaseBean selfTourReleaseBean, final ISelfTourReleaseListener.OnReleaseOrderListener onReleaseOrderListener) {
        // makeReleaseData and the Gson conversion run on the caller's thread before the request is
        // queued. An exception thrown while the body is being built therefore reaches the caller
        // directly, and no listener callback fires.
        OkGo.<ResponseStringData>post(HttpConstant.SELFTOUR_CREATE_ORDER)
                .upJson(new Gson().toJson(makeReleaseData(selfTourReleaseBean)))
                .execute(new ResponseCallback<ResponseStringData>() {
                    @Override
                    public void onSuccess(Response<ResponseStringData> response) {
                        // Code 1000 is the only success code. The string result goes to the
                        // success callback, and any other code passes the server message to the
                        // error callback.
                        if (response.body().code == 1000) { //请求成功
                            onReleaseOrderListener.onReleaseOrderSuccess(response.body().result);
                        } else {
                            onReleaseOrderListener.onReleaseOrderError(response.body().message);
                        }
                    }

                    @Override
                    public void onError(Response<ResponseStringData> response) {
                        // Failures that leave no parsed body end here. The shared callback's
                        // handling runs first, then the exception message goes to the listener.
                        super.onError(response);
                        onReleaseOrderListener.onReleaseOrderError(response.getException().getMessage());
                    }
                });
    }

    @Override
    public void createOrder(String userId, String sId, final ISelfTourReleaseListener.OnCreateSfOrderListener onCreateSfOrderListener) {
        // The caller's sId is sent as lineId, and lineType is fixed at 1. The user id also comes
        // from the caller, unlike makeReleaseData, which looks up the guide id itself.
        OkGo.<ResponseData<CreateLineOrderBean>>post(HttpConstant.CREATE_LINE_DIARY_ORDER)
                .params("userId", userId)
                .params("lineId", sId)
                .params("lineType", 1)
                .execute(new ResponseCallback<ResponseData<CreateLineOrderBean>>() {
                    @Override
                    public void onSuccess(Response<ResponseData<CreateLineOrderBean>> response) {
                        if (response.body().code == 1000) { //请求成功
                            // On code 1000 the parsed CreateLineOrderBean is passed on unchanged.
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
        // The body is built exactly as for publishing. Between a new tour and an existing one, the
        // only field that differs is the id copied from the bean's order id.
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
        // The request is filled in a fixed order: id, places, guide and group sizes, banners, day
        // points with their media, dates, then fees. Every list is rebuilt from new objects, and
        // string lists are joined with separators.
        SelfTourReleasePostRequestBean selfTourReleasePostRequestBean = new SelfTourReleasePostRequestBean();
        // A null order id and an empty order id both become a null id. With default settings, Gson
        // omits null fields from the JSON.
        if (selfTourReleaseBean.getOrderId()!=null && !selfTourReleaseBean.getOrderId().isEmpty()){
            selfTourReleasePostRequestBean.setId(selfTourReleaseBean.getOrderId());
        } else {
            selfTourReleasePostRequestBean.setId(null);
        }
        selfTourReleasePostRequestBean.setStartPlace(selfTourReleaseBean.getStartAddress());

        StringBuffer placesBuffer = new StringBuffer();
        // End addresses are joined with a middle dot after each one. For example, ["A","B"] builds
        // "A·B·", and the next step trims it to "A·B".
        for (String  endAddress : selfTourReleaseBean.getEndAddress()) {
            placesBuffer.append(endAddress);
            placesBuffer.append("·"); //用“·”分割
        }
        // Removing the last character needs at least one end address. With an empty list the
        // buffer has length 0, and deleteCharAt(-1) throws StringIndexOutOfBoundsException.
        placesBuffer.deleteCharAt(placesBuffer.length()-1);
        selfTourReleasePostRequestBean.setPlacePoint(placesBuffer.toString());
        // The guide id is read through UserUtil from the application instance, not taken from the
        // form bean.
        selfTourReleasePostRequestBean.setGuideId(UserUtil.getUserIdStr(MyApplication.instance));
        selfTourReleasePostRequestBean.setGroupSize(selfTourReleaseBean.getMaxManSize());
        selfTourReleasePostRequestBean.setMinSize(selfTourReleaseBean.getMinManSize());
        selfTourReleasePostRequestBean.setPrice(selfTourReleaseBean.getOneManFee());
        selfTourReleasePostRequestBean.setCopywriting(selfTourReleaseBean.getSlogan());

        List<TouristGuideMediaListBean> touristGuideMediaListBeans = new ArrayList<>();
        // Each banner string becomes a type 1 media entry with only href set, in the same order as
        // the banner list.
        for (int i = 0; i < selfTourReleaseBean.getBannerList().size(); i++) {
            TouristGuideMediaListBean touristGuideMediaListBean = new TouristGuideMediaListBean();
            touristGuideMediaListBean.setType(1);
            touristGuideMediaListBean.setHref(selfTourReleaseBean.getBannerList().get(i));
            touristGuideMediaListBeans.add(touristGuideMediaListBean);
        }
        selfTourReleasePostRequestBean.setTouristGuideMediaList(touristGuideMediaListBeans);

        List<TouristGuideDayListBean> touristGuideDayListBeans = new ArrayList<>();
        // Days are flattened into one list with one entry per point: day is the day's 1-based
        // position and pointOn counts within that day. For example, a first day with two points
        // and a second day with one give (1,1), (1,2), (2,1). A day with no points adds nothing.
        for (int i = 0; i < selfTourReleaseBean.getLineDays().size(); i++) {
            // The counter is reset for each day so that numbering restarts at 1.
            int index = 0;
            for (int j = 0; j < selfTourReleaseBean.getLineDays().get(i).getPointList().size(); j++) {
                SelfTourReleaseTimeLinePointBean selfTourReleaseTimeLinePointBean = selfTourReleaseBean.getLineDays().get(i).getPointList().get(j);
                TouristGuideDayListBean touristGuideDayListBean = new TouristGuideDayListBean();
                touristGuideDayListBean.setDay(i + 1); //第几天
                touristGuideDayListBean.setPointOn(++index); //当前天的第几个
                touristGuideDayListBean.setPointName(selfTourReleaseTimeLinePointBean.getAddressName());
                touristGuideDayListBean.setDuration(selfTourReleaseTimeLinePointBean.getTimeLength());
                // The point's time-length type is stored in the entry's type field next to the
                // duration it qualifies.
                touristGuideDayListBean.setType(selfTourReleaseTimeLinePointBean.getTimeLengthType());
                touristGuideDayListBean.setIntroduce(selfTourReleaseTimeLinePointBean.getIntroduce());

                List<TouristGuideMediaListBean> touristGuideMediaListBeans1 = new ArrayList<>();
                for (int k = 0; k < selfTourReleaseTimeLinePointBean.getPhotoList().size(); k++) {
                    SelfTourLinePointPhotoBean selfTourLinePointPhotoBean = selfTourReleaseTimeLinePointBean.getPhotoList().get(k);
                    TouristGuideMediaListBean touristGuideMediaListBean = new TouristGuideMediaListBean();

                    // A photo of type 1 stays an image with its URL as href. Any other type
                    // becomes type 2: its URL is used as the cover and the v-prefixed fields fill
                    // the video fields.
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
                // Every point gets a media list, which is empty when the point has no photos.
                touristGuideDayListBean.setTouristGuideMediaList(touristGuideMediaListBeans1);
                touristGuideDayListBeans.add(touristGuideDayListBean);
            }
        }
        selfTourReleasePostRequestBean.setTouristGuideDayList(touristGuideDayListBeans);

        // The three dates are copied as they are, with no conversion or checks.
        selfTourReleasePostRequestBean.setStartTime(selfTourReleaseBean.getProcessStartDate());
        selfTourReleasePostRequestBean.setEndTime(selfTourReleaseBean.getProcessEndDate());
        selfTourReleasePostRequestBean.setClosingTime(selfTourReleaseBean.getStopDate());

        StringBuffer stringBuffer1 = new StringBuffer();
        // Fee items are joined with commas, so ["x","y"] gives "x,y". As with the places, at least
        // one item is required, because the trailing separator is removed with deleteCharAt.
        for (String  feeDetails : selfTourReleaseBean.getFeeDetail()) {
            stringBuffer1.append(feeDetails);
            stringBuffer1.append(",");
        }
        stringBuffer1.deleteCharAt(stringBuffer1.length()-1);
        selfTourReleasePostRequestBean.setFeeDetails(stringBuffer1.toString());

        return selfTourReleasePostRequestBean;
    }
}
