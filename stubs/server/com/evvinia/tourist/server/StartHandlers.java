// Backend stand-in (stubs/server): the calls the app makes while starting: start page, version check, activity record, message counts, crash log upload.
package com.evvinia.tourist.server;

import java.util.LinkedHashMap;
import java.util.Map;

import static com.evvinia.tourist.server.TouristServer.fail;
import static com.evvinia.tourist.server.TouristServer.ok;

class StartHandlers {

    private final Store store;

    StartHandlers(Store store) {
        this.store = store;
    }

    void register(TouristServer server) {
        server.route("/app/start_up_page_info", this::startUpPageInfo);
        server.route("/app/checkversion", this::checkVersion);
        server.route("/app/userrecord", this::userRecord);
        server.route("/app/get_app_user_message_count", this::messageCount);
        server.route("/app/up_load_error_info", this::upLoadErrorInfo);
    }

    /** WelcomePageInfoBean: the start picture and the page a tap on it opens. */
    private Object startUpPageInfo(Req req) {
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("path", req.url(store.startPage.path));
        page.put("url", req.url(store.startPage.url));
        return ok(page);
    }

    /** VersionData: isUpdate 1 with the download when the server's version is newer than versionStr. */
    private Object checkVersion(Req req) {
        boolean newer = compareVersions(store.app.version, req.get("versionStr")) > 0;
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("version", store.app.version);
        data.put("content", store.app.content);
        data.put("downloadUrl", req.url(store.app.downloadUrl));
        data.put("isUpdate", newer ? 1 : 0);
        data.put("isPart", store.app.isPart);
        return ok(data);
    }

    /** Records that the user was active. */
    private Object userRecord(Req req) {
        String userId = req.get("userId");
        if (store.user(userId) == null) {
            return fail("用户不存在");
        }
        store.activity.add(new Store.ActiveRecord(userId, System.currentTimeMillis()));
        return ok(null);
    }

    /** UserMessageCountBean: the user's unread system and user messages. */
    private Object messageCount(Req req) {
        String userId = req.get("userId");
        if (store.user(userId) == null) {
            return fail("用户不存在");
        }
        int sys = 0;
        int user = 0;
        for (Store.Message m : store.messages) {
            if (!m.read && userId.equals(m.recipientId)) {
                if (m.senderId == null || m.senderId.isEmpty()) {
                    sys++;
                } else {
                    user++;
                }
            }
        }
        Map<String, Object> counts = new LinkedHashMap<>();
        counts.put("sysCount", sys);
        counts.put("userCount", user);
        return ok(counts);
    }

    /** Keeps the uploaded crash log (multipart field "file") with the user id and mobile type. */
    private Object upLoadErrorInfo(Req req) {
        Req.Upload file = req.file("file");
        if (file == null) {
            return fail("没有上传文件");
        }
        String path = store.saveUpload(file);
        store.errorLogs.add(new Store.ErrorLog(req.get("userId"), req.get("mobileType"), path));
        return ok(null);
    }

    /** Compares dotted version numbers part by part ("1.10" > "1.9"); missing parts count as 0. */
    static int compareVersions(String a, String b) {
        String[] pa = (a == null ? "" : a).split("\\.");
        String[] pb = (b == null ? "" : b).split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            int diff = Integer.compare(number(pa, i), number(pb, i));
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }

    private static int number(String[] parts, int i) {
        try {
            return i < parts.length ? Integer.parseInt(parts[i].replaceAll("[^0-9]", "")) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
