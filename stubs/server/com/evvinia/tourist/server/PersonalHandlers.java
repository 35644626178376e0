// Backend stand-in (stubs/server): the endpoints of one area of the app: the personal page, profile, password, account, bindings, verification, feedback.
package com.evvinia.tourist.server;

import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.evvinia.tourist.server.TouristServer.fail;
import static com.evvinia.tourist.server.TouristServer.ok;

class PersonalHandlers {

    /** A real-name / guide verification with the fields of the app's UserVerifiedBean; status 1 = under review. */
    static class Verified {
        String id;
        String userId;
        String guideId;
        String idCard;
        String name;
        String picFront;
        String picGuide;
        String picReverse;
        int status;
    }

    /** Feedback sent from the report screen. */
    static class Report {
        String userId;
        String tel;
        int telType;
        String content;
        List<String> images = new ArrayList<>();
    }

    private final Store store;
    private final AccountHandlers account;
    final Map<String, Verified> verified = new HashMap<>();
    final List<Report> reports = new ArrayList<>();

    PersonalHandlers(Store store, AccountHandlers account) {
        this.store = store;
        this.account = account;
    }

    void register(TouristServer server) {
        server.route("/app/change_user_background", this::changeBackground);
        server.route("/app/change_user_info", this::changeUserInfo);
        server.route("/app/change_pwd", this::changePwd);
        server.route("/app/cancel_account", this::cancelAccount);
        server.route("/app/account_unbind", this::unbind);
        server.route("/app/phone_bind_thirdpart", this::bindThirdPart);
        server.route("/app/get_user_verified", this::getVerified);
        server.route("/app/user_verified", this::verify);
        server.route("/app/send_report", this::sendReport);
        server.route("/app/favorite_travel", this::favoriteTravel);
        server.route("/app/get_app_user_info", this::userInfo);
        server.route("/app/diarystatistic", this::diaryStatistic);
    }

    /** Stores the picture as the user's background; BgPictureData. */
    private Object changeBackground(Req req) {
        Store.User user = store.user(req.get("userId"));
        Req.Upload file = req.file("file");
        if (user == null) {
            return fail("用户不存在");
        }
        if (file == null) {
            return fail("没有上传文件");
        }
        user.bgImg = store.saveUpload(file);
        return ok(single("bgImg", req.url(user.bgImg)));
    }

    /** Changes the fields that were sent (ico or Ico, nickName, userName, selfdomSign, sex, birthTimeS, address). */
    private Object changeUserInfo(Req req) throws ParseException {
        Store.User user = store.user(req.get("id"));
        if (user == null) {
            return fail("用户不存在");
        }
        if (req.form.containsKey("nickName") && req.get("nickName").trim().isEmpty()) {
            return fail("昵称不能为空");
        }
        String ico = req.form.containsKey("ico") ? req.get("ico") : req.form.get("Ico");
        if (ico != null && !ico.isEmpty()) {
            user.ico = ico;
        }
        if (req.form.containsKey("nickName")) {
            user.nickName = req.get("nickName");
        }
        if (req.form.containsKey("userName") && !req.get("userName").isEmpty()) {
            user.userName = req.get("userName");
        }
        if (req.form.containsKey("selfdomSign")) {
            user.selfdomSign = req.get("selfdomSign");
        }
        if (req.form.containsKey("sex")) {
            int sex = req.getInt("sex", -1);
            if (sex < 0 || sex > 2) {
                return fail("性别不正确");
            }
            user.sex = sex;
        }
        if (!req.get("birthTimeS").isEmpty()) {
            user.birthTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(req.get("birthTimeS")).getTime();
        }
        if (!req.get("address").isEmpty()) {
            user.address = req.get("address");
        }
        return ok(null);
    }

    private Object changePwd(Req req) {
        Store.User user = store.user(req.get("id"));
        if (user == null) {
            return fail("用户不存在");
        }
        if (user.passWord == null || !user.passWord.equals(req.get("oldPw"))) {
            return fail("原密码错误");
        }
        if (req.get("newPw").length() < 6) {
            return fail("新密码至少6位");
        }
        user.passWord = req.get("newPw");
        return TouristServer.envelope(TouristServer.OK, "密码修改成功", null);
    }

