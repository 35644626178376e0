// Backend stand-in (stubs/server): scenic spots, their tickets and comments, ticket orders (submit, pay, list, detail, refund, evaluate), picture upload.
package com.evvinia.tourist.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.evvinia.tourist.server.TouristServer.envelope;
import static com.evvinia.tourist.server.TouristServer.fail;
import static com.evvinia.tourist.server.TouristServer.ok;

/**
 * Order status as the app reads it: 0 unpaid, 1 paid (to travel), 3 travelled (to evaluate),
 * 4 evaluated, 6 refund applied for. A paid order whose travel date has passed counts as travelled.
 */
public class TicketHandlers {

    public static final int UNPAID = 0;
    public static final int PAID = 1;
    public static final int TO_EVALUATE = 3;
    public static final int EVALUATED = 4;
    public static final int REFUNDING = 6;

    /** The area's data, seeded from seed-tickets.json and kept in Store.tickets. */
    public static class Data {
        public List<Store.Image> images = new ArrayList<>();
        public List<Ticket> tickets = new ArrayList<>();
        public List<Comment> comments = new ArrayList<>();
        public List<Order> orders = new ArrayList<>();

        public Ticket ticket(int ticketPriceId) {
            for (Ticket ticket : tickets) {
                if (ticket.ticketPriceId == ticketPriceId) {
                    return ticket;
                }
            }
            return null;
        }

        /** The spot's lowest ticket price, 0 when it has no tickets. */
        public double lowPrice(int sceneryId) {
            double lowPrice = 0;
            for (Ticket t : tickets) {
                if (t.sceneryId == sceneryId && (lowPrice == 0 || t.tcAmountPrice < lowPrice)) {
                    lowPrice = t.tcAmountPrice;
                }
            }
            return lowPrice;
        }

        public Order order(String orderNo) {
            for (Order order : orders) {
                if (order.orderNo.equals(orderNo)) {
                    return order;
                }
            }
            return null;
        }

        /** The payment provider's notice that the order is paid (Alipay and WeChat send it to the server, not to the app). */
        public boolean paid(String orderNo) {
            Order order = order(orderNo);
            if (order == null || order.orderStatus != UNPAID) {
                return false;
            }
            order.orderStatus = PAID;
            return true;
        }
    }

    /** A ticket with the fields of the app's TicketsBean, plus its refund rule and shows. */
    public static class Ticket {
        public int ticketPriceId;
        public int sceneryId;
        public String sceneryName;
        public String ticketName;
        public String ticketTypeName;
        public String productUnitName;
        public double tcAmountPrice;
        public double marketPrice;
        public String containedItems;
        public String getTicketMode;
        public String reservecheckWay;
        public String ticketPriceRemark;
        public long startSellDate;
        public long stopSellDate;
        public long effectiveBeginDate;
        public long effectiveEndDate;
        public int isRealName;
        public int isScreening;
        public int minSaleQty;
        public int maxSaleQty;
        public transient String backRule;
        /** Refundable until this many days before the travel date; -1 = never. */
        public transient int refundDays;
        public transient int refundCharge;
        public transient List<Show> shows = new ArrayList<>();
    }

    public static class Show {
        public String id;
        public String name;
        public String begin;
        public String end;
        public int amount;
    }

    public static class Comment {
        public String id;
        public int scenicId;
        public String userId;
        public String orderId;
        public String content;
        public int star;
        public long createTime;
        public double scenicServiceScore;
        public double playExperienceScore;
        public double ticketPurchaseScore;
        public double costPerformanceScore;
        public double serviceAttitudeScore;
        public List<String> images = new ArrayList<>();
    }

    public static class Order {
        public String orderNo;
        public String userId;
        public int ticketPriceId;
        public int num;
        public int price;
        public int totalAmount;
        public String useTime;
        public long createTime;
        public int orderStatus;
        public String bookMan;
        public String bookMobile;
        public String travelerJson;
        public String screeningId;
        public String beginTime;
        public String endTime;
        public int refundReasonId;
    }

    private final Store store;
    private final SearchHandlers search;
    private final Data data;
    private int orderCount;

