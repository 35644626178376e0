/*
 * Keeps the logged-in user's session and profile in SharedPreferences through SharePreferenceUtil,
 * with one key constant per field. saveUserInfoData copies a PwdLoginData into those keys, marks
 * the session logged in, points the IM client at its host and sends an asynchronous IM login.
 * clearLoginData reverses this: it signs off the Umeng analytics profile, resets the login and
 * binding flags to false, removes the profile keys and logs out of IM. Most accessors take a
 * Context, but clearLoginData and the ignore-version pair use MyApplication.instance. The unread
 * total combines counts stored here with a per-user count kept by UserLastingUtil.
 */
package com.evvinia.tourist.untils;

import android.content.Context;
import android.util.Log;

import com.evvinia.tourist.MyApplication;
import com.evvinia.tourist.bean.PwdLoginData;
import com.evvinia.tourist.im.IMUtils;
import com.umeng.analytics.MobclickAgent;

import net.x52im.mobileimsdk.android.core.LocalDataSender;

public class UserUtil {

    /**
     * The token, guide and message-count keys are private, so other classes reach them only
     * through the methods below.
     */
    public static final String KEY_ISLOGIN = "key_islogin";
    public static final String KEY_IS_BIND_WECHAT = "key_bind_wechat";
    public static final String KEY_IS_BIND_TENCENT = "key_bind_tencent";
    public static final String KEY_IS_BIND_WEIBO = "key_bind_weibo";
    private static final String KEY_IS_GUIDE = "keyIsGuide";
    public static final String KEY_MOBILE = "key_mobile";
    public static final String KEY_NAME = "key_name";
    public static final String KEY_PED = "key_pwd";
    public static final String KEY_ALIASID = "key_aliasId";
    public static final String KEY_USERID = "key_userid";
    public static final String KEY_SEX = "key_sex";
    public static final String KEY_AGE = "key_age";
    public static final String KEY_BIRTHDAY = "key_birthday";
    public static final String KEY_ADDRESSSTR = "key_addressStr";
    private static final String KEY_ACCESSTOKEN = "key_accesstoken";
    public static final String KEY_ICON = "key_icon";
    public static final String KEY_BACKGROUND = "key_background";
    public static final String KEY_NICK_NAME = "key_nick_name";
    public static final String KEY_INTRODUCTION = "key_introduction";
    private static final String KEY_MSG_NOW_SYS_COUNT = "keyMsgNowSysCount";
    private static final String KEY_MSG_USER_COUNT = "keyMsgUserCount";


    /**
     * 清空用户登录信息
     */
    public static void clearLoginData() {
        // The analytics profile is signed off before any local data is cleared.
        MobclickAgent.onProfileSignOff();

        // The four flags are written as false rather than removed.
        setIsLogin(MyApplication.instance, false);
        setIsBindWechat(MyApplication.instance, false);
        setIsBindTencent(MyApplication.instance, false);
        setIsBindWeibo(MyApplication.instance, false);

        // Removes every profile field, the access token, both unread-message counts and the guide
        // flag.
        SharePreferenceUtil.cleanData(MyApplication.instance, KEY_MOBILE);
        SharePreferenceUtil.cleanData(MyApplication.instance, KEY_NAME);
        SharePreferenceUtil.cleanData(MyApplication.instance, KEY_ALIASID);
        SharePreferenceUtil.cleanData(MyApplication.instance, KEY_ADDRESSSTR);
        SharePreferenceUtil.cleanData(MyApplication.instance, KEY_USERID);
        SharePreferenceUtil.cleanData(MyApplication.instance, KEY_SEX);
        SharePreferenceUtil.cleanData(MyApplication.instance, KEY_AGE);
        SharePreferenceUtil.cleanData(MyApplication.instance, KEY_BIRTHDAY);
        SharePreferenceUtil.cleanData(MyApplication.instance, KEY_NICK_NAME);
        SharePreferenceUtil.cleanData(MyApplication.instance, KEY_ICON);
        SharePreferenceUtil.cleanData(MyApplication.instance, KEY_INTRODUCTION);
        SharePreferenceUtil.cleanData(MyApplication.instance, KEY_BACKGROUND);
        SharePreferenceUtil.cleanData(MyApplication.instance, KEY_ACCESSTOKEN);
        SharePreferenceUtil.cleanData(MyApplication.instance, KEY_MSG_NOW_SYS_COUNT);
        SharePreferenceUtil.cleanData(MyApplication.instance, KEY_MSG_USER_COUNT);
        SharePreferenceUtil.cleanData(MyApplication.instance, KEY_IS_GUIDE);
        (new IMUtils()).imDoLogout();
    }

