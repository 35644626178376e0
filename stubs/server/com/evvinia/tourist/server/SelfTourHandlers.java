// Backend stand-in (stubs/server): self-tours: list and filter, detail, release and edit, join, complete, comments, reports, blocks.
package com.evvinia.tourist.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static com.evvinia.tourist.server.TouristServer.fail;
import static com.evvinia.tourist.server.TouristServer.ok;

/**
 * Self-tours are kept as the JSON the app releases (SelfTourReleasePostRequestBean) plus id and
 * status (10 waiting for the deposit, 3 recruiting, 7 done; listed and open to join from 3 to 6); "undone" marks one its organiser took
 * back. Members are the orders of LineHandlers.Data (lineType 1 organiser, 2 member).
 * Comments, reports and blocks (in the same Data) are kept for any target.
 */
class SelfTourHandlers {

    /** The deposit an organiser pays on release. */
    static final int DEPOSIT = 100;

    private final Store store;
    private final List<JsonObject> comments;
    private int count;

    SelfTourHandlers(Store store) {
        this.store = store;
        comments = store.lineData.comments;
    }

    void register(TouristServer server) {
        server.route("/app/selftour_main_list", this::list);
        server.route("/app/selftour_user_ing_size", this::userIng);
        server.route("/app/selftour_group_detail", this::detail);
        server.route("/app/selftour_create_order", req -> release(req, false));
        server.route("/app/selftour_update_order", req -> release(req, true));
        server.route("/app/selftour_addin_froup", this::join);
        server.route("/app/selftour_confirm_complete", this::complete);
        server.route("/app/notes_comments", this::comments);
        server.route("/app/addcomment", this::addComment);
        server.route("/app/deletecomment", this::deleteComment);
        server.route("/app/report_record", this::report);
    }

    private LineHandlers.Data data() {
        return store.lineData;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static long num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsLong();
    }

    private static boolean open(JsonObject tour) {
        int status = tour.get("status").getAsInt();
        return !tour.has("undone") && status >= 3 && status <= 6;
    }

    /** Open tours, newest first, filtered by text, start place, destination and start date range. */
    private Object list(Req req) {
        List<JsonObject> rows = new ArrayList<>();
        for (int i = data().tours.size() - 1; i >= 0; i--) {
            JsonObject tour = data().tours.get(i);
            String text = req.get("searchText");
            if (!open(tour) || !str(tour, "startPlace").contains(req.get("startPlace"))
                    || !str(tour, "placePoint").contains(req.get("placePoint"))
                    || !(str(tour, "copywriting") + str(tour, "placePoint") + str(tour, "startPlace")).contains(text)) {
                continue;
            }
            if (!req.get("startApply").isEmpty() && (num(tour, "startTime") < Long.parseLong(req.get("startApply"))
                    || num(tour, "startTime") > Long.parseLong(req.get("endApply")))) {
                continue;
            }
            Store.User guide = store.user(str(tour, "guideId"));
            JsonObject row = new JsonObject();
            for (String key : new String[]{"id", "guideId", "copywriting", "startPlace", "placePoint", "startTime", "endTime"}) {
                row.add(key, tour.get(key));
            }
            JsonArray media = tour.getAsJsonArray("touristGuideMediaList");
            row.addProperty("href", media == null || media.size() == 0 ? "" : req.url(str(media.get(0).getAsJsonObject(), "href")));
            row.addProperty("ico", guide == null ? "" : req.url(guide.ico));
            row.addProperty("nickName", guide == null ? "" : guide.nickName);
            rows.add(row);
        }
        return ok(LineHandlers.page(rows, req.getInt("page", 1), req.getInt("rows", 10)));
    }

    /** The order number of the user's own tour still going, or "" (ResponseStringData). */
    private Object userIng(Req req) {
        for (LineHandlers.Order order : data().orders) {
            JsonObject tour = order.lineType == 1 && order.userId.equals(req.get("userId")) ? data().tour(order.lineId) : null;
            if (tour != null && !tour.has("undone") && tour.get("status").getAsInt() != 7) {
                return ok(order.orderNo);
            }
        }
        return ok("");
    }

