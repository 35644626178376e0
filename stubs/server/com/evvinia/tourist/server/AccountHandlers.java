// Backend stand-in (stubs/server): accounts: SMS codes, register, password and SMS login, token check, find password, QQ/WeChat/Weibo sign-in and binding a phone.
package com.evvinia.tourist.server;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.evvinia.tourist.server.TouristServer.fail;
import static com.evvinia.tourist.server.TouristServer.ok;

class AccountHandlers {

    /** Third-party account types as PHONE_BIND numbers them. */
    static final int WECHAT = 1;
    static final int QQ = 2;
    static final int WEIBO = 3;

    /** seed-account.json: the WeChat sign-in codes the stand-in exchanges, and the Weibo accounts it shows. */
    static class Seed {
        List<WechatCode> wechat = new ArrayList<>();
        List<WeiboAccount> weibo = new ArrayList<>();
    }

    static class WechatCode {
        String code;
        String unionid;
        String nickname;
        String headimgurl;
    }

    static class WeiboAccount {
        String uid;
        String accessToken;
        String screen_name;
        String gender;
        String location;
        String avatar_hd;
    }

    private final Store store;
    private final Seed seed;
    /** Mobiles whose SMS code was checked (SMS_LOGIN valType 3) and that may now be bound. */
    private final Set<String> verifiedMobiles = new HashSet<>();
    /** Profile (nick name, picture) of each third-party account signed in but not bound yet, by "type:thirdId". */
    private final Map<String, String[]> unboundProfiles = new HashMap<>();