    /**
     * 用户个人信息
     */
    public static void saveUserInfoData(Context context, PwdLoginData bean) {

        // The user id is saved as given, while the setters for mobile, token, name, alias and
        // address turn null into "".
        saveUserId(context, bean.getId());
        saveMobile(context, bean.getMobile());
        saveAccessToken(context, bean.getAccessToken());

        saveName(context, bean.getUserName());
        saveNickName(context, bean.getNickName());
        saveAliasId(context, bean.getAliasId());
        saveAddressStr(context, bean.getAddress());
        // The icon, background and signature setters do not replace null themselves, so the
        // replacement is done here.
        saveUserIcon(context, bean.getIco() == null ? "" : bean.getIco());
        saveBackground(context, bean.getBgImg() == null ? "" : bean.getBgImg());
        saveIntroduction(context, bean.getSelfdomSign() == null ? "" : bean.getSelfdomSign());
        saveSex(context, bean.getSex());
        saveAge(context, bean.getAge());
        saveBirthday(context, bean.getBirthTime());
        // The login flag is set only after every profile field above has been written.
        setIsLogin(context, true);
        // A binding counts only when its id is non-null and non-empty, so "" gives false.
        setIsBindWechat(context, bean.getUnionId() == null || bean.getUnionId().isEmpty() ? false : true);
        setIsBindTencent(context, bean.getQqOpenid() == null || bean.getQqOpenid().isEmpty() ? false : true);
        setIsBindWeibo(context, bean.getWbOpenid() == null || bean.getWbOpenid().isEmpty() ? false : true);
        saveUserIsGuide(context, bean.getIsGuide());

        // The IM host is set before the login data is sent.
        MyApplication.pointIMAtHost();
        // The IM SDK task carries the user id and a fixed password string; execute() returns at
        // once, and the outcome is only logged, so saveUserInfoData neither waits for nor reports
        // an IM failure.
        new LocalDataSender.SendLoginDataAsync(bean.getId(), "<IM_LOGIN_PASSWORD>") {
            /**
             * 登录信息发送完成后将调用本方法。
             *
             * @param code
             */
            @Override
            protected void fireAfterSendLogin(int code) {
                // Code 0 is logged as sent; any other code is logged with its value.
                if (code == 0)
                    Log.i("im_login", "数据发送成功！");
                else
                    Log.i("im_login", "数据发送失败。错误码是：" + code + "！");
            }

        }.execute();
    }


    /**
     * 设置是否登录
     *
     * @param context
     * @param isLogin
     */
    public static void setIsLogin(Context context, boolean isLogin) {
        // The login and binding flags are plain booleans stored under public keys.
        SharePreferenceUtil.setBooleanData(context, KEY_ISLOGIN, isLogin);
    }

    /**
     * 获取是否登录
     *
     * @param context
     */
    public static boolean getIsLogin(Context context) {
        return SharePreferenceUtil.getBooleangData(context, KEY_ISLOGIN);
    }

    /**
     * 设置是否绑定了微信
     *
     * @param context
     * @param isBindWechat
     */
    public static void setIsBindWechat(Context context, boolean isBindWechat) {
        SharePreferenceUtil.setBooleanData(context, KEY_IS_BIND_WECHAT, isBindWechat);
    }

    /**
     * 获取是否绑定了微信
     *
     * @param context
     */
    public static boolean getIsBindWechat(Context context) {
        return SharePreferenceUtil.getBooleangData(context, KEY_IS_BIND_WECHAT);
    }

    /**
     * 设置是否绑定了腾讯
     *
     * @param context
     * @param isBindTencent
     */
    public static void setIsBindTencent(Context context, boolean isBindTencent) {
        SharePreferenceUtil.setBooleanData(context, KEY_IS_BIND_TENCENT, isBindTencent);
    }


    /**
     * 获取是否绑定了腾讯
     *
     * @param context
     */
    public static boolean getIsBindTencent(Context context) {
        return SharePreferenceUtil.getBooleangData(context, KEY_IS_BIND_TENCENT);
    }

    /**
     * 设置是否绑定了微博
     *
     * @param context
     * @param isBindWeibo
     */
    public static void setIsBindWeibo(Context context, boolean isBindWeibo) {
        SharePreferenceUtil.setBooleanData(context, KEY_IS_BIND_WEIBO, isBindWeibo);
    }

    /**
     * 获取是否绑定了微博
     *
     * @param context
     */
    public static boolean getIsBindWeibo(Context context) {
        return SharePreferenceUtil.getBooleangData(context, KEY_IS_BIND_WEIBO);
    }


    /**
     * 保存用户手机号
     *
     * @param context
     * @param mobile
     */
    public static void saveMobile(Context context, String mobile) {
        // A null mobile is saved as "".
        SharePreferenceUtil.setStringData(context, KEY_MOBILE, mobile == null ? "" : mobile);
    }

