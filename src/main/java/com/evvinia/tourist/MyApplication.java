package com.evvinia.tourist;

import com.lzy.okgo.OkGo;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.hjq.toast.ToastUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import org.litepal.LitePal;
import org.litepal.LitePalApplication;

/**
 * The application: keeps the instance and the screen height, and starts the libraries the app uses.
 */
public class MyApplication extends LitePalApplication {

    public static MyApplication instance;

    //屏幕高度
    public static int H;

    public static Tencent mTencent;

    private static IWXAPI wxapi;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        H = getResources().getDisplayMetrics().heightPixels;
        Logger.addLogAdapter(new AndroidLogAdapter());
        OkGo.getInstance().init(this);
        LitePal.initialize(this);
        ToastUtils.init(this);
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
        wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxapi.registerApp("YOUR_WECHAT_APP_ID");
    }

    public static Tencent getmTencent() {
        return mTencent;
    }

    public static IWXAPI getWxapi() {
        return wxapi;
    }
}
