// Backend stand-in (stubs/server): accounts: SMS codes, register, password and SMS login, token check.
package com.evvinia.tourist.server;

import com.google.gson.JsonObject;

import static com.evvinia.tourist.server.TouristServer.fail;
import static com.evvinia.tourist.server.TouristServer.ok;

class AccountHandlers {

    private final Store store;

    AccountHandlers(Store store) {
        this.store = store;
    }

    void register(TouristServer server) {
        server.route("/app/sendcode", this::sendCode);
        server.route("/app/register", this::register);
        server.route("/app/pwd_login", this::pwdLogin);
        server.route("/app/sms_login", this::smsLogin);
        server.route("/app/check_token", this::checkToken);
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
}
