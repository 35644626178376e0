// Stand-in for Umeng analytics (stubs/umeng): not rebuilt; static no-ops that record nothing.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    /**
     * Empty body: nothing is recorded, unlike Umeng.
     */
    public static void onProfileSignIn(String userId) {
    }

    public static void onProfileSignOff() {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
