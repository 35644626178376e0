/*
 * Persists small flags, strings and counters in Android SharedPreferences. Values with no user
 * scope live in the shared spNameSystem file: the privacy dialog flag, the HTTP error file name
 * and the string under KEY_SELF_TOUR_RELEASE_INFO. The system message count and the last pay-order
 * dialog time live in a preferences file named after the user id, so each account keeps its own
 * copy. Every write uses commit(), which writes synchronously; its boolean result is ignored.
 */
package com.evvinia.tourist.untils;

import android.content.Context;
import android.content.SharedPreferences;

public class UserLastingUtil {
    private static final String SP_NAME_SYSTEM = "spNameSystem";

    private static final String KEY_PRIVACY_IS_SHOW = "keyPrivacyIsShow";

    private static final String KEY_HTTP_ERROR_FILE = "keyHttpErrorFile";

    private static final String KEY_SELF_TOUR_RELEASE_INFO = "keySelfTourReleaseInfo";

    private static final String KEY_MSG_SYS_COUNT = "keyMsgSysCount";

    private static final String KEY_USER_LASTTIME_DIALOG_PAY_ORDER = "keyUserLastTitmeDialogPayOrder";

    public static void clearUserData(String userId) {

    }

    public static void saveMsgSysCount(Context context, String userId, int msgCount) {
        // The user id is the preferences file name, so different ids read and write separate
        // stores.
        SharedPreferences sp = context.getSharedPreferences(userId, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(KEY_MSG_SYS_COUNT, msgCount);
        editor.commit();
    }

    public static int getMsgSysCount(Context context, String userId) {
        SharedPreferences sp = context.getSharedPreferences(userId, Context.MODE_PRIVATE);
        // Returns 0 until a count has been saved for this user; UserUtil.getMsgAllCount subtracts
        // this value.
        return sp.getInt(KEY_MSG_SYS_COUNT, 0);
    }

    /**
     * 获取本地是否显示过隐私信息弹窗
     *
     * @param context
     */
    public static boolean getPrivacyIsShow(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME_SYSTEM, Context.MODE_PRIVATE);
        // Reads false until a value is saved, so a fresh install counts as not shown.
        return sp.getBoolean(KEY_PRIVACY_IS_SHOW, false);
    }

    /**
     * 保存本地是否隐私信息弹窗
     *
     * @param context
     */
    public static void savePrivacyIsShow(Context context, boolean isShow) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME_SYSTEM, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(KEY_PRIVACY_IS_SHOW, isShow);
        editor.commit();

    }


    /**
     * 保存错误信息系文件名称
     */
    public static void saveHttpErrorFileName(Context context, String name) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME_SYSTEM, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(KEY_HTTP_ERROR_FILE, name);
        editor.commit();
    }

    public static String getHttpErrorFileName(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME_SYSTEM, Context.MODE_PRIVATE);
        // Returns an empty string when no name has been saved.
        return sp.getString(KEY_HTTP_ERROR_FILE, "");
    }

    public static void saveSelfTourReleaseInfo(Context context, String jsonStr) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME_SYSTEM, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(KEY_SELF_TOUR_RELEASE_INFO, jsonStr);
        editor.commit();
    }


    public static String getSelfTourReleaseInfo(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME_SYSTEM, Context.MODE_PRIVATE);
        // Returns an empty string when nothing has been saved under this key.
        return sp.getString(KEY_SELF_TOUR_RELEASE_INFO, "");
    }

    public static void saveUserLastTimeDialogPayOrderTime(Context context, String userId) {
        SharedPreferences sp = context.getSharedPreferences(userId, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Stores the current time at the moment of the call, not a value supplied by the caller.
        editor.putLong(KEY_USER_LASTTIME_DIALOG_PAY_ORDER, TimeUntils.getNowMills());
        editor.commit();
    }

    public static long getUserLastTimeDialogPayOrderTime(Context context, String userId) {
        SharedPreferences sp = context.getSharedPreferences(userId, Context.MODE_PRIVATE);
        // Returns 0 when no time has been recorded for this user.
        return sp.getLong(KEY_USER_LASTTIME_DIALOG_PAY_ORDER, 0);
    }

}