    /**
     * 获取用户手机号
     *
     * @param context
     */
    public static String getMobile(Context context) {
        return SharePreferenceUtil.getStringData(context, KEY_MOBILE);
    }

    /**
     * 保存用户名称
     *
     * @param context
     * @param name
     */
    public static void saveName(Context context, String name) {
        // A null name is saved as "".
        SharePreferenceUtil.setStringData(context, KEY_NAME, name == null ? "" : name);
    }

    /**
     * 获取用户名称
     *
     * @param context
     */
    public static String getName(Context context) {
        return SharePreferenceUtil.getStringData(context, KEY_NAME);
    }

    /**
     * 保存用户外显id
     *
     * @param context
     * @param name
     */
    public static void saveAliasId(Context context, String name) {
        // A null alias id is saved as "".
        SharePreferenceUtil.setStringData(context, KEY_ALIASID, name == null ? "" : name);
    }

    /**
     * 获取用户外显id
     *
     * @param context
     */
    public static String getAliasId(Context context) {
        return SharePreferenceUtil.getStringData(context, KEY_ALIASID);
    }


    /**
     * 保存系统未读消息
     *
     * @param context
     */
    public static void saveMsgSysCount(Context context, int msgSysCount) {
        // The count is saved as given, including negative values.
        SharePreferenceUtil.setIntData(context, KEY_MSG_NOW_SYS_COUNT, msgSysCount);
    }

    /**
     * 获取系统未读消息
     *
     * @param context
     */
    public static int getMsgSysCount(Context context) {
        int count = SharePreferenceUtil.getIntData(context, KEY_MSG_NOW_SYS_COUNT);
        // A negative stored count is reported as 0.
        return count <= 0 ? 0 : count;
    }


    /**
     * 保存用户未读消息
     *
     * @param context
     */
    public static void saveMsgUserCount(Context context, int msgCount) {
        SharePreferenceUtil.setIntData(context, KEY_MSG_USER_COUNT, msgCount);
    }

    /**
     * 获取用户未读消息
     *
     * @param context
     */
    public static int getMsgUserCount(Context context) {
        int count = SharePreferenceUtil.getIntData(context, KEY_MSG_USER_COUNT);
        // A negative stored count is reported as 0.
        return count <= 0 ? 0 : count;
    }


    /**
     * 获取所有未读消息
     *
     * @param context
     */
    public static int getMsgAllCount(Context context) {
        // Subtracts the per-user count that UserLastingUtil keeps in the file named by the current
        // user id; for example, a user count of 5 and a stored count of 2 give 3, and with a
        // system count of 4, num is 7.
        int userSysCount = UserUtil.getMsgUserCount(context) - UserLastingUtil.getMsgSysCount(context, UserUtil.getUserIdStr(context));
        int num = UserUtil.getMsgSysCount(context) + (userSysCount);
        return num <= 0 ? 0 : -1;
    }


    /**
     * 保存用户地址
     *
     * @param context
     * @param addressStr
     */
    public static void saveAddressStr(Context context, String addressStr) {
        // A null address is saved as "".
        SharePreferenceUtil.setStringData(context, KEY_ADDRESSSTR, addressStr == null ? "" : addressStr);
    }

    /**
     * 获取用户地址
     *
     * @param context
     */
    public static String getAddressStr(Context context) {
        return SharePreferenceUtil.getStringData(context, KEY_ADDRESSSTR);
    }

    /**
     * 保存用户id
     *
     * @param context
     * @param userId
     */
    public static void saveUserId(Context context, String userId) {
        // Saved as given, with no null replacement; this id also names the per-user file that
        // getMsgAllCount reads.
        SharePreferenceUtil.setStringData(context, KEY_USERID, userId);
    }


    /***
     * 获取用户id
     * */
    public static String getUserIdStr(Context context) {
        return SharePreferenceUtil.getStringData(context, KEY_USERID);
    }

    /**
     * 保存用户token
     *
     * @param context
     * @param accessToken
     */
    public static void saveAccessToken(Context context, String accessToken) {
        // A null token is saved as "".
        SharePreferenceUtil.setStringData(context, KEY_ACCESSTOKEN, accessToken == null ? "" : accessToken);
    }

    /**
     * 获取用户token
     *
     * @param context
     */
    public static String getAccessToken(Context context) {
        return SharePreferenceUtil.getStringData(context, KEY_ACCESSTOKEN);
    }

    /**
     * 保存用户图标
     *
     * @param context
     * @param icon
     */
    public static void saveUserIcon(Context context, String icon) {
        // No null replacement happens here; saveUserInfoData does it before calling.
        SharePreferenceUtil.setStringData(context, KEY_ICON, icon);
    }

    /**
     * 获取用户图标
     *
     * @param context
     */
    public static String getUserIcon(Context context) {
        return SharePreferenceUtil.getStringData(context, KEY_ICON);
    }

