// Backend stand-in (stubs/server): line products and trips: line detail, collect, line orders, payment, my trips, cancel, uploads.
package com.evvinia.tourist.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static com.evvinia.tourist.server.TouristServer.fail;
import static com.evvinia.tourist.server.TouristServer.ok;

/**
 * Line products and the orders of lines and self-tours (one order list: lineType 0 a line,
 * 1 the organiser of a self-tour, 2 a member). Self-tours themselves are served by SelfTourHandlers.
 * Line order status: 0 unpaid, 1 paid, 2 refund asked, 7 done; a member's: 1 joined, 3 quit.
 */
public class LineHandlers {

    /** The data of lines and self-tours, seeded from seed-lines.json; reached by tests through Store.lineData. */
    public static class Data {
        public List<Line> lines = new ArrayList<>();
        public List<JsonObject> tours = new ArrayList<>();
        public List<Order> orders = new ArrayList<>();
        /** "userId/targetType/targetId" of every collect. */
        public Set<String> collects = new HashSet<>();
        /** Comments as CommentBean rows plus targetId and parentId (SelfTourHandlers). */
        public List<JsonObject> comments = new ArrayList<>();
        /** Reports as the fields sent. */
        public List<JsonObject> reports = new ArrayList<>();
        /** "userId/shieldUid" of every block. */
        int orderCount;

        public Line line(String id) {
            for (Line line : lines) {
                if (line.id.equals(id)) {
                    return line;
                }
            }
            return null;
        }

        public JsonObject tour(String id) {
            for (JsonObject tour : tours) {
                if (tour.get("id").getAsString().equals(id)) {
                    return tour;
                }
            }
            return null;
        }

        public Order order(String orderNo) {
            for (Order order : orders) {
                if (order.orderNo.equals(orderNo)) {
                    return order;
                }
            }
            return null;
        }

        public Order addOrder(String userId, String lineId, int lineType) {
            Order order = new Order();
            order.orderNo = "LO" + (System.currentTimeMillis() / 1000) + (++orderCount);
            order.userId = userId;
            order.lineId = lineId;
            order.lineType = lineType;
            order.createTime = System.currentTimeMillis();
            orders.add(order);
            return order;
        }

        /** What the payment provider's notice does: the order is paid (payType 1 WeChat, 2 Alipay). */
        public void paid(String orderNo, int payType) {
            Order order = order(orderNo);
            order.status = 1;
            order.payType = payType;
            order.payTime = System.currentTimeMillis();
            if (order.lineType == 1) {
                tour(order.lineId).addProperty("status", 3);
            }
        }
    }

    /** A line product with its prices; status "2" is on sale. */
    public static class Line {
        public String id;
        public String lineName;
        public String startPlace;
        public String introduce;
        public int days;
        public BigDecimal priceAdult;
        public BigDecimal priceChildren;
        public String special;
        public String notice;
        public String status;
        public List<String> imgs = new ArrayList<>();
        public JsonArray dayList = new JsonArray();
    }

    public static class Order {
        public String orderNo;
        public String userId;
        public String lineId;
        public int lineType;
        public String travelDate;
        public int adultNum;
        public int childrenNum;
        public int age;
        public String contactsName;
        public String contactsPhone;
        public String contactsId;
        public BigDecimal totalPrice;
        public int status;
        public int payType;
        public long createTime;
        public long payTime;
        public String reason;
        public String content;
        public String imgs;
    }

    private final Store store;