    /** The organiser's order with isstc 1, then the members' orders, as TouristOrderListBean. */
    private static JsonArray members(Store store, Req req, String tourId) {
        JsonArray list = new JsonArray();
        List<LineHandlers.Order> orders = new ArrayList<>();
        for (LineHandlers.Order order : store.lineData.orders) {
            if (order.lineType != 0 && order.lineId.equals(tourId)) {
                orders.add(order.lineType == 1 ? 0 : orders.size(), order);
            }
        }
        for (LineHandlers.Order order : orders) {
            Store.User user = store.user(order.userId);
            JsonObject member = new JsonObject();
            member.addProperty("orderNo", order.orderNo);
            member.addProperty("userId", order.userId);
            member.addProperty("appUserName", user == null ? "" : user.nickName);
            member.addProperty("ico", user == null ? "" : req.url(user.ico));
            member.addProperty("contactsName", order.contactsName);
            member.addProperty("contactsPhone", order.contactsPhone);
            member.addProperty("age", order.age);
            member.addProperty("isstc", order.lineType == 1 ? 1 : 0);
            member.addProperty("payType", order.payType);
            member.addProperty("status", order.status);
            member.addProperty("totalPrice", order.totalPrice);
            list.add(member);
        }
        return list;
    }

    /** A self-tour order as SelfTourOrderAttendBean (called by LineHandlers' order info). */
    static JsonObject orderBean(Store store, Req req, LineHandlers.Order order) {
        JsonObject tour = store.lineData.tour(order.lineId);
        JsonObject bean = new JsonObject();
        bean.addProperty("orderNo", order.orderNo);
        bean.addProperty("lineId", order.lineId);
        bean.addProperty("lineName", str(tour, "placePoint"));
        bean.addProperty("lineStatus", tour.get("status").getAsInt());
        bean.addProperty("status", order.status);
        bean.addProperty("totalPrice", order.totalPrice);
        bean.add("touristGuide", tour);
        bean.add("touristOrderList", members(store, req, order.lineId));
        return bean;
    }

    private Object detail(Req req) {
        JsonObject tour = data().tour(req.get("id"));
        if (tour == null) {
            return fail("该行程不存在");
        }
        JsonObject bean = tour.deepCopy();
        int isGroup = 0;
        for (LineHandlers.Order order : data().orders) {
            if (order.lineId.equals(tour.get("id").getAsString())) {
                if (order.lineType == 1) {
                    bean.addProperty("guideOrder", order.orderNo);
                } else if (order.userId.equals(req.get("userId")) && order.status != 3) {
                    isGroup = 1;
                }
            }
        }
        bean.addProperty("isGroup", isGroup);
        bean.add("touristOrderList", members(store, req, tour.get("id").getAsString()));
        return ok(bean);
    }

    /** Stores a released tour (waiting for its deposit; answers its id) or the edit of one. */
    private Object release(Req req, boolean edit) {
        JsonObject posted = req.json();
        Store.User guide = store.user(str(posted, "guideId"));
        if (guide == null || guide.isGuide != 1) {
            return fail("请先完成导游认证");
        }
        if (str(posted, "startPlace").isEmpty() || str(posted, "placePoint").isEmpty()) {
            return fail("请填写出发地和目的地");
        }
        if (edit) {
            JsonObject tour = data().tour(str(posted, "id"));
            if (tour == null || !str(tour, "guideId").equals(guide.id)) {
                return fail("该行程不存在");
            }
            for (String key : posted.keySet()) {
                tour.add(key, posted.get(key));
            }
            if (tour.get("status").getAsInt() == 2) {
                tour.addProperty("status", 3); // a refused tour, mended, is listed again
            }
            return TouristServer.envelope(TouristServer.OK, "编辑成功", null);
        }
        posted.addProperty("id", "T" + (data().tours.size() + 1));
        posted.addProperty("status", 10);
        posted.addProperty("applyTime", System.currentTimeMillis());
        data().tours.add(posted);
        return ok(str(posted, "id"));
    }

    /** The organiser's deposit order of a released tour (CREATE_LINE_DIARY_ORDER with lineType 1), as CreateLineOrderBean. */
    static Object depositOrder(Store store, Req req) {
        JsonObject tour = store.lineData.tour(req.get("lineId"));
        Store.User guide = store.user(req.get("userId"));
        if (tour == null || guide == null || !str(tour, "guideId").equals(guide.id)) {
            return fail("该行程不存在");
        }
        for (LineHandlers.Order order : store.lineData.orders) {
            if (order.lineType == 1 && order.lineId.equals(req.get("lineId"))) {
                return fail("该行程已下单");
            }
        }
        LineHandlers.Order order = store.lineData.addOrder(guide.id, req.get("lineId"), 1);
        order.totalPrice = java.math.BigDecimal.valueOf(DEPOSIT);
        order.contactsName = guide.nickName;
        order.contactsPhone = guide.mobile;
        guide.orderNo = order.orderNo;
        JsonObject bean = TouristServer.GSON.toJsonTree(order).getAsJsonObject();
        bean.addProperty("lineName", str(tour, "placePoint"));
        return ok(bean);
    }