    /** The scenic spots are SearchHandlers' (seed-search.json); each ticket takes its spot's name. */
    TicketHandlers(Store store, SearchHandlers search) {
        this.store = store;
        this.search = search;
        this.data = load();
        store.tickets = data;
        for (Ticket ticket : data.tickets) {
            ticket.sceneryName = search.spot(String.valueOf(ticket.sceneryId)).name;
        }
        try {
            for (Store.Image image : data.images) {
                store.files.put(image.name, new Store.StoredFile(image.name, "image/png", Store.png(image.width, image.height, image.color)));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Data load() {
        try (InputStream in = TicketHandlers.class.getResourceAsStream("seed-tickets.json")) {
            if (in == null) {
                throw new IllegalStateException("com/evvinia/tourist/server/seed-tickets.json is not on the classpath");
            }
            JsonObject seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            Data data = TouristServer.GSON.fromJson(seed, Data.class);
            // backRule, refundDays, refundCharge and shows are kept out of the ticket's JSON for the app
            JsonArray tickets = seed.getAsJsonArray("tickets");
            for (int i = 0; i < tickets.size(); i++) {
                JsonObject t = tickets.get(i).getAsJsonObject();
                Ticket ticket = data.tickets.get(i);
                ticket.backRule = t.has("backRule") ? t.get("backRule").getAsString() : "";
                ticket.refundDays = t.has("refundDays") ? t.get("refundDays").getAsInt() : -1;
                ticket.refundCharge = t.has("refundCharge") ? t.get("refundCharge").getAsInt() : 0;
                if (t.has("shows")) {
                    for (JsonElement show : t.getAsJsonArray("shows")) {
                        ticket.shows.add(TouristServer.GSON.fromJson(show, Show.class));
                    }
                }
            }
            return data;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    void register(TouristServer server) {
        server.route("/app/scenic_detail", this::scenicDetail);
        server.route("/app/scenic_comments", this::scenicComments);
        server.route("/app/ticket_list", this::ticketList);
        server.route("/app/ticket_detail", this::ticketDetail);
        server.route("/app/ticket_introduction", this::ticketIntroduction);
        server.route("/app/order_screen", this::orderScreen);
        server.route("/app/order_submit", this::orderSubmit);
        server.route("/app/order_list", this::orderList);
        server.route("/app/order_detail", this::orderDetail);
        server.route("/app/alipay_pay", this::alipayPay);
        server.route("/app/wechat_pay", this::wechatPay);
        server.route("/app/ticket_refund", this::ticketRefund);
        server.route("/app/order_comments", this::orderComments);
        server.route("/app/upload_pic", this::uploadPic);
    }

    // ---- scenic spots, tickets, comments ----

    /** ShopDetailsData: the spot with counts, averages and lowest price worked out from its comments and tickets. */
    private Object scenicDetail(Req req) {
        SearchHandlers.Spot spot = search.spot(req.get("sceneryId"));
        if (spot == null) {
            return fail("景区不存在");
        }
        int sceneryId = Integer.parseInt(spot.id);
        List<Comment> comments = commentsOf(sceneryId);
        double[] sums = new double[5];
        int good = 0;
        for (Comment c : comments) {
            sums[0] += c.scenicServiceScore;
            sums[1] += c.playExperienceScore;
            sums[2] += c.costPerformanceScore;
            sums[3] += c.ticketPurchaseScore;
            sums[4] += c.serviceAttitudeScore;
            good += c.star >= 4 ? 1 : 0;
        }
        int n = Math.max(comments.size(), 1);
        Map<String, Object> detail = new LinkedHashMap<>();
        detail.put("sceneryID", sceneryId);
        detail.put("id", spot.id);
        detail.put("sceneryName", spot.name);
        detail.put("sceneryAddress", spot.address);
        detail.put("sceneryGrade", spot.grade);
        detail.put("sceneryCityName", spot.city);
        detail.put("scenerySummary", spot.introduction);
        detail.put("commentsNum", comments.size());
        detail.put("favorableRate", comments.isEmpty() ? 0 : Math.round(good * 100f / comments.size()));
        detail.put("scenicServiceScore", round(sums[0] / n));
        detail.put("playExperienceScore", round(sums[1] / n));
        detail.put("costPerformanceScore", round(sums[2] / n));
        detail.put("ticketPurchaseScore", round(sums[3] / n));
        detail.put("serviceAttitudeScore", round(sums[4] / n));
        detail.put("lowPrice", data.lowPrice(sceneryId));
        Map<String, Object> notes = new LinkedHashMap<>();
        notes.put("businessHours", spot.businessHours);
        notes.put("getTicketAddress", spot.getTicketAddress);
        notes.put("reminder", spot.reminder);
        notes.put("sceneryId", sceneryId);
        detail.put("userNotes", notes);
        List<Map<String, Object>> pictures = new ArrayList<>();
        List<SearchHandlers.Picture> spotPictures = spot.pictures();
        for (int i = 0; i < spotPictures.size(); i++) {
            Map<String, Object> picture = new LinkedHashMap<>();
            picture.put("id", sceneryId + "-" + (i + 1));
            picture.put("sceneryId", sceneryId);
            picture.put("sceneryImgPath", req.url(spotPictures.get(i).path));
            picture.put("sceneryImgRemarks", spotPictures.get(i).remarks);
            pictures.add(picture);
        }
        detail.put("pictureListInfo", pictures);
        return ok(detail);
    }

    /** A page of the spot's comments, newest first, each with its writer. */
    private Object scenicComments(Req req) {
        List<JsonObject> rows = new ArrayList<>();
        for (Comment c : commentsOf(req.getInt("sceneryId", -1))) {
            JsonObject json = TouristServer.GSON.toJsonTree(c).getAsJsonObject();
            json.addProperty("scenicId", String.valueOf(c.scenicId));
            JsonArray images = new JsonArray();
            for (String image : c.images) {
                images.add(req.url(image));
            }
            json.add("images", images);
            Store.User user = store.user(c.userId);
            if (user != null) {
                JsonObject u = new JsonObject();
                u.addProperty("id", user.id);
                u.addProperty("nickName", user.nickName);
                u.addProperty("ico", req.url(user.ico));
                json.add("user", u);
            }
            rows.add(json);
        }
        return ok(page(rows, req.getInt("pageNo", 1), req.getInt("pageSize", 10)));
    }

    /** The spot's tickets; the first page comes as sceneryId/pageNo/pageSize, later ones as scenicId/page/rows. */
    private Object ticketList(Req req) {
        int sceneryId = req.getInt("sceneryId", req.getInt("scenicId", -1));
        List<Ticket> rows = new ArrayList<>();
        for (Ticket t : data.tickets) {
            if (t.sceneryId == sceneryId) {
                rows.add(t);
            }
        }
        return ok(page(rows, req.getInt("pageNo", req.getInt("page", 1)), req.getInt("pageSize", req.getInt("rows", 10))));
    }

    /** TicketRefundBean: the ticket's refund rule (productId is the ticketPriceId). */
    private Object ticketDetail(Req req) {
        Ticket ticket = data.ticket(req.getInt("productId", -1));
        if (ticket == null) {
            return fail("门票不存在");
        }
        Map<String, Object> rule = new LinkedHashMap<>();
        rule.put("Day", Math.max(ticket.refundDays, 0));
        rule.put("Hour", 23);
        rule.put("Minute", 59);
        rule.put("IsRefund", ticket.refundDays >= 0 ? 1 : 0);
        rule.put("IsPartialRefund", 0);
        rule.put("Charge", ticket.refundCharge);
        rule.put("ChargeType", 0);
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("backRule", ticket.backRule);
        bean.put("respCode", 1);
        List<Object> rules = new ArrayList<>();
        rules.add(rule);
        bean.put("RefundRuleList", rules);
        return ok(bean);
    }

    private Object ticketIntroduction(Req req) {
        Ticket ticket = data.ticket(req.getInt("ticketPriceId", -1));
        return ticket == null ? fail("门票不存在") : ok(ticket);
    }

    /** ScreeningData: the ticket's shows on the date, with the places left after the orders already taken. */
    private Object orderScreen(Req req) {
        Ticket ticket = data.ticket(req.getInt("ticketPriceId", -1));
        String date = req.get("travelDate");
        Map<String, Object> bean = new LinkedHashMap<>();
        if (ticket == null || ticket.isScreening != 1 || date.isEmpty()) {
            bean.put("respCode", 0);
            bean.put("respMsg", "该门票没有场次");
            return ok(bean);
        }
        List<Map<String, Object>> shows = new ArrayList<>();
        for (Show show : ticket.shows) {
            Map<String, Object> s = new LinkedHashMap<>();
            s.put("ShowId", show.id);
            s.put("ShowName", show.name);
            s.put("ShowBeginTime", date + " " + show.begin);
            s.put("ShowEndTime", date + " " + show.end);
            s.put("LeftAmount", leftAmount(ticket, show, date));
            shows.add(s);
        }
        bean.put("respCode", 1);
        bean.put("respMsg", "成功");
        bean.put("ShowList", shows);
        return ok(bean);
    }

    // ---- orders ----

    /** OrderSubmitBean: checks the buyer, count, date, travellers and show, then stores an unpaid order priced from the ticket. */
    private Object orderSubmit(Req req) {
        Store.User user = store.user(req.get("userId"));
        Ticket ticket = data.ticket(req.getInt("priceId", -1));
        int num = req.getInt("ticketsNum", 0);
        String date = req.get("travelDate");
        List<Map<String, Object>> travellers = parseTravellers(req.get("travelerJson"));
        String refusal = null;
        Show show = null;
        if (user == null) {
            refusal = "请先登录";
        } else if (ticket == null) {
            refusal = "门票不存在";
        } else if (num < Math.max(ticket.minSaleQty, 1) || (ticket.maxSaleQty > 0 && num > ticket.maxSaleQty)) {
            refusal = "购票数量需在" + Math.max(ticket.minSaleQty, 1) + "到" + ticket.maxSaleQty + "张之间";
        } else if (!date.matches("\\d{4}-\\d{2}-\\d{2}") || date.compareTo(today()) < 0
                || date.compareTo(day(ticket.effectiveEndDate)) > 0) {
            refusal = "游玩日期不在门票有效期内";
        } else if (travellers == null || travellers.isEmpty()) {
            refusal = "请填写出行人";
        } else if (ticket.isRealName == 1 && travellers.size() != num) {
            refusal = "实名制门票每张需填写一位出行人";
        } else if (ticket.isScreening == 1) {
            for (Show s : ticket.shows) {
                if (s.id.equals(req.get("screeningId"))) {
                    show = s;
                }
            }
            if (show == null) {
                refusal = "请选择游玩场次";
            } else if (leftAmount(ticket, show, date) < num) {
                refusal = "该场次余票不足";
            }
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        if (refusal != null) {
            bean.put("respCode", 0);
            bean.put("respMsg", refusal);
            return envelope(TouristServer.FAIL, refusal, bean);
        }
        Order order = new Order();
        order.orderNo = "T" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%03d", ++orderCount);
        order.userId = user.id;
        order.ticketPriceId = ticket.ticketPriceId;
        order.num = num;
        order.price = (int) Math.round(ticket.tcAmountPrice);
        order.totalAmount = order.price * num;
        order.useTime = date;
        order.createTime = System.currentTimeMillis();
        order.orderStatus = UNPAID;
        order.bookMan = req.get("bookMan");
        order.bookMobile = req.get("bookMobile");
        order.travelerJson = req.get("travelerJson");
        if (show != null) {
            order.screeningId = show.id;
            order.beginTime = req.get("beginTime");
            order.endTime = req.get("endTime");
        }
        data.orders.add(order);
        bean.put("orderNum", order.orderNo);
        bean.put("respCode", 1);
        bean.put("respMsg", "下单成功");
        return ok(bean);
    }

    /** The user's orders, newest first; without orderStatus all of them. */
    private Object orderList(Req req) {
        boolean all = req.get("orderStatus").isEmpty();
        int status = req.getInt("orderStatus", -1);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = data.orders.size() - 1; i >= 0; i--) {
            Order order = data.orders.get(i);
            if (order.userId.equals(req.get("userId")) && (all || status(order) == status)) {
                rows.add(orderJson(req, order));
            }
        }
        return ok(page(rows, req.getInt("pageNo", 1), req.getInt("pageSize", 10)));
    }

    private Object orderDetail(Req req) {
        Order order = data.order(req.get("orderNum"));
        return order == null ? fail("订单不存在") : ok(orderJson(req, order));
    }

    /** AlipayBean: the order string the Alipay SDK is handed; only an unpaid order can be paid. */
    private Object alipayPay(Req req) {
        Order order = data.order(req.get("orderNum"));
        if (order == null || status(order) != UNPAID) {
            return fail("订单不是待付款状态");
        }
        Ticket ticket = data.ticket(order.ticketPriceId);
        // The order string holds only out_trade_no, total_amount and subject, with no app_id,
        // biz_content, sign or sign_type. An Alipay order string for the app SDK is built and
        // signed by the merchant's server-side SDK.
        return ok("out_trade_no=" + order.orderNo + "&total_amount=" + order.totalAmount
                + "&subject=" + (ticket == null ? "" : ticket.ticketName));
    }

    /** WechatPayBean: the prepay order WeChat is handed; only an unpaid order can be paid. */
    private Object wechatPay(Req req) {
        Order order = data.order(req.get("orderNum"));
        if (order == null || status(order) != UNPAID) {
            return fail("订单不是待付款状态");
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("appId", "YOUR_WECHAT_APP_ID");
        bean.put("mchId", "1900000001");
        // prepayId is made here from the order number. WeChat Pay issues prepay_id from its
        // unified-order API and knows the order by that id.
        bean.put("prepayId", "wx" + order.orderNo);
        bean.put("nonceStr", Long.toHexString(System.nanoTime()));
        bean.put("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
        // paySign is the hex of Java's String.hashCode over the order number joined with the total
        // amount. WeChat Pay instead expects a signature (MD5, HMAC-SHA256 or RSA) computed over
        // the payment fields with the merchant's key.
        bean.put("paySign", Integer.toHexString((order.orderNo + order.totalAmount).hashCode()));
        return ok(bean);
    }

    /** RefundBean: a paid order not yet travelled, within the ticket's refund days, goes to "refund applied". */
    private Object ticketRefund(Req req) {
        Order order = data.order(req.get("orderNum"));
        Ticket ticket = order == null ? null : data.ticket(order.ticketPriceId);
        String refusal = null;
        if (order == null || ticket == null) {
            refusal = "订单不存在";
        } else if (status(order) != PAID) {
            refusal = "该订单不可退款";
        } else if (ticket.refundDays < 0) {
            refusal = "该门票不可退";
        } else if (order.useTime.compareTo(day(System.currentTimeMillis() + ticket.refundDays * 86400000L)) < 0) {
            refusal = "已过退款期限";
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("respCode", refusal == null ? 1 : 0);
        if (refusal != null) {
            return envelope(TouristServer.FAIL, refusal, bean);
        }
        order.orderStatus = REFUNDING;
        order.refundReasonId = req.getInt("refundReasonId", 0);
        return ok(bean);
    }

    /** SaveCommentData: a travelled order's evaluation becomes a comment of its scenic spot; the order is then evaluated. */
    private Object orderComments(Req req) {
        Order order = data.order(req.get("orderNo"));
        Ticket ticket = order == null ? null : data.ticket(order.ticketPriceId);
        if (order == null || ticket == null) {
            return fail("订单不存在");
        }
        if (status(order) != TO_EVALUATE) {
            return fail("该订单不能评价");
        }
        if (req.get("content").trim().isEmpty()) {
            return fail("请输入评价内容");
        }
        Comment c = new Comment();
        c.id = "c" + (data.comments.size() + 1);
        c.scenicId = ticket.sceneryId;
        c.userId = order.userId;
        c.orderId = order.orderNo;
        c.content = req.get("content");
        c.createTime = System.currentTimeMillis();
        c.scenicServiceScore = score(req, "scenicServiceScore");
        c.playExperienceScore = score(req, "playExperienceScore");
        c.ticketPurchaseScore = score(req, "ticketPurchaseScore");
        c.costPerformanceScore = score(req, "costPerformanceScore");
        c.serviceAttitudeScore = score(req, "serviceAttitudeScore");
        c.star = (int) Math.round((c.scenicServiceScore + c.playExperienceScore + c.ticketPurchaseScore
                + c.costPerformanceScore + c.serviceAttitudeScore) / 5);
        for (String pic : req.get("pics").split(",")) {
            if (!pic.trim().isEmpty()) {
                String path = pic.trim();
                int files = path.indexOf("/files/");
                c.images.add(files >= 0 ? path.substring(files) : path);
            }
        }
        data.comments.add(c);
        order.orderStatus = EVALUATED;
        return envelope(TouristServer.OK, "评价成功", c.id);
    }

    /** PictureData: the uploaded picture is stored and its URL answered in "ico". */
    private Object uploadPic(Req req) {
        Req.Upload file = req.file("file");
        if (file == null) {
            return fail("请选择图片");
        }
        Map<String, Object> picture = new LinkedHashMap<>();
        picture.put("ico", req.url(store.saveUpload(file)));
        return ok(picture);
    }

    // ---- helpers ----

    /** A paid order whose travel date has passed is travelled (to evaluate). */
    private static int status(Order order) {
        if (order.orderStatus == PAID && order.useTime.compareTo(today()) < 0) {
            order.orderStatus = TO_EVALUATE;
        }
        return order.orderStatus;
    }

    /** OrderData / OrderDetailData. */
    private Map<String, Object> orderJson(Req req, Order order) {
        Ticket ticket = data.ticket(order.ticketPriceId);
        SearchHandlers.Spot spot = ticket == null ? null : search.spot(String.valueOf(ticket.sceneryId));
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("ticketName", ticket == null ? "" : ticket.ticketName);
        item.put("ticketPriceId", order.ticketPriceId);
        item.put("price", order.price);
        item.put("num", order.num);
        item.put("travelerJson", order.travelerJson);
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("orderNo", order.orderNo);
        json.put("orderStatus", status(order));
        json.put("scenicName", spot == null ? "" : spot.name);
        json.put("pic", spot == null ? null : req.url(spot.pictures().get(0).path));
        json.put("useTime", order.useTime);
        json.put("createTime", order.createTime);
        json.put("totalAmount", order.totalAmount);
        json.put("item", item);
        return json;
    }

    private List<Comment> commentsOf(int sceneryId) {
        List<Comment> list = new ArrayList<>();
        for (int i = data.comments.size() - 1; i >= 0; i--) {
            if (data.comments.get(i).scenicId == sceneryId) {
                list.add(data.comments.get(i));
            }
        }
        return list;
    }

    private int leftAmount(Ticket ticket, Show show, String date) {
        int left = show.amount;
        for (Order order : data.orders) {
            if (order.ticketPriceId == ticket.ticketPriceId && show.id.equals(order.screeningId)
                    && date.equals(order.useTime) && order.orderStatus != REFUNDING) {
                left -= order.num;
            }
        }
        return Math.max(left, 0);
    }

    private static List<Map<String, Object>> parseTravellers(String json) {
        try {
            JsonArray array = JsonParser.parseString(json).getAsJsonArray();
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement e : array) {
                JsonObject p = e.getAsJsonObject();
                if (!p.has("name") || p.get("name").getAsString().trim().isEmpty()) {
                    return null;
                }
                list.add(TouristServer.GSON.fromJson(p, Map.class));
            }
            return list;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static Map<String, Object> page(List<?> all, int pageNo, int pageSize) {
        int from = Math.min(Math.max(pageNo - 1, 0) * Math.max(pageSize, 1), all.size());
        int to = Math.min(from + Math.max(pageSize, 1), all.size());
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("rows", new ArrayList<>(all.subList(from, to)));
        page.put("total", all.size());
        return page;
    }

    private static double score(Req req, String name) {
        try {
            return Math.max(0, Math.min(5, Double.parseDouble(req.get(name))));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static double round(double value) {
        return Math.round(value * 10) / 10.0;
    }

    private static String today() {
        return day(System.currentTimeMillis());
    }

    private static String day(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(millis));
    }
}