    /** Removes the token's user and every token of it, so the account can no longer sign in. */
    private Object cancelAccount(Req req) {
        Store.User user = store.userByToken(req.get("accessToken"));
        if (user == null) {
            return fail("登录已失效，请重新登录");
        }
        store.users.remove(user);
        for (Map.Entry<String, Store.Token> token : store.tokens.entrySet()) {
            if (token.getValue().userId.equals(user.id)) {
                store.expireToken(token.getKey());
            }
        }
        store.imOnline.remove(user.id);
        return TouristServer.envelope(TouristServer.OK, "帐号已注销", null);
    }

    /** type 1 WeChat, 2 QQ, 3 Weibo. */
    private Object unbind(Req req) {
        Store.User user = store.userByMobile(req.get("mobile"));
        if (user == null) {
            return fail("用户不存在");
        }
        if (third(user, req.getInt("type", 0)) == null) {
            return fail("尚未绑定");
        }
        setThird(user, req.getInt("type", 0), null);
        return TouristServer.envelope(TouristServer.OK, "解绑成功", null);
    }

    /**
     * Binds the third-party id to the user of the mobile number; PwdLoginData. WeChat sends its
     * sign-in code, which is exchanged for the unionid as WECHAT_USER_ID does.
     */
    private Object bindThirdPart(Req req) {
        Store.User user = store.userByMobile(req.get("mobile"));
        int type = req.getInt("type", 0);
        String thirdId = req.get("thirdId");
        if (user == null) {
            return fail("用户不存在");
        }
        if (type == AccountHandlers.WECHAT) {
            AccountHandlers.WechatCode wechat = account.wechatCode(thirdId);
            if (wechat == null) {
                return fail("微信授权已失效，请重新登录");
            }
            thirdId = wechat.unionid;
        }
        if (type < AccountHandlers.WECHAT || type > AccountHandlers.WEIBO || thirdId.isEmpty()) {
            return fail("绑定信息不完整");
        }
        for (Store.User other : store.users) {
            if (other != user && thirdId.equals(third(other, type))) {
                return fail("该帐号已绑定其他手机号");
            }
        }
        setThird(user, type, thirdId);
        return TouristServer.envelope(TouristServer.OK, "绑定成功", AccountHandlers.loginData(req, user));
    }

    private static String third(Store.User user, int type) {
        return type == AccountHandlers.WECHAT ? user.unionId
                : type == AccountHandlers.QQ ? user.qqOpenid : type == AccountHandlers.WEIBO ? user.wbOpenid : null;
    }

    private static void setThird(Store.User user, int type, String id) {
        if (type == AccountHandlers.WECHAT) {
            user.unionId = id;
        } else if (type == AccountHandlers.QQ) {
            user.qqOpenid = id;
        } else if (type == AccountHandlers.WEIBO) {
            user.wbOpenid = id;
        }
    }

    private Object getVerified(Req req) {
        Verified v = verified.get(req.get("userId"));
        return v == null ? fail("尚未提交认证") : ok(v);
    }

    /** Keeps the verification under review (status 1); all three pictures, the name and the ID number are needed. */
    private Object verify(Req req) {
        String userId = req.get("userId");
        if (store.user(userId) == null) {
            return fail("用户不存在");
        }
        if (req.get("name").isEmpty() || req.get("idCard").isEmpty() || req.get("guideId").isEmpty()) {
            return fail("请填写完整的认证信息");
        }
        if (req.get("picGuide").isEmpty() || req.get("picFront").isEmpty() || req.get("picReverse").isEmpty()) {
            return fail("请上传证件照片");
        }
        Verified v = verified.get(userId);
        if (v != null && v.status <= 2) {
            return fail("认证信息审核中或已通过");
        }
        v = new Verified();
        v.id = "v" + userId;
        v.userId = userId;
        v.guideId = req.get("guideId");
        v.idCard = req.get("idCard");
        v.name = req.get("name");
        v.picGuide = req.get("picGuide");
        v.picFront = req.get("picFront");
        v.picReverse = req.get("picReverse");
        v.status = 1;
        verified.put(userId, v);
        return TouristServer.envelope(TouristServer.OK, "提交成功", null);
    }