    /** A member joins with an unpaid order of the tour's price (paid: status 1); the organiser and members cannot join twice. */
    private Object join(Req req) {
        JsonObject tour = data().tour(req.get("lineId"));
        Store.User user = store.user(req.get("userId"));
        if (tour == null || user == null || !open(tour)) {
            return fail("该行程不可加入");
        }
        if (req.get("contactsName").isEmpty() || req.get("contactsPhone").isEmpty()) {
            return fail("请填写联系人");
        }
        int joined = 0;
        for (LineHandlers.Order order : data().orders) {
            if (order.lineId.equals(req.get("lineId")) && order.lineType == 2 && order.status != 3) {
                joined++;
                if (order.userId.equals(user.id)) {
                    return fail("您已加入该行程");
                }
            }
        }
        if (str(tour, "guideId").equals(user.id)) {
            return fail("不能加入自己发布的行程");
        }
        if (joined >= tour.get("groupSize").getAsInt()) {
            return fail("该行程人数已满");
        }
        LineHandlers.Order order = data().addOrder(user.id, req.get("lineId"), 2);
        order.contactsName = req.get("contactsName");
        order.contactsPhone = req.get("contactsPhone");
        order.age = req.getInt("age", 0);
        order.totalPrice = tour.get("price").getAsBigDecimal();
        JsonObject bean = new JsonObject();
        bean.addProperty("orderNo", order.orderNo);
        return ok(bean);
    }

    /**
     * Once the tour has ended (status 6): the organiser confirms it done (tour and order 7); a
     * joined member confirms their own part (order 7).
     */
    private Object complete(Req req) {
        LineHandlers.Order order = data().order(req.get("orderNo"));
        if (order == null || order.lineType == 0) {
            return fail("订单不存在");
        }
        JsonObject tour = data().tour(order.lineId);
        if (tour.get("status").getAsInt() != 6 || (order.lineType == 2 && order.status != 1)) {
            return fail("行程尚未结束");
        }
        if (order.lineType == 1) {
            tour.addProperty("status", 7);
        }
        order.status = 7;
        return TouristServer.envelope(TouristServer.OK, "已确认完成", null);
    }

    // ---- comments, reports, blocks ----

    private Object comments(Req req) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject comment : comments) {
            if (str(comment, "targetId").equals(req.get("targetId")) && str(comment, "parentId").isEmpty()
                    && !store.blocked.getOrDefault(req.get("userId"), java.util.Collections.emptySet()).contains(str(comment, "userId"))) {
                JsonObject row = comment.deepCopy();
                JsonArray slaves = new JsonArray();
                for (JsonObject reply : comments) {
                    if (str(reply, "parentId").equals(str(comment, "id"))) {
                        slaves.add(reply);
                    }
                }
                row.add("slaveComments", slaves);
                rows.add(0, row);
            }
        }
        return ok(LineHandlers.page(rows, req.getInt("page", 1), req.getInt("rows", 10)));
    }

    /** targetType 3 comments the target, 4 replies to the comment parentId (ResponseStringData). */
    private Object addComment(Req req) {
        Store.User user = store.user(req.get("userId"));
        if (user == null) {
            return fail("请先登录");
        }
        if (req.get("content").trim().isEmpty()) {
            return fail("请输入评论内容");
        }
        JsonObject comment = new JsonObject();
        comment.addProperty("id", "C" + (++count));
        comment.addProperty("targetId", req.get("targetId"));
        comment.addProperty("parentId", req.get("targetType").equals("4") ? req.get("parentId") : "");
        comment.addProperty("userId", user.id);
        comment.addProperty("sendName", user.nickName);
        comment.addProperty("ico", req.url(user.ico));
        comment.addProperty("content", req.get("content"));
        comment.addProperty("createTime", System.currentTimeMillis());
        Store.User receiver = store.user(req.get("receiveId"));
        if (receiver != null) {
            comment.addProperty("receiveId", receiver.id);
            comment.addProperty("receiveName", receiver.nickName);
        }
        comments.add(comment);
        return ok(str(comment, "id"));
    }

    /** Deletes the comment and its replies. */
    private Object deleteComment(Req req) {
        String id = req.get("id");
        boolean found = comments.removeIf(c -> str(c, "id").equals(id) || str(c, "parentId").equals(id));
        return found ? TouristServer.envelope(TouristServer.OK, "删除成功", null) : fail("评论不存在");
    }

    /** type 1 a comment (coverUid, coverContent), 2 a self-tour (coverContent, imagUrl1..6). */
    private Object report(Req req) {
        if (store.user(req.get("userId")) == null) {
            return fail("请先登录");
        }
        if (req.get("coverContent").isEmpty()) {
            return fail("请选择举报原因");
        }
        data().reports.add(TouristServer.GSON.toJsonTree(req.form).getAsJsonObject());
        return TouristServer.envelope(TouristServer.OK, "举报成功", "");
    }
}