    LineHandlers(Store store) {
        this.store = store;
        try (InputStream in = LineHandlers.class.getResourceAsStream("seed-lines.json")) {
            if (in == null) {
                throw new IOException("com/evvinia/tourist/server/seed-lines.json is not on the classpath");
            }
            Data seed = TouristServer.GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Data.class);
            store.lineData.lines.addAll(seed.lines);
            store.lineData.tours.addAll(seed.tours);
            store.lineData.orders.addAll(seed.orders);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    void register(TouristServer server) {
        server.route("/app/line_diary_details", this::lineDetail);
        server.route("/app/saveandupdatecolled", this::collect);
        server.route("/app/favorite_travel", this::collectedLines);
        server.route("/app/create_line_diary_order", this::createOrder);
        server.route("/app/wechat_pay_line", this::payWechat);
        server.route("/app/ali_pay_line", this::payAli);
        server.route("/app/get_line_order_info", this::orderInfo);
        server.route("/app/get_stroke_going_list", req -> strokes(req, false));
        server.route("/app/get_stroke_completed_list", req -> strokes(req, true));
        server.route("/app/stroke_order_cancel", this::cancel);
    }

    private Data data() {
        return store.lineData;
    }

    private Object lineDetail(Req req) {
        Line line = data().line(req.get("id"));
        if (line == null) {
            return fail("线路不存在");
        }
        JsonObject info = new JsonObject();
        info.addProperty("lineName", line.lineName);
        info.addProperty("startPlace", line.startPlace);
        info.addProperty("days", line.days);
        info.addProperty("priceAdult", line.priceAdult);
        info.addProperty("priceChildren", line.priceChildren);
        info.addProperty("special", line.special);
        info.addProperty("notice", line.notice);
        info.addProperty("status", line.status);
        info.addProperty("collectType", data().collects.contains(req.get("userId") + "/3/" + line.id));
        JsonArray images = new JsonArray();
        for (String img : line.imgs) {
            JsonObject image = new JsonObject();
            image.addProperty("path", req.url(img));
            images.add(image);
        }
        JsonObject detail = new JsonObject();
        detail.add("touristLine", info);
        detail.add("touristLineDayList", line.dayList);
        detail.add("touristLineImagList", images);
        return ok(detail);
    }

    /** collectType 1 collects, 0 cancels; targetType 3 is a line. */
    private Object collect(Req req) {
        if (store.user(req.get("userId")) == null) {
            return fail("请先登录");
        }
        String key = req.get("userId") + "/" + req.get("targetType") + "/" + req.get("targetId");
        if (req.getInt("collectType", 0) == 1) {
            data().collects.add(key);
            return TouristServer.envelope(TouristServer.OK, "收藏成功", null);
        }
        data().collects.remove(key);
        return TouristServer.envelope(TouristServer.OK, "已取消收藏", null);
    }

    /** The user's collected lines (collectType 3), paged by page/rows. */
    private Object collectedLines(Req req) {
        List<JsonObject> rows = new ArrayList<>();
        for (Line line : data().lines) {
            if (data().collects.contains(req.get("id") + "/3/" + line.id)) {
                JsonObject row = new JsonObject();
                row.addProperty("id", line.id);
                row.addProperty("title", line.lineName);
                row.addProperty("path", line.imgs.isEmpty() ? "" : req.url(line.imgs.get(0)));
                rows.add(row);
            }
        }
        return ok(page(rows, req.getInt("page", 1), req.getInt("rows", 10)));
    }

    static JsonObject page(List<JsonObject> all, int page, int rows) {
        JsonArray list = new JsonArray();
        for (int i = Math.max(0, (page - 1) * rows); i < Math.min(all.size(), page * rows); i++) {
            list.add(all.get(i));
        }
        JsonObject result = new JsonObject();
        result.add("rows", list);
        result.addProperty("total", all.size());
        return result;
    }

    private Object createOrder(Req req) {
        if (req.getInt("lineType", 0) == 1) {
            return SelfTourHandlers.depositOrder(store, req);
        }
        Line line = data().line(req.get("lineId"));
        int adults = req.getInt("adultNum", 0);
        int children = req.getInt("childrenNum", 0);
        if (store.user(req.get("userId")) == null) {
            return fail("请先登录");
        }
        if (line == null || !"2".equals(line.status)) {
            return fail("该线路已下架");
        }
        if (adults < 0 || children < 0 || adults + children == 0) {
            return fail("请选择出发人数");
        }
        if (req.get("travelDate").isEmpty() || req.get("contactsName").isEmpty() || req.get("contactsPhone").isEmpty()) {
            return fail("请填写出行日期和联系人");
        }
        Order order = data().addOrder(req.get("userId"), line.id, 0);
        order.travelDate = req.get("travelDate");
        order.adultNum = adults;
        order.childrenNum = children;
        order.contactsName = req.get("contactsName");
        order.contactsPhone = req.get("contactsPhone");
        order.contactsId = req.get("contactsId");
        order.totalPrice = line.priceAdult.multiply(BigDecimal.valueOf(adults))
                .add(line.priceChildren.multiply(BigDecimal.valueOf(children)));
        JsonObject bean = TouristServer.GSON.toJsonTree(order).getAsJsonObject();
        bean.addProperty("lineName", line.lineName);
        return ok(bean);
    }

    private Order unpaid(Req req) {
        Order order = data().order(req.get("orderNo"));
        return order == null || order.status != 0 ? null : order;
    }

    /** Another area's order number (the shop pays through the same paths). */
    private boolean notMine(Req req) {
        return data().order(req.get("orderNo")) == null;
    }

    private Object payWechat(Req req) {
        if (notMine(req)) {
            return null;
        }
        Order order = unpaid(req);
        if (order == null) {
            return fail("订单不存在或已支付");
        }
        JsonObject pay = new JsonObject();
        pay.addProperty("appId", "wx-standin");
        pay.addProperty("mchId", "standin");
        // The nonce is the nanosecond clock in hex, and the other fields are fixed text or built
        // from the order number. Nothing is sent to WeChat Pay, and paySign is not a real
        // signature. The WeChat Pay API instead issues the prepayId and signs the fields it
        // returns, so the WeChat SDK cannot finish a payment from this answer. The order stays at
        // status 0 until Data.paid is called.
        pay.addProperty("nonceStr", Long.toHexString(System.nanoTime()));
        pay.addProperty("prepayId", "prepay_" + order.orderNo);
        pay.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
        pay.addProperty("paySign", "standin");
        return ok(pay);
    }

    /** Answers as AlipayBean (code, message, result = the order string). */
    private Object payAli(Req req) {
        if (notMine(req)) {
            return null;
        }
        Order order = unpaid(req);
        if (order == null) {
            return fail("订单不存在或已支付");
        }
        // The order string has only out_trade_no and total_amount, with no app_id or sign. An
        // Alipay app-pay order string must be signed before the Alipay SDK will pay it. This call
        // does not mark the order paid either; only Data.paid does that.
        return ok("out_trade_no=" + order.orderNo + "&total_amount=" + order.totalPrice);
    }

    /** A line order as LineOrderBean; a self-tour order as SelfTourOrderAttendBean. */
    private Object orderInfo(Req req) {
        Order order = data().order(req.get("orderNo"));
        if (order == null) {
            return fail("订单不存在");
        }
        JsonObject bean = TouristServer.GSON.toJsonTree(order).getAsJsonObject();
        if (order.lineType != 0) {
            return ok(SelfTourHandlers.orderBean(store, req, order));
        }
        Line line = data().line(order.lineId);
        JsonObject lineBean = new JsonObject();
        lineBean.addProperty("id", line.id);
        lineBean.addProperty("lineName", line.lineName);
        lineBean.addProperty("startPlace", line.startPlace);
        JsonArray imgs = new JsonArray();
        for (String img : line.imgs) {
            imgs.add(req.url(img));
        }
        lineBean.add("imgs", imgs);
        bean.add("line", lineBean);
        return ok(bean);
    }

    /** The user's trips: going (not done, not cancelled or quit) or completed, newest first. */
    private Object strokes(Req req, boolean completed) {
        List<JsonObject> rows = new ArrayList<>();
        for (int i = data().orders.size() - 1; i >= 0; i--) {
            Order order = data().orders.get(i);
            if (!order.userId.equals(req.get("userId"))) {
                continue;
            }
            JsonObject lineBean = new JsonObject();
            int lineStatus;
            if (order.lineType == 0) {
                Line line = data().line(order.lineId);
                lineBean.addProperty("lineName", line.lineName);
                lineBean.addProperty("introduce", line.introduce);
                JsonArray imgs = new JsonArray();
                for (String img : line.imgs) {
                    imgs.add(req.url(img));
                }
                lineBean.add("imgs", imgs);
                lineStatus = order.status;
                if (completed ? order.status != 7 : order.status > 1) {
                    continue;
                }
            } else {
                JsonObject tour = data().tour(order.lineId);
                lineBean.addProperty("lineName", tour.get("placePoint").getAsString());
                lineBean.addProperty("introduce", tour.get("copywriting").getAsString());
                lineBean.add("imgs", new JsonArray());
                lineStatus = tour.get("status").getAsInt();
                boolean gone = order.status == 3 || tour.has("undone");
                if (gone || completed != (lineStatus == 7)) {
                    continue;
                }
            }
            JsonObject row = new JsonObject();
            row.add("line", lineBean);
            row.addProperty("lineStatus", lineStatus);
            row.addProperty("lineType", order.lineType);
            row.addProperty("orderNo", order.orderNo);
            rows.add(row);
        }
        return ok(page(rows, req.getInt("pageNo", 1), req.getInt("pageSize", 10)));
    }

    /** Cancels a trip: a line order asks a refund (status 2); a member quits (3); an organiser undoes the tour. */
    private Object cancel(Req req) {
        Order order = data().order(req.get("orderNo"));
        if (order == null) {
            return fail("订单不存在");
        }
        if (req.get("reason").isEmpty()) {
            return fail("请选择原因");
        }
        if (order.lineType == 0) {
            if (order.status != 1) {
                return fail("该订单不能取消");
            }
            order.status = 2;
        } else if (order.lineType == 2) {
            if (order.status == 3) {
                return fail("已退出该行程");
            }
            order.status = 3;
        } else {
            data().tour(order.lineId).addProperty("undone", true);
        }
        order.reason = req.get("reason");
        order.content = req.get("content");
        order.imgs = req.get("imgs");
        return TouristServer.envelope(TouristServer.OK, "提交成功", null);
    }
}
