/*
 * Shows a full-width bottom sheet that pays an order through WeChat or Alipay and reports success
 * to an OnListener. As soon as the dialog is shown it starts a WeChat payment; tapping either bar
 * starts the matching payment again. Each payment posts the order number to its server URL with
 * OkGo and, on result code 1000, hands the returned data to that provider's SDK. WeChat outcomes
 * arrive as PayEvent through EventBus, which the builder subscribes to from construction until
 * dismissal. Alipay results are passed to AliPayHandler on a worker thread.
 */
package com.evvinia.tourist.dialog.newdialog;

import android.content.Context;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alipay.sdk.app.PayTask;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.evvinia.tourist.R;
import com.evvinia.tourist.bean.AlipayBean;
import com.evvinia.tourist.bean.ResponseData;
import com.evvinia.tourist.bean.WechatPayBean;
import com.evvinia.tourist.callback.ResponseCallback;
import com.evvinia.tourist.common.HttpConstant;
import com.evvinia.tourist.event.PayEvent;
import com.evvinia.tourist.untils.AliPayHandler;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayTypeSelectDialog {
    public static final class Builder
            extends BaseDialog.Builder<Builder>
            implements View.OnClickListener {
        private LinearLayout mBarAliPay;
        private LinearLayout mBarWxPay;

        private OnListener mListener;

        // 重要变量
        private String mOrderNo = "";
        /**
         * Both endpoints default to HttpConstant values and can be replaced through the setters
         * before a payment starts.
         */
        private String mPayWxUrl = HttpConstant.WECHAT_PAY_LINE;
        private String mPayAliUrl = HttpConstant.ALI_PAY_LINE;


        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_pay_type_select);

            WeakReference<Builder> wrBuilder = new WeakReference<>(this);
            // Registration makes onMessageEvent receive PayEvent posts, and the dismiss listener
            // below unregisters the same object.
            EventBus.getDefault().register(wrBuilder.get());

            setAnimStyle(R.style.BottomAnimStyle);
            setGravity(Gravity.BOTTOM);
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

            mBarAliPay = (LinearLayout) findViewById(R.id.dialog_payTypeSelect_ll_alipay);
            mBarWxPay = (LinearLayout) findViewById(R.id.dialog_payTypeSelect_ll_wxPay);

            mBarAliPay.setOnClickListener(this);
            mBarWxPay.setOnClickListener(this);

            addOnDismissListener(new BaseDialog.OnDismissListener() {
                @Override
                public void onDismiss(BaseDialog dialog) {
                    // 取消注册订阅
                    EventBus.getDefault().unregister(wrBuilder.get());
                }
            });

            addOnShowListener(new BaseDialog.OnShowListener() {
                @Override
                public void onShow(BaseDialog dialog) {
                    // The listener must be set before show(); otherwise showing throws a
                    // RuntimeException.
                    if (mListener == null) {
                        throw new RuntimeException("请绑定监听器");
                    }

                    // 显示时直接发起微信支付
                    payWx();
                }
            });
        }

        /**
         * 支付事件处理
         *
         * @param payEvent
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onMessageEvent(PayEvent payEvent) {
            // Type 0 counts as success and reaches the listener; any other type only toasts the
            // event's message. Both paths then dismiss, which also ends the EventBus subscription.
            if (payEvent.getType() == 0) {
                if (mListener != null) {
                    mListener.onPaySuccess(getDialog());
                }
            } else {
                ToastUtils.show(payEvent.getMsg());
            }

            dismiss();
        }

        public Builder setOrderNo(String orderNo) {
            this.mOrderNo = orderNo;

            return this;
        }

        public Builder setBarWxPay(LinearLayout barWxPay) {
            this.mBarWxPay = barWxPay;

            return this;
        }

        public Builder setPayWxUrl(String payWxUrl) {
            this.mPayWxUrl = payWxUrl;

            return this;
        }

        /**
         * Returns void, unlike the other setters, so this call cannot sit inside a builder chain.
         */
        public void setPayAliUrl(String mPayAliUrl) {
            this.mPayAliUrl = mPayAliUrl;
        }

        public Builder setListener(OnListener listener) {
            this.mListener = listener;

            return this;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.dialog_payTypeSelect_ll_alipay:
                    // 点击支付宝支付
                    if (mListener != null) {
                        payAli();
                    }
                    break;

                case R.id.dialog_payTypeSelect_ll_wxPay:
                    // 点击微信支付
                    if (mListener != null) {
                        payWx();
                    }
                    break;

                default:
                    break;
            }
        }

    public void onCreateWxPaySuccess(WechatPayBean result) {
            IWXAPI wxapi = WXAPIFactory.createWXAPI(getContext(), null);
            // 将该app注册到微信
            wxapi.registerApp("YOUR_WECHAT_APP_ID");

            // 构造支付请求
            PayReq request = new PayReq();
            // Each request field comes from the server response; partnerId is filled from the
            // merchant id and packageValue is a fixed value. sendReq hands the request to the
            // WeChat app, and the outcome comes back later rather than from this call.
            request.appId = result.getAppId();
            request.prepayId = result.getPrepayId();
            request.partnerId = result.getMchId();
            request.packageValue = "Sign=WXPay";
            request.nonceStr = result.getNonceStr();
            request.timeStamp = result.getTimeStamp();
            request.sign = result.getPaySign();

            wxapi.sendReq(request);
        }

        public void onCreateAliPaySuccess(AlipayBean body) {
            // payV2 blocks until the Alipay flow finishes, so it runs on a new thread instead of
            // the main thread.
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    // The thread gets its own Looper before AliPayHandler is created on it.
                    // Looper.loop then keeps the thread processing that handler's messages.
                    Looper.prepare();

                    PayTask alipay = new PayTask(getActivity());
                    Map<String, String> result = alipay.payV2(body.getResult(), true);
                    //发送handler消息
                    WeakReference<Message> msg = new WeakReference<>(new Message());
                    // what = 1 tags the message, and obj carries the result map returned by payV2.
                    msg.get().what = 1;
                    msg.get().obj = result;

                    new AliPayHandler().sendMessage(msg.get());

                    Looper.loop();
                }
            }.start();
        }


        public void payWx() {
            OkGo.<ResponseData<WechatPayBean>>post(mPayWxUrl)
                    .params("orderNo", mOrderNo)
                    .execute(new ResponseCallback<ResponseData<WechatPayBean>>() {
                        @Override
                        public void onSuccess(Response<ResponseData<WechatPayBean>> response) {
                            // Only code 1000 starts the SDK payment; any other code toasts the
                            // server message and the dialog stays open.
                            if (response.body().code == 1000) {
                                onCreateWxPaySuccess(response.body().result);
                            } else {
                                ToastUtils.show(response.body().message);
                            }
                        }

                        @Override
                        public void onError(Response<ResponseData<WechatPayBean>> response) {
                            super.onError(response);
                            ToastUtils.show(response.getException().getMessage());
                        }
                    });
        }

        public void payAli() {
            // Unlike the WeChat call, the Alipay response body is an AlipayBean read directly
            // rather than wrapped in ResponseData.
            OkGo.<AlipayBean>post(mPayAliUrl)
                    .params("orderNo", mOrderNo)
                    .execute(new ResponseCallback<AlipayBean>() {
                        @Override
                        public void onSuccess(Response<AlipayBean> response) {
                            if (response.body().getCode() == 1000) {
                                onCreateAliPaySuccess(response.body());
                            } else {
                                ToastUtils.show(response.body().getMessage());
                            }
                        }

                        @Override
                        public void onError(Response<AlipayBean> response) {
                            super.onError(response);
                            // Network or parse failures toast the exception message and leave the
                            // dialog open for another try.
                            ToastUtils.show(response.getException().getMessage());
                        }
                    });
        }

    }



    /**
     * 对话框对输入监听接口
     */
    public interface OnListener {

        /**
         * 支付成功
         *
         * @param dialog     对话框
         */
        void onPaySuccess(BaseDialog dialog);
    }
}