    private Object sendReport(Req req) {
        if (store.user(req.get("appUserId")) == null) {
            return fail("用户不存在");
        }
        if (req.get("content").trim().isEmpty()) {
            return fail("请填写反馈内容");
        }
        Report report = new Report();
        report.userId = req.get("appUserId");
        report.tel = req.get("tel");
        report.telType = req.getInt("telType", 0);
        report.content = req.get("content");
        for (String name : new String[]{"img1", "img2", "img3"}) {
            if (!req.get(name).isEmpty()) {
                report.images.add(req.get(name));
            }
        }
        reports.add(report);
        return TouristServer.envelope(TouristServer.OK, "感谢您的反馈", null);
    }

    /** The notes the user (id) collected (store.collects), newest first, paged by page/rows; CollectListBean. */
    private Object favoriteTravel(Req req) {
        if (!req.get("collectType").isEmpty()) {
            return null; // collected lines: LineHandlers
        }
        List<Object> rows = new ArrayList<>();
        for (int i = store.notes.size() - 1; i >= 0; i--) {
            Store.Note note = store.notes.get(i);
            if (Store.videoMarks(store.collects, note.id).contains(req.get("id"))) {
                rows.add(collectRow(req, note));
            }
        }
        return ok(page(rows, req.getInt("page", 1), req.getInt("rows", 10)));
    }

    private Map<String, Object> collectRow(Req req, Store.Note note) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", note.id);
        row.put("title", note.title);
        row.put("path", req.url(note.path));
        row.put("image", req.url(note.fileUrlTwo));
        row.put("fileUrlTwo", req.url(note.fileUrlTwo));
        row.put("sceneryId", note.sceneryId);
        row.put("sceneryName", note.sceneryName);
        Store.Counts counts = store.noteCounts(note.id);
        row.put("applaudNum", counts.applaudNum);
        row.put("collectNum", counts.collectNum);
        row.put("collectType", true);
        return row;
    }

    /** Another user's public profile as PwdLoginData (no token, no mobile number). */
    private Object userInfo(Req req) {
        Store.User user = store.user(req.get("userId"));
        if (user == null) {
            return fail("用户不存在");
        }
        JsonObject data = AccountHandlers.loginData(req, user);
        data.remove("accessToken");
        data.remove("mobile");
        data.remove("orderNo");
        return ok(data);
    }

    /** DiaryStatisticBean: the user's published notes and drafts, and the likes, collects and comments their notes got. */
    private Object diaryStatistic(Req req) {
        String userId = req.get("userId");
        if (store.user(userId) == null) {
            return fail("用户不存在");
        }
        int total = 0;
        int drafts = 0;
        Store.Counts got = new Store.Counts();
        for (Store.Note note : store.notes) {
            if (note.userId.equals(userId)) {
                if (note.isDraft == 1) {
                    drafts++;
                } else {
                    total++;
                }
                Store.Counts counts = store.noteCounts(note.id);
                got.applaudNum += counts.applaudNum;
                got.collectNum += counts.collectNum;
                got.commentNum += counts.commentNum;
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("totalDiary", total);
        data.put("draftNum", drafts);
        data.put("applaudNum", got.applaudNum);
        data.put("collectNum", got.collectNum);
        data.put("commentNum", got.commentNum);
        return ok(data);
    }

    static Map<String, Object> page(List<Object> all, int page, int rows) {
        int from = Math.max(0, (page - 1) * rows);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("rows", new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + Math.max(rows, 0), all.size()))));
        data.put("total", all.size());
        return data;
    }

    private static Map<String, Object> single(String key, Object value) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put(key, value);
        return map;
    }
}
