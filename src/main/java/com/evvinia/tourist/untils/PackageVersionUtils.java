package com.evvinia.tourist.untils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * The installed package's version name and whether it is a debuggable build.
 */
public class PackageVersionUtils {

    /** versionName of this app, e.g. "1.0.3"; "" when it is not set. */
    public static String getVerName(Context context) {
        try {
            String name = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
            // versionName is null when the manifest sets none. Callers get "" instead.
            return name != null ? name : "";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** True for a build with android:debuggable set (a debug build). */
    public static boolean isApkInDebug(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        // The flag comes from the installed package's manifest, so it reflects how the APK was
        // built.
        return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
