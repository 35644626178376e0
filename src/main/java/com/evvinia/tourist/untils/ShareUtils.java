package com.evvinia.tourist.untils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Shares a card (title, text, link, cover) to WeChat, QQ or Weibo through the system share intent
 * addressed to that app. The SDK stand-ins in stubs/ offer no share call, so the text carries the
 * link; listener.onShareSuccess() runs once the target app has taken the share.
 */
public class ShareUtils {

    public static final String PACKAGE_WX = "com.tencent.mm";
    public static final String PACKAGE_QQ = "com.tencent.mobileqq";
    public static final String PACKAGE_WEIBO = "com.sina.weibo";

    /**
     * @param scene 0 a WeChat chat, 1 the moments (WeChat chooses where the shared text goes)
     */
    public static void shareWx(Context context, int scene, String title, String content, String url,
                               String coverUrl, OnListener listener) {
        // The message the target app receives is the title, content and url joined by setPackage,
        // below.
        share(context, PACKAGE_WX, "微信", title, content, url, listener);
    }

    public static void shareQQ(Activity activity, String title, String content, String url,
                               String coverUrl, OnListener listener) {
        share(activity, PACKAGE_QQ, "QQ", title, content, url, listener);
    }

    public static void shareWeibo(Activity activity, String title, String content, String url,
                                  String coverUrl, OnListener listener) {
        share(activity, PACKAGE_WEIBO, "微博", title, content, url, listener);
    }

    /**
     * Whether the app with this package name is installed (despite the name: true = installed).
     */
    public static boolean uninstallSoftware(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private static void share(Context context, String packageName, String appName, String title,
                              String content, String url, OnListener listener) {
        // With no context, nothing is shown and the listener is not called.
        if (context == null) {
            return;
        }
        StringBuilder text = new StringBuilder();
        // Non-empty pieces are joined by newlines: a title and url alone give "title\nurl".
        if (!TextUtils.isEmpty(title)) {
            text.append(title);
        }
        if (!TextUtils.isEmpty(content)) {
            if (text.length() > 0) {
                text.append('\n');
            }
            text.append(content);
        }
        if (!TextUtils.isEmpty(url)) {
            if (text.length() > 0) {
                text.append('\n');
            }
            text.append(url);
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // Limits the intent to one app. When that app is missing, startActivity throws
        // ActivityNotFoundException, handled below.
        intent.setPackage(packageName);
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, text.toString());
        if (!(context instanceof Activity)) {
            // Starting an activity from a non-Activity context needs a new task, or startActivity
            // throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "未安装" + appName, Toast.LENGTH_SHORT).show();
            // Not installed: a toast is shown and onShareSuccess is not called.
            return;
        }
        if (listener != null) {
            // Runs as soon as the target app is started, before the user has sent anything there.
            listener.onShareSuccess();
        }
    }

    public interface OnListener {
        void onShareSuccess();
    }
}
