package com.evvinia.tourist;

import android.content.Intent;
import android.net.Uri;
import android.os.Process;

import com.evvinia.tourist.activity.CrashActivity;
import com.evvinia.tourist.common.Constant;
import com.evvinia.tourist.common.HttpConstant;
import com.evvinia.tourist.listener.ExceptionHandlerHelper;
import com.evvinia.tourist.untils.UserLastingUtil;
import com.lzy.okgo.OkGo;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.hjq.toast.ToastUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import com.evvinia.tourist.im.event.ChatBaseEventImpl;
import com.evvinia.tourist.im.event.ChatMessageEventImpl;
import com.evvinia.tourist.im.event.MessageQoSEventImpl;

import net.x52im.mobileimsdk.android.ClientCoreSDK;
import net.x52im.mobileimsdk.android.conf.ConfigEntity;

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
        // Set first, because onCrash and other code reach the application through instance.
        instance = this;
        // Read once at start-up, in pixels.
        H = getResources().getDisplayMetrics().heightPixels;
        Logger.addLogAdapter(new AndroidLogAdapter());
        OkGo.getInstance().init(this);
        LitePal.initialize(this);
        initIM();
        ToastUtils.init(this);
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
        wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxapi.registerApp("YOUR_WECHAT_APP_ID");
        ExceptionHandlerHelper.init(MyApplication::onCrash);
        // This replaces the default handler and does not chain to it. A Throwable that is not an
        // Exception is wrapped before it goes to the helper. The process is then killed.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            ExceptionHandlerHelper.getInstance().onException(e instanceof Exception ? (Exception) e : new Exception(e));
            Process.killProcess(Process.myPid());
        });
    }

    /**
     * IM: the SDK's event handlers (incoming messages, link state, delivery), which hand everything
     * on to IMUtils and EventBus. The relay address is set as the IM login starts (pointIMAtHost).
     */
    private void initIM() {
        ClientCoreSDK.getInstance().init(this);
        ClientCoreSDK.getInstance().setChatBaseEvent(new ChatBaseEventImpl().setMainGUI(this));
        ClientCoreSDK.getInstance().setChatMessageEvent(new ChatMessageEventImpl().setMainGUI(this));
        ClientCoreSDK.getInstance().setMessageQoSEvent(new MessageQoSEventImpl().setMainGUI(this));
    }

    /** Points the IM client at the relay on the app's backend host, HttpConstant.HOST. */
    public static void pointIMAtHost() {
        Uri host = Uri.parse(HttpConstant.HOST);
        ConfigEntity.serverIP = host.getHost();
        ConfigEntity.serverPort = host.getPort();
    }

    /**
     * Writes the error to the app's error folder, where the home screen uploads it on the next start,
     * and opens the crash screen.
     */
    private static void onCrash(Exception e) {
        // The millisecond timestamp gives each crash its own file, crash_<millis>.log.
        String fileName = "crash_" + System.currentTimeMillis() + ".log";
        File file = new File(Constant.SD_CARD_ROOT + Constant.SD_APP_NAME + File.separator + "error", fileName);
        // Creates the error folder on the first crash. A failure here shows up as an exception
        // when the file is opened below.
        file.getParentFile().mkdirs();
        try (PrintWriter writer = new PrintWriter(file, "UTF-8")) {
            e.printStackTrace(writer);
            // The name is saved only after the trace was written, so a failed write leaves nothing
            // to upload.
            UserLastingUtil.saveHttpErrorFileName(instance, fileName);
        } catch (Exception ignored) {
            // 写日志失败时仍打开崩溃页
        }
        // The application context is not an Activity, so NEW_TASK is required. CLEAR_TASK drops
        // the existing back stack.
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
