package com.evvinia.tourist;

import android.content.Intent;
import android.os.Process;

import com.evvinia.tourist.activity.CrashActivity;
import com.evvinia.tourist.common.Constant;
import com.evvinia.tourist.listener.ExceptionHandlerHelper;
import com.evvinia.tourist.untils.UserLastingUtil;
import com.lzy.okgo.OkGo;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.hjq.toast.ToastUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import org.litepal.LitePal;
import org.litepal.LitePalApplication;

import java.io.File;
import java.io.PrintWriter;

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
        ExceptionHandlerHelper.init(MyApplication::onCrash);
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            ExceptionHandlerHelper.getInstance().onException(e instanceof Exception ? (Exception) e : new Exception(e));
            Process.killProcess(Process.myPid());
        });
    }

    /**
     * Writes the error to the app's error folder, where the home screen uploads it on the next start,
     * and opens the crash screen.
     */
    private static void onCrash(Exception e) {
        String fileName = "crash_" + System.currentTimeMillis() + ".log";
        File file = new File(Constant.SD_CARD_ROOT + Constant.SD_APP_NAME + File.separator + "error", fileName);
        file.getParentFile().mkdirs();
        try (PrintWriter writer = new PrintWriter(file, "UTF-8")) {
            e.printStackTrace(writer);
            UserLastingUtil.saveHttpErrorFileName(instance, fileName);
        } catch (Exception ignored) {
            // 写日志失败时仍打开崩溃页
        }
        instance.startActivity(new Intent(instance, CrashActivity.class)
                .putExtra(CrashActivity.KEY_LOG_FILE, file.getAbsolutePath())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    public static Tencent getmTencent() {
        return mTencent;
    }

    public static IWXAPI getWxapi() {
        return wxapi;
    }
}