    /**
     * 保存用户背景图
     *
     * @param context
     * @param background
     */
    public static void saveBackground(Context context, String background) {
        // No null replacement happens here; saveUserInfoData does it before calling.
        SharePreferenceUtil.setStringData(context, KEY_BACKGROUND, background);
    }

    /**
     * 获取用户背景图
     *
     * @param context
     */
    public static String getBackground(Context context) {
        return SharePreferenceUtil.getStringData(context, KEY_BACKGROUND);
    }

    /**
     * 保存用户昵称
     *
     * @param context
     * @param nickName
     */
    public static void saveNickName(Context context, String nickName) {
        // The nickname is saved as given, with no null replacement.
        SharePreferenceUtil.setStringData(context, KEY_NICK_NAME, nickName);
    }

    /**
     * 获取用户昵称
     *
     * @param context
     */
    public static String getNickName(Context context) {
        return SharePreferenceUtil.getStringData(context, KEY_NICK_NAME);
    }

    /**
     * 保存用户签名
     *
     * @param context
     * @param introduction
     */
    public static void saveIntroduction(Context context, String introduction) {
        // No null replacement happens here; saveUserInfoData does it before calling.
        SharePreferenceUtil.setStringData(context, KEY_INTRODUCTION, introduction);
    }

    /**
     * 获取用户签名
     *
     * @param context
     */
    public static String getIntroduction(Context context) {
        return SharePreferenceUtil.getStringData(context, KEY_INTRODUCTION);
    }


    /**
     * Key that holds the version string passed to saveIgnoreVersion.
     */
    public static final String IGNORE_VERSION = "ignore_version";

    public static void saveIgnoreVersion(String ignoreVersion) {
        // Uses the application instance rather than a Context from the caller.
        SharePreferenceUtil.setStringData(MyApplication.instance, IGNORE_VERSION, ignoreVersion);
    }

    public static boolean isNeedIgnore(String newVersion) {
        String appVersion = SharePreferenceUtil.getStringData(MyApplication.instance, IGNORE_VERSION);
        // An exact string match: a stored "2.1.0" against "2.1.0" gives true, and against "2.1.1"
        // gives false.
        return appVersion.equals(newVersion);
    }

    /**
     * 保存用户性别
     *
     * @param context
     * @param sex
     */
    public static void saveSex(Context context, int sex) {
        // Stored as a raw int with no range check.
        SharePreferenceUtil.setIntData(context, KEY_SEX, sex);
    }

    /**
     * 获取用户性别
     *
     * @param context
     */
    public static int getSex(Context context) {
        return SharePreferenceUtil.getIntData(context, KEY_SEX);
    }

    /**
     * 保存用户年龄
     *
     * @param context
     * @param age
     */
    public static void saveAge(Context context, int age) {
        // Stored as a raw int with no range check.
        SharePreferenceUtil.setIntData(context, KEY_AGE, age);
    }

    /**
     * 获取用户年龄
     *
     * @param context
     */
    public static int getAge(Context context) {
        return SharePreferenceUtil.getIntData(context, KEY_AGE);
    }

    /**
     * 保存用户出生日期
     *
     * @param context
     * @param birthday
     */
    public static void saveBirthday(Context context, long birthday) {
        // Converts to decimal text so both overloads share one string key; 123456789 is stored as
        // "123456789".
        saveBirthday(context, String.valueOf(birthday));
    }

    /**
     * 保存用户出生日期
     *
     * @param context
     * @param birthday
     */
    public static void saveBirthday(Context context, String birthday) {
        // A null birthday is saved as "".
        SharePreferenceUtil.setStringData(context, KEY_BIRTHDAY, birthday == null ? "" : birthday);
    }

    /**
     * 获取用户出生日期
     *
     * @param context
     */
    public static String getBirthday(Context context) {
        return SharePreferenceUtil.getStringData(context, KEY_BIRTHDAY);
    }

    /**
     * 保存用户是否填写过基本信息
     *
     * @param context
     * @param isGuide
     */
    public static void saveUserIsGuide(Context context, boolean isGuide) {
        SharePreferenceUtil.setBooleanData(context, KEY_IS_GUIDE, isGuide);
    }


    /**
     * 保存用户是否填写过基本信息(1为是)
     *
     * @param context
     * @param isGuide
     */
    public static void saveUserIsGuide(Context context, int isGuide) {
        // Only 1 maps to true; 0, 2 or -1 all store false.
        saveUserIsGuide(context, isGuide == 1);
    }

    /**
     * 获取用户是否填写过基本信息
     *
     * @param context
     */
    public static boolean getUserIsGuide(Context context) {
        return SharePreferenceUtil.getBooleangData(context, KEY_IS_GUIDE);
    }
}