    AccountHandlers(Store store) {
        this.store = store;
        try (InputStream in = AccountHandlers.class.getResourceAsStream("seed-account.json")) {
            if (in == null) {
                throw new IOException("com/evvinia/tourist/server/seed-account.json is not on the classpath");
            }
            seed = TouristServer.GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Seed.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    void register(TouristServer server) {
        server.route("/app/sendcode", this::sendCode);
        server.route("/app/register", this::register);
        server.route("/app/pwd_login", this::pwdLogin);
        server.route("/app/sms_login", this::smsLogin);
        server.route("/app/check_token", this::checkToken);
        server.route("/app/find_my_pwd", this::findPwd);
        server.route("/app/phone_bind", this::phoneBind);
        server.route("/app/tencent_login", this::tencentLogin);
        server.route("/app/wechat_user_id", this::wechatLogin);
        server.route("/app/weibo_login", this::weiboLogin);
        server.route("/weibo/users/show", this::weiboUserShow);
    }

    /** The user as PwdLoginData (everything but the password, pictures as full URLs). */
    static JsonObject loginData(Req req, Store.User user) {
        JsonObject data = TouristServer.GSON.toJsonTree(user).getAsJsonObject();
        data.remove("passWord");
        if (user.ico != null) {
            data.addProperty("ico", req.url(user.ico));
        }
        if (user.bgImg != null) {
            data.addProperty("bgImg", req.url(user.bgImg));
        }
        return data;
    }

    /** busType: 1 register, 2 SMS login, 3 bind or change phone, 4 find password. */
    private Object sendCode(Req req) {
        String mobile = req.get("mobile");
        int busType = req.getInt("busType", 0);
        if (mobile.isEmpty()) {
            return fail("请输入手机号");
        }
        boolean registered = store.userByMobile(mobile) != null;
        if (busType == 1 && registered) {
            return fail("该手机号已注册");
        }
        if (busType == 4 && !registered) {
            return fail("该手机号未注册");
        }
        store.sendSmsCode(mobile, busType);
        return ok(null);
    }

    private Object register(Req req) {
        String mobile = req.get("mobile");
        if (store.userByMobile(mobile) != null) {
            return fail("该手机号已注册");
        }
        if (!store.useSmsCode(mobile, req.get("valiCode"))) {
            return fail("验证码错误");
        }
        if (req.get("passWord").isEmpty()) {
            return fail("请输入密码");
        }
        Store.User user = store.addUser(mobile, req.get("passWord"), req.get("nickName").isEmpty() ? mobile : req.get("nickName"));
        if (!req.get("userName").isEmpty()) {
            user.userName = req.get("userName");
        }
        return TouristServer.envelope(TouristServer.OK, "注册成功", null);
    }

    private Object pwdLogin(Req req) {
        Store.User user = store.userByMobile(req.get("mobile"));
        if (user == null) {
            return fail("该手机号未注册");
        }
        if (user.passWord == null || !user.passWord.equals(req.get("passWord"))) {
            return fail("密码错误");
        }
        store.issueToken(user.id);
        return ok(loginData(req, user));
    }

    /**
     * valType 2: log in with the code (a new number becomes a new user); 3: only check the code;
     * 5: move user userId to the new number.
     */
    private Object smsLogin(Req req) {
        String mobile = req.get("mobile");
        int valType = req.getInt("valType", 0);
        if (valType != 2 && valType != 3 && valType != 5) {
            return fail("不支持的验证类型");
        }
        if (!store.useSmsCode(mobile, req.get("valiCode"))) {
            return fail("验证码错误");
        }
        if (valType == 3) {
            verifiedMobiles.add(mobile);
            return ok(null);
        }
        if (valType == 5) {
            Store.User user = store.user(req.get("userId"));
            if (user == null) {
                return fail("用户不存在");
            }
            if (store.userByMobile(mobile) != null) {
                return fail("该手机号已被使用");
            }
            user.mobile = mobile;
            return ok(null);
        }
        Store.User user = store.userByMobile(mobile);
        if (user == null) {
            user = store.addUser(mobile, null, mobile);
        }
        store.issueToken(user.id);
        return ok(loginData(req, user));
    }

    /** PwdLoginData of the token's user; an unknown or expired token is refused. */
    private Object checkToken(Req req) {
        Store.User user = store.userByToken(req.get("accessToken"));
        if (user == null) {
            return fail("登录已失效，请重新登录");
        }
        JsonObject data = loginData(req, user);
        data.addProperty("accessToken", req.get("accessToken"));
        return ok(data);
    }

    private Object findPwd(Req req) {
        String mobile = req.get("mobile");
        Store.User user = store.userByMobile(mobile);
        if (user == null) {
            return fail("该手机号未注册");
        }
        if (req.get("newPw").isEmpty()) {
            return fail("请输入新密码");
        }
        if (!store.useSmsCode(mobile, req.get("valiCode"))) {
            return fail("验证码错误");
        }
        user.passWord = req.get("newPw");
        return TouristServer.envelope(TouristServer.OK, "密码已重置", null);
    }

    /** Binds the third-party account to the mobile checked just before (a new number becomes a new user) and logs it in. */
    private Object phoneBind(Req req) {
        String mobile = req.get("mobile");
        int type = req.getInt("type", 0);
        String thirdId = req.get("thirdId");
        if (type < WECHAT || type > WEIBO || thirdId.isEmpty()) {
            return fail("第三方账号信息有误");
        }
        if (!verifiedMobiles.contains(mobile)) {
            return fail("请先验证手机号");
        }
        if (userByThirdId(type, thirdId) != null) {
            return fail("该第三方账号已绑定手机号");
        }
        Store.User user = store.userByMobile(mobile);
        if (user != null && !thirdId(user, type).isEmpty()) {
            return fail("该手机号已绑定其他账号");
        }
        String[] profile = unboundProfiles.remove(type + ":" + thirdId);
        if (user == null) {
            user = store.addUser(mobile, null, profile == null || profile[0].isEmpty() ? mobile : profile[0]);
            user.ico = profile == null || profile[1].isEmpty() ? null : profile[1];
        }
        if (type == WECHAT) {
            user.unionId = thirdId;
        } else if (type == QQ) {
            user.qqOpenid = thirdId;
        } else {
            user.wbOpenid = thirdId;
        }
        verifiedMobiles.remove(mobile);
        store.issueToken(user.id);
        return ok(loginData(req, user));
    }

    private Object tencentLogin(Req req) {
        if (req.get("openId").isEmpty()) {
            return fail("QQ授权失败");
        }
        return thirdLogin(req, QQ, req.get("openId"), req.get("nickname"), req.get("headimgurl"));
    }

    /** Exchanges a WeChat sign-in code for the account's unionid. */
    private Object wechatLogin(Req req) {
        WechatCode wechat = wechatCode(req.get("code"));
        return wechat == null ? fail("微信授权已失效，请重新登录")
                : thirdLogin(req, WECHAT, wechat.unionid, wechat.nickname, req.url(wechat.headimgurl));
    }

    /** The WeChat account a sign-in code stands for (each code works once), or null. */
    WechatCode wechatCode(String code) {
        for (WechatCode wechat : seed.wechat) {
            if (wechat.code.equals(code)) {
                seed.wechat.remove(wechat);
                return wechat;
            }
        }
        return null;
    }

    private Object weiboLogin(Req req) {
        if (req.get("openId").isEmpty()) {
            return fail("微博授权失败");
        }
        return thirdLogin(req, WEIBO, req.get("openId"), req.get("screen_name"), req.get("profile_image_url"));
    }

    /** The Weibo open API's users/show: the profile of uid, for its own access token only (WeiboUserBean, not enveloped). */
    private Object weiboUserShow(Req req) {
        Map<String, Object> reply = new HashMap<>();
        for (WeiboAccount account : seed.weibo) {
            if (account.uid.equals(req.get("uid"))) {
                if (!account.accessToken.equals(req.get("access_token"))) {
                    break;
                }
                // Here id is a string and only five fields are sent; Weibo's users/show gives id
                // as a number, idstr as its string, and many more fields.
                reply.put("id", account.uid);
                reply.put("screen_name", account.screen_name);
                reply.put("gender", account.gender);
                reply.put("location", account.location);
                reply.put("avatar_hd", req.url(account.avatar_hd));
                return reply;
            }
        }
        // Weibo's error answers also carry error_code and request.
        reply.put("error", "invalid_access_token");
        return reply;
    }

    /**
     * The answer of the three third-party sign-ins: isBinding 0 with the account id (unionid) when no
     * user has it yet, so the app binds a phone; else isBinding 1 with the user's login data and a new token.
     */
    private Object thirdLogin(Req req, int type, String thirdId, String nickName, String picture) {
        Store.User user = userByThirdId(type, thirdId);
        JsonObject result;
        if (user == null) {
            unboundProfiles.put(type + ":" + thirdId, new String[]{nickName, picture});
            result = new JsonObject();
        } else {
            store.issueToken(user.id);
            result = loginData(req, user);
        }
        result.addProperty("isBinding", user == null ? 0 : 1);
        result.addProperty("unionid", thirdId);
        return ok(result);
    }

    private Store.User userByThirdId(int type, String thirdId) {
        for (Store.User user : store.users) {
            if (thirdId.equals(thirdId(user, type))) {
                return user;
            }
        }
        return null;
    }

    private static String thirdId(Store.User user, int type) {
        String id = type == WECHAT ? user.unionId : type == QQ ? user.qqOpenid : user.wbOpenid;
        return id == null ? "" : id;
    }
}
