/*
 * Starts a payment for an order through Alipay or WeChat Pay. payOrder picks the channel from
 * payType, and each channel first posts the order number, signed in a header, to the server to get
 * that channel's payment parameters. For WeChat the reply fills a PayReq that is sent to the
 * WeChat app. For Alipay the returned order string is paid on a pool thread, and the outcome
 * travels back through mHandler, which posts a PayEvent on the default EventBus. Because mHandler
 * is built with the no-argument Handler constructor, the instance must be created on a thread that
 * has a Looper, normally the main thread.
 */
package com.evvinia.tourist.model;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.evvinia.tourist.bean.AlipayBean;
import com.evvinia.tourist.bean.AuthResult;
import com.evvinia.tourist.bean.PayResult;
import com.evvinia.tourist.bean.ResponseData;
import com.evvinia.tourist.bean.WechatPayBean;
import com.evvinia.tourist.callback.ResponseCallback;
import com.evvinia.tourist.common.HttpConstant;
import com.evvinia.tourist.event.PayEvent;
import com.evvinia.tourist.listener.ISelectPayListener;
import com.evvinia.tourist.untils.Base64Util;
import com.evvinia.tourist.untils.RSASignature;
import com.evvinia.tourist.untils.StringUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;

public class SelectPayModelImpl implements ISelectPayModel {

    /**
     * Cached pool shared by every Alipay call on this instance. It creates threads when needed and
     * reuses idle ones, so the blocking payV2 call stays off the caller's thread.
     */
    ExecutorService cachedThreadPool = Executors.newCachedThreadPool();

    @Override
    public void payOrder(String orderNums, Activity activity, int payType, ISelectPayListener.PayOrderListener payOrderListener) {
        // 0 selects Alipay and 1 selects WeChat Pay; any other value starts no request and returns
        // at once.
        switch (payType) {
            case 0:
                alipay(orderNums, activity);
                break;
            case 1:
                wechatPay(orderNums, activity);
                break;
        }
    }

    /**
     * 微信支付
     *
     * @param orderNum
     * @param activity
     */
    private void wechatPay(final String orderNum, final Activity activity) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("orderNum", orderNum);
        // The server reply wraps a WechatPayBean whose fields are copied one to one into the
        // PayReq below.
        OkGo.<ResponseData<WechatPayBean>>post(HttpConstant.WECHAT_PAY)
                .headers("sign", Base64Util.encode(RSASignature.sign(StringUtil.getUrlParamsByMap(params).getBytes())))
                .params("orderNum", orderNum)
                .execute(new ResponseCallback<ResponseData<WechatPayBean>>() {
                    @Override
                    public void onSuccess(Response<ResponseData<WechatPayBean>> response) {
                        // The API object is created and registered with the app id on every
                        // successful reply, before the request is built.
                        IWXAPI api = WXAPIFactory.createWXAPI(activity, null);
                        api.registerApp("YOUR_WECHAT_APP_ID");
                        PayReq req = new PayReq();
                        req.appId = response.body().result.getAppId();//微信appid
                        req.prepayId = response.body().result.getPrepayId();//预支付订单号
                        req.partnerId = response.body().result.getMchId();//商户号
                        req.packageValue = "Sign=WXPay";//固定值
                        req.nonceStr = response.body().result.getNonceStr();//随机字符串
                        req.timeStamp = response.body().result.getTimeStamp();//时间戳
                        req.sign = response.body().result.getPaySign();//签名

                        //调起微信支付
                        api.sendReq(req);
                    }

                    @Override
                    public void onError(Response<ResponseData<WechatPayBean>> response) {
                        super.onError(response);
                    }
                });

    }

    /**
     * 支付宝支付
     *
     * @param orderNum
     * @param activity
     */
    private void alipay(String orderNum, final Activity activity) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("orderNum", orderNum);
        // Unlike the WeChat call, this reply is parsed straight into AlipayBean with no
        // ResponseData wrapper, and its result is the order string handed to PayTask.
        OkGo.<AlipayBean>post(HttpConstant.ALIPAY_PAY)
                .headers("sign", Base64Util.encode(RSASignature.sign(StringUtil.getUrlParamsByMap(params).getBytes())))
                .params("orderNum", orderNum)
                .execute(new ResponseCallback<AlipayBean>() {
                    @Override
                    public void onSuccess(Response<AlipayBean> response) {
                        final String orderInfo = response.body().getResult();

                        Runnable payRunnable = new Runnable() {
                            @Override
                            public void run() {
                                PayTask alipay = new PayTask(activity);
                                // payV2 blocks until the Alipay flow ends and returns its outcome
                                // as a map, which is why this runs on a pool thread rather than in
                                // the callback.
                                Map<String, String> result = alipay.payV2(orderInfo, true);
                                //支付宝返回此次支付结果
                                Message msg = new Message();
                                // what = 1 selects the payment branch in mHandler; the map travels
                                // as msg.obj and is cast back to Map there.
                                msg.what = 1;
                                msg.obj = result;//将结果发送到主线程
                                mHandler.sendMessage(msg);
                            }
                        };
                        cachedThreadPool.execute(payRunnable);
                    }

                    @Override
                    public void onError(Response<AlipayBean> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Runs handleMessage on the Looper of the thread that created this instance, turning the raw
     * map from a pool thread into an event posted from that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();//交易状态码
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // TextUtils.equals returns false for a null status, so a missing status,
                        // like any status other than "9000", ends up as PayEvent(1, ...). Both
                        // events carry the result string.
                        EventBus.getDefault().post(new PayEvent(0, payResult.getResult()));
                    } else {
                        EventBus.getDefault().post(new PayEvent(1, payResult.getResult()));
                    }
                    break;
                }
                case 2: {
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    // 判断resultStatus 为“9000”且result_code为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        //授权成功
                    } else {
                        //授权失败
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
}
