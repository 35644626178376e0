// Backend stand-in (stubs/server): the shop: goods, SKUs, reviews, collects, cart, addresses, orders, returns and exchanges, picture upload.
package com.evvinia.tourist.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.evvinia.tourist.server.TouristServer.fail;
import static com.evvinia.tourist.server.TouristServer.ok;

/**
 * The shop's data lives in {@link Shop} (seeded from seed-shop.json, kept as store.shop so tests
 * can read and arrange it). Order states are the app's codes (Constant.shopOrderStatusCode2Txt):
 * 0 unpaid, 1 paid (to ship), 7 shipped, 8 received, 9 assessed, 10 cancelled, 2 return asked,
 * 12 exchange asked, 19 request withdrawn.
 */
public class ShopHandlers {

    /** Time a new order may stay unpaid, and the shop's time to answer a return or exchange. */
    static final long PAY_TIME = 30L * 60 * 1000;
    static final long ANSWER_TIME = 3L * 24 * 60 * 60 * 1000;

    public static class Shop {
        public List<Store.Image> images = new ArrayList<>();
        public List<Type> types = new ArrayList<>();
        public List<Goods> goods = new ArrayList<>();
        public List<Review> reviews = new ArrayList<>();
        public final transient List<Collect> collects = new ArrayList<>();
        public final transient List<CartLine> carts = new ArrayList<>();
        public final transient List<Address> addresses = new ArrayList<>();
        public final transient List<Order> orders = new ArrayList<>();
        transient int nextId = 100;

        String newId() {
            return String.valueOf(++nextId);
        }

        public Goods goods(String id) {
            for (Goods g : goods) {
                if (g.id.equals(id)) {
                    return g;
                }
            }
            return null;
        }

        public Sku sku(String id) {
            for (Goods g : goods) {
                for (Sku s : g.skus) {
                    if (s.id.equals(id)) {
                        return s;
                    }
                }
            }
            return null;
        }

        /** What the payment provider's notice does: the unpaid order is paid (0 to 1) and its goods count as sold. */
        public boolean paid(String orderNo) {
            Order order = order(orderNo);
            if (order == null || order.status != 0) {
                return false;
            }
            order.status = 1;
            for (OrderLine line : order.lines) {
                Goods g = goods(line.goodsId);
                if (g != null) {
                    g.sales += line.num;
                }
            }
            return true;
        }

        public Order order(String id) {
            for (Order o : orders) {
                if (o.id.equals(id) || o.orderNo.equals(id)) {
                    return o;
                }
            }
            return null;
        }

        /** The user's orders, newest first. */
        public List<Order> orders(String userId) {
            List<Order> list = new ArrayList<>();
            for (Order o : orders) {
                if (o.userId.equals(userId)) {
                    list.add(0, o);
                }
            }
            return list;
        }
    }

    public static class Type {
        public String id;
        public String name;
    }

    public static class Goods {
        public String id;
        public String typeId;
        public String name;
        public String img;
        public List<String> images = new ArrayList<>();
        public String reserve2;
        public String details;
        public int sales;
        public boolean recommend;
        /** Spec name to the values offered, as a JSON object text. */
        public String skuAttributeList;
        public List<Sku> skus = new ArrayList<>();

        /** The lowest SKU price, shown as the goods' price. */
        BigDecimal price() {
            BigDecimal min = null;
            for (Sku s : skus) {
                min = min == null || s.price.compareTo(min) < 0 ? s.price : min;
            }
            return min == null ? BigDecimal.ZERO : min;
        }
    }

    public static class Sku {
        public String id;
        public String specsList;
        public BigDecimal price;
        public int stock;
    }

    public static class Review {
        public String id;
        public String goodsId;
        public String orderId;
        public String userId;
        public float star;
        public String content;
        public List<String> images = new ArrayList<>();
        public long createTime;
    }

    public static class Collect {
        public String id;
        public String userId;
        public String goodsId;
    }

    public static class CartLine {
        public String id;
        public String userId;
        public String goodsId;
        public String goodsSkuId;
        public int num;
    }

    public static class Address {
        public String id;
        public String userId;
        public String consignee;
        public String mobile;
        public String area;
        public String address;
        public int isDefault;
    }

    public static class Order {
        public String id;
        public String orderNo;
        public String userId;
        public int status;
        public String contactsName;
        public String contactsPhone;
        public String contactsAddress;
        public long createTime;
        public BigDecimal totalPrice = BigDecimal.ZERO;
        public List<OrderLine> lines = new ArrayList<>();
        /** The return (1) or exchange (2) asked for, or null. */
        public Refund refund;
        public Review review;
    }

    public static class OrderLine {
        public String goodsId;
        public String goodsSkuId;
        public int num;
        public BigDecimal totalPrice;
    }

    public static class Refund {
        public int type;
        /** 2 return asked, 12 exchange asked, 19 withdrawn. */
        public int status;
        /** The order's state before the request, restored when it is withdrawn. */
        public int orderStatus;
        public String reason;
        public String content;
        public String imgs;
        public String contactsAddress;
        public long createTime;
        public long updateTime;
        public boolean deleted;
    }

    private final Store store;
    private final Shop shop;

    ShopHandlers(Store store) {
        this.store = store;
        this.shop = load();
        store.shop = shop;
        for (Store.Image image : shop.images) {
            try {
                store.files.put(image.name, new Store.StoredFile(image.name, "image/png", Store.png(image.width, image.height, image.color)));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static Shop load() {
        try (InputStream in = ShopHandlers.class.getResourceAsStream("seed-shop.json")) {
            if (in == null) {
                throw new IOException("com/evvinia/tourist/server/seed-shop.json is not on the classpath");
            }
            Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8);
            return TouristServer.GSON.fromJson(reader, Shop.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    void register(TouristServer server) {
        server.route("/app/get_recommended_list", this::recommendedList);
        server.route("/app/get_tourist_goods_list", this::goodsList);
        server.route("/app/get_goods_details", this::goodsDetails);
        server.route("/app/get_goods_sku_info", this::skuInfo);
        server.route("/app/load_shop_goods_assess", this::goodsAssess);
        server.route("/app/shop_collect_add", this::collectAdd);
        server.route("/app/shop_collect_detele", this::collectDelete);
        server.route("/app/shop_collect_list", this::collectList);
        server.route("/app/shop_add_goods_to_cart", this::cartAdd);
        server.route("/app/get_goods_cart_list", this::cartList);
        server.route("/app/delete_goods_cart", this::cartDelete);
        server.route("/app/update_goods_cart_num", this::cartNum);
        server.route("/app/load_default_address", this::defaultAddress);
        server.route("/app/get_goods_address_list", this::addressList);
        server.route("/app/save_tourist_goods_address", this::addressSave);
        server.route("/app/delete_goods_address", this::addressDelete);
        server.route("/app/create_goods_order", this::createOrder);
        server.route("/app/shop_order_is_pay", this::orderIsPay);
        server.route("/app/ali_pay_line", this::payAli);
        server.route("/app/wechat_pay_line", this::payWechat);
        server.route("/app/load_shop_order_list", this::orderList);
        server.route("/app/load_shop_order_detail", this::orderDetail);
        server.route("/app/shop_goods_confirm_receipt", this::confirmReceipt);
        server.route("/app/shop_order_cancel", this::orderCancel);
        server.route("/app/shop_order_delete", this::orderDelete);
        server.route("/app/sub_shop_goods_back", req -> subRefund(req, 1));
        server.route("/app/sub_shop_goods_change", req -> subRefund(req, 2));
        server.route("/app/shop_cancel_sub_ask", this::cancelSubAsk);
        server.route("/app/shop_refund_oreder_list", this::refundList);
        server.route("/app/shop_refund_order_delete", this::refundDelete);
        server.route("/app/shop_refund_back_detail", req -> refundDetail(req, 1));
        server.route("/app/shop_refund_change_detail", req -> refundDetail(req, 2));
        server.route("/app/add_order_goods_assess", this::addAssess);
        server.route("/app/load_order_assess_detail", this::assessDetail);
    }

    // ---- goods ----

    /** ShopMainBean: one row with the goods types and the recommended goods. */
    private Object recommendedList(Req req) {
        List<Map<String, Object>> types = new ArrayList<>();
        for (Type type : shop.types) {
            types.add(map("id", type.id, "name", type.name));
        }
        List<Map<String, Object>> recommend = new ArrayList<>();
        for (Goods g : shop.goods) {
            if (g.recommend) {
                recommend.add(goodsItem(req, g));
            }
        }
        return ok(map("rows", Collections.singletonList(map("typeList", types, "recommendList", recommend))));
    }

    /** ShopGoodsListBean: page `page` of `rows` goods of the type typeId, or whose name holds `name`. */
    private Object goodsList(Req req) {
        String typeId = req.get("typeId");
        String name = req.get("name").trim();
        List<Map<String, Object>> found = new ArrayList<>();
        for (Goods g : shop.goods) {
            if ((typeId.isEmpty() || typeId.equals(g.typeId)) && (name.isEmpty() || g.name.contains(name))) {
                found.add(goodsItem(req, g));
            }
        }
        return ok(page(req, found));
    }

    /** ShopGoodsHomeInfoBean, with the user's collect id and the two newest reviews. */
    private Object goodsDetails(Req req) {
        Goods g = shop.goods(req.get("id"));
        if (g == null) {
            return fail("商品不存在");
        }
        Map<String, Object> info = goodsItem(req, g);
        List<String> images = new ArrayList<>();
        for (String image : g.images) {
            images.add(req.url(image));
        }
        info.put("images", images);
        info.put("details", g.details == null ? "" : g.details.replace("src=\"/", "src=\"" + req.url("/")));
        info.put("sales", g.sales);
        Collect collect = collect(req.get("userId"), g.id);
        info.put("collectId", collect == null ? "" : collect.id);
        List<Map<String, Object>> reviews = reviews(req, g.id, 1);
        info.put("scenicCommentList", reviews.subList(0, Math.min(2, reviews.size())));
        return ok(info);
    }

    /** ShopGoodsSkuInfoBean: one row with the spec options and the SKUs. */
    private Object skuInfo(Req req) {
        Goods g = shop.goods(req.get("id"));
        if (g == null || g.skus.isEmpty()) {
            return fail("商品不存在");
        }
        List<Map<String, Object>> skus = new ArrayList<>();
        for (Sku s : g.skus) {
            skus.add(map("id", s.id, "price", s.price, "specsList", s.specsList, "stock", s.stock));
        }
        return ok(map("rows", Collections.singletonList(map("skuAttributeList", g.skuAttributeList, "touristGoodsSkuList", skus))));
    }

    /** ShopGoodsAssessBean: the goods' reviews, newest first; order 1 all, 2 with pictures, 3 good (4 stars up). */
    private Object goodsAssess(Req req) {
        return ok(page(req, reviews(req, req.get("id"), req.getInt("order", 1))));
    }

    private List<Map<String, Object>> reviews(Req req, String goodsId, int order) {
        List<Review> list = new ArrayList<>();
        for (Review r : shop.reviews) {
            if (r.goodsId.equals(goodsId) && (order != 2 || !r.images.isEmpty()) && (order != 3 || r.star >= 4)) {
                list.add(r);
            }
        }
        list.sort(Comparator.comparingLong((Review r) -> r.createTime).reversed());
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Review r : list) {
            Store.User user = store.user(r.userId);
            rows.add(map("content", r.content, "createTime", r.createTime, "ico", user == null ? "" : req.url(user.ico),
                    "images", urls(req, r.images), "nickName", user == null ? "" : user.nickName, "star", r.star));
        }
        return rows;
    }

    // ---- collects ----

    private Collect collect(String userId, String goodsId) {
        for (Collect c : shop.collects) {
            if (c.userId.equals(userId) && c.goodsId.equals(goodsId)) {
                return c;
            }
        }
        return null;
    }

    /** Collects the goods for the user; the result is the collect id. */
    private Object collectAdd(Req req) {
        Goods g = shop.goods(req.get("targetId"));
        if (g == null || store.user(req.get("userId")) == null) {
            return fail("收藏失败");
        }
        Collect c = collect(req.get("userId"), g.id);
        if (c == null) {
            c = new Collect();
            c.id = shop.newId();
            c.userId = req.get("userId");
            c.goodsId = g.id;
            shop.collects.add(c);
        }
        return ok(c.id);
    }

    private Object collectDelete(Req req) {
        List<String> ids = ids(req.get("ids"));
        if (ids.isEmpty()) {
            return fail("请选择要删除的收藏");
        }
        shop.collects.removeIf(c -> ids.contains(c.id));
        return ok("");
    }

    /** List of ShopCollectListBean: the collect id with the goods' cover, name and text. */
    private Object collectList(Req req) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Collect c : shop.collects) {
            Goods g = shop.goods(c.goodsId);
            if (c.userId.equals(req.get("userId")) && g != null) {
                list.add(0, map("id", c.id, "goodsId", g.id, "img", req.url(g.img), "name", g.name, "reserve2", g.reserve2));
            }
        }
        return ok(list);
    }

    // ---- cart ----

    /** Adds num (default 1) of the SKU to the user's cart, onto the line of the same SKU if there is one. */
    private Object cartAdd(Req req) {
        Sku sku = shop.sku(req.get("goodsSkuId"));
        String userId = req.get("userId");
        if (sku == null || store.user(userId) == null) {
            return fail("加入购物车失败");
        }
        int num = Math.max(1, req.getInt("num", 1));
        CartLine line = null;
        for (CartLine c : shop.carts) {
            if (c.userId.equals(userId) && c.goodsSkuId.equals(sku.id)) {
                line = c;
            }
        }
        if ((line == null ? 0 : line.num) + num > sku.stock) {
            return fail("库存不足");
        }
        if (line == null) {
            line = new CartLine();
            line.id = shop.newId();
            line.userId = userId;
            line.goodsId = req.get("goodsId");
            line.goodsSkuId = sku.id;
            shop.carts.add(line);
        }
        line.num += num;
        return ok(line.id);
    }

    /** List of ShoppingCartGoodsBean, newest line first. */
    private Object cartList(Req req) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (CartLine c : shop.carts) {
            Goods g = shop.goods(c.goodsId);
            Sku s = shop.sku(c.goodsSkuId);
            if (c.userId.equals(req.get("userId")) && g != null && s != null) {
                list.add(0, map("id", c.id, "goodsId", g.id, "goodsSkuId", s.id, "img", req.url(g.img), "name", g.name,
                        "specsList", s.specsList, "price", s.price, "num", c.num, "stock", s.stock));
            }
        }
        return ok(list);
    }

    private Object cartDelete(Req req) {
        List<String> ids = ids(req.get("ids"));
        if (ids.isEmpty()) {
            return fail("请选择要删除的商品");
        }
        shop.carts.removeIf(c -> ids.contains(c.id));
        return ok(null);
    }

    /** Sets the count of a cart line; it must be at least 1 and at most the SKU's stock. */
    private Object cartNum(Req req) {
        for (CartLine c : shop.carts) {
            if (c.id.equals(req.get("id"))) {
                Sku s = shop.sku(c.goodsSkuId);
                int num = req.getInt("num", 0);
                if (num < 1 || s == null || num > s.stock) {
                    return fail("库存不足");
                }
                c.num = num;
                return ok(null);
            }
        }
        return fail("购物车里没有这件商品");
    }

    // ---- addresses ----

    private List<Address> addresses(String userId) {
        List<Address> list = new ArrayList<>();
        for (Address a : shop.addresses) {
            if (a.userId.equals(userId)) {
                list.add(a);
            }
        }
        list.sort(Comparator.comparingInt((Address a) -> a.isDefault).reversed());
        return list;
    }

    private static Map<String, Object> addressItem(Address a) {
        return map("id", a.id, "consignee", a.consignee, "mobile", a.mobile, "area", a.area, "address", a.address, "isDefault", a.isDefault);
    }

    /** ShopDeliveryAddressBean.RowsBean of the user's default address, or a null result. */
    private Object defaultAddress(Req req) {
        for (Address a : addresses(req.get("userId"))) {
            if (a.isDefault == 1) {
                return ok(addressItem(a));
            }
        }
        return ok(null);
    }

    /** ShopDeliveryAddressBean: a page of the user's addresses, the default first. */
    private Object addressList(Req req) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Address a : addresses(req.get("userId"))) {
            rows.add(addressItem(a));
        }
        return ok(page(req, rows));
    }

    /** Adds (no id) or changes an address; a new default clears the user's other default, and a first address is the default. */
    private Object addressSave(Req req) {
        String userId = req.get("userId");
        if (store.user(userId) == null) {
            return fail("请先登录");
        }
        if (req.get("consignee").trim().isEmpty() || req.get("mobile").trim().isEmpty() || req.get("address").trim().isEmpty()) {
            return fail("请填写完整的收货信息");
        }
        Address a = null;
        for (Address old : shop.addresses) {
            if (old.id.equals(req.get("id")) && old.userId.equals(userId)) {
                a = old;
            }
        }
        if (a == null) {
            a = new Address();
            a.id = shop.newId();
            a.userId = userId;
            shop.addresses.add(a);
        }
        a.consignee = req.get("consignee");
        a.mobile = req.get("mobile");
        a.area = req.get("area");
        a.address = req.get("address");
        boolean hasDefault = false;
        for (Address other : addresses(userId)) {
            hasDefault |= other != a && other.isDefault == 1;
        }
        a.isDefault = req.getInt("isDefault", 0) == 1 || !hasDefault ? 1 : 0;
        if (a.isDefault == 1) {
            for (Address other : addresses(userId)) {
                if (other != a) {
                    other.isDefault = 0;
                }
            }
        }
        return ok(a.id);
    }

    private Object addressDelete(Req req) {
        return shop.addresses.removeIf(a -> a.id.equals(req.get("id"))) ? ok(null) : fail("地址不存在");
    }

    // ---- orders ----

    /**
     * Creates an order from the JSON ShopHttpCreateOrderBean: each line's total is the stored SKU
     * price times the count, the stock is taken, and the ordered SKUs leave the user's cart. The
     * result is the order number.
     */
    private Object createOrder(Req req) {
        JsonObject body = req.json();
        String userId = text(body, "userId");
        if (store.user(userId) == null) {
            return fail("请先登录");
        }
        if (text(body, "contactsAddress").isEmpty() || text(body, "contactsPhone").isEmpty()) {
            return fail("请选择收货地址");
        }
        Order order = new Order();
        if (body.has("touristGoodsOrderList")) {
            for (JsonElement e : body.getAsJsonArray("touristGoodsOrderList")) {
                JsonObject item = e.getAsJsonObject();
                Sku sku = shop.sku(text(item, "goodsSkuId"));
                int num = item.has("num") ? item.get("num").getAsInt() : 0;
                if (sku == null || num < 1) {
                    return fail("商品不存在");
                }
                if (num > sku.stock) {
                    return fail("库存不足");
                }
                OrderLine line = new OrderLine();
                line.goodsId = text(item, "goodsId");
                line.goodsSkuId = sku.id;
                line.num = num;
                line.totalPrice = sku.price.multiply(BigDecimal.valueOf(num));
                order.lines.add(line);
                order.totalPrice = order.totalPrice.add(line.totalPrice);
            }
        }
        if (order.lines.isEmpty()) {
            return fail("未选择商品");
        }
        for (OrderLine line : order.lines) {
            shop.sku(line.goodsSkuId).stock -= line.num;
            shop.carts.removeIf(c -> c.userId.equals(userId) && c.goodsSkuId.equals(line.goodsSkuId));
        }
        order.id = shop.newId();
        order.createTime = System.currentTimeMillis();
        order.orderNo = "SP" + order.createTime + order.id;
        order.userId = userId;
        order.contactsName = text(body, "contactsName");
        order.contactsPhone = text(body, "contactsPhone");
        order.contactsAddress = text(body, "contactsAddress");
        shop.orders.add(order);
        return ok(order.orderNo);
    }

    /**
     * The order string for the Alipay stand-in (AlipayBean) of an unpaid shop order; the app pays
     * shop orders through the line payment paths, so another order number is left (null) to the
     * area it belongs to.
     */
    private Object payAli(Req req) {
        Order order = shop.order(req.get("orderNo"));
        if (order == null) {
            return fail("订单不存在或已支付");
        }
        if (order.status != 0) {
            return fail("订单已支付或已关闭");
        }
        // The order string holds only the trade number and the amount, without the app id, the
        // signed request data and the signature that an Alipay app payment string carries, so the
        // Alipay client cannot start a real payment from it.
        return ok("out_trade_no=" + order.orderNo + "&total_amount=" + order.totalPrice);
    }

    /** WechatPayBean for an unpaid shop order (line orders are LineHandlers'). */
    private Object payWechat(Req req) {
        Order order = shop.order(req.get("orderNo"));
        if (order == null) {
            return fail("订单不存在或已支付");
        }
        if (order.status != 0) {
            return fail("订单已支付或已关闭");
        }
        // appId, mchId and paySign are fixed texts here; for WeChat Pay the app gets its real app
        // and merchant ids and a paySign signed over the other fields, so a real WeChat Pay call
        // fails with these values.
        return ok(map("appId", "wx-standin", "mchId", "standin", "nonceStr", Long.toHexString(System.nanoTime()),
                "prepayId", "prepay_" + order.orderNo, "timeStamp", String.valueOf(System.currentTimeMillis() / 1000), "paySign", "standin"));
    }

    /** ShopOrderIsPayBean: status 1 once the order has been paid. */
    private Object orderIsPay(Req req) {
        Order order = shop.order(req.get("orderNo"));
        if (order == null) {
            return fail("订单不存在");
        }
        return ok(map("status", order.status != 0 && order.status != 10 ? 1 : 0));
    }

    /** ShopOrderListBean: order 1 all, 2 unpaid, 3 to receive (paid or shipped), 4 to assess. */
    private Object orderList(Req req) {
        int tab = req.getInt("order", 1);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Order o : shop.orders(req.get("userId"))) {
            if (tab == 1 || tab == 2 && o.status == 0 || tab == 3 && (o.status == 1 || o.status == 7) || tab == 4 && o.status == 8) {
                Map<String, Object> row = map("id", o.id, "orderNo", o.orderNo, "status", o.status, "totalPrice", o.totalPrice,
                        "touristGoodsOrderList", lines(req, o));
                int count = 0;
                for (OrderLine line : o.lines) {
                    count += line.num;
                }
                row.put("goodsNumber", count);
                rows.add(row);
            }
        }
        return ok(page(req, rows));
    }

    /** ShopOrderDetailBean. */
    private Object orderDetail(Req req) {
        Order o = shop.order(req.get("id"));
        if (o == null) {
            return fail("订单不存在");
        }
        return ok(map("id", o.id, "orderNo", o.orderNo, "status", o.status, "totalPrice", o.totalPrice,
                "contactsName", o.contactsName, "contactsPhone", o.contactsPhone, "contactsAddress", o.contactsAddress,
                "createTime", o.createTime, "closingPayTime", o.createTime + PAY_TIME, "touristGoodsOrderList", lines(req, o)));
    }

    private List<Map<String, Object>> lines(Req req, Order o) {
        List<Map<String, Object>> lines = new ArrayList<>();
        for (OrderLine line : o.lines) {
            Goods g = shop.goods(line.goodsId);
            Sku s = shop.sku(line.goodsSkuId);
            lines.add(map("goodsId", line.goodsId, "goodsSkuId", line.goodsSkuId, "img", g == null ? "" : req.url(g.img),
                    "name", g == null ? "" : g.name, "num", line.num, "specsList", s == null ? "" : s.specsList, "totalPrice", line.totalPrice));
        }
        return lines;
    }

    /** A shipped order (7) is received (8). */
    private Object confirmReceipt(Req req) {
        Order o = shop.order(req.get("id"));
        if (o == null || o.status != 7) {
            return fail("订单当前不能确认收货");
        }
        o.status = 8;
        return ok("");
    }

    /** An unpaid order is cancelled (10) and its stock put back; a paid one not shipped asks for its money back (2). */
    private Object orderCancel(Req req) {
        Order o = shop.order(req.get("id"));
        if (o == null || o.status != 0 && o.status != 1) {
            return fail("订单当前不能取消");
        }
        if (req.get("reason").trim().isEmpty()) {
            return fail("请选择取消原因");
        }
        if (o.status == 0) {
            o.status = 10;
            for (OrderLine line : o.lines) {
                Sku s = shop.sku(line.goodsSkuId);
                if (s != null) {
                    s.stock += line.num;
                }
            }
        } else {
            ask(o, 1, req.get("reason"), "", "", "");
        }
        return ok("");
    }

    /** Only an order that is over (received, assessed, cancelled, refunded, exchanged) may be deleted. */
    private Object orderDelete(Req req) {
        Order o = shop.order(req.get("id"));
        if (o == null || !Arrays.asList(5, 8, 9, 10, 18).contains(o.status)) {
            return fail("订单进行中，不能删除");
        }
        shop.orders.remove(o);
        return ok("");
    }

    // ---- returns and exchanges ----

    private static void ask(Order o, int type, String reason, String content, String imgs, String contactsAddress) {
        Refund r = new Refund();
        r.type = type;
        r.status = type == 1 ? 2 : 12;
        r.orderStatus = o.status;
        r.reason = reason;
        r.content = content;
        r.imgs = imgs;
        r.contactsAddress = contactsAddress;
        r.createTime = System.currentTimeMillis();
        r.updateTime = r.createTime;
        o.refund = r;
        o.status = r.status;
    }

    /** A return (type 1, of a shipped or received order) or an exchange (type 2, of a received one). */
    private Object subRefund(Req req, int type) {
        Order o = shop.order(req.get("orderId"));
        boolean allowed = o != null && (type == 1 ? Arrays.asList(7, 8, 9).contains(o.status) : Arrays.asList(8, 9).contains(o.status));
        if (!allowed) {
            return fail(type == 1 ? "订单当前不能退货" : "订单当前不能换货");
        }
        if (req.get("reason").trim().isEmpty()) {
            return fail("请选择原因");
        }
        ask(o, type, req.get("reason"), req.get("content"), req.get("imgs"), req.get("contactsAddress"));
        return ok("");
    }

    /** Withdraws a pending request: the order goes back to its state before it, the request is closed (19). */
    private Object cancelSubAsk(Req req) {
        Order o = shop.order(req.get("orderId"));
        if (o == null || o.refund == null || o.refund.status != 2 && o.refund.status != 12) {
            return fail("没有可撤销的申请");
        }
        o.status = o.refund.orderStatus;
        o.refund.status = 19;
        o.refund.updateTime = System.currentTimeMillis();
        return ok("");
    }

    /** ShopRefundOrderListBean: the user's requests, newest first. */
    private Object refundList(Req req) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Order o : shop.orders(req.get("userId"))) {
            if (o.refund != null && !o.refund.deleted) {
                Map<String, Object> row = refundItem(req, o);
                row.put("orderId", o.id);
                row.put("orderNo", o.orderNo);
                row.put("type", o.refund.type);
                rows.add(row);
            }
        }
        return ok(page(req, rows));
    }

    private Map<String, Object> refundItem(Req req, Order o) {
        OrderLine first = o.lines.get(0);
        Goods g = shop.goods(first.goodsId);
        Sku s = shop.sku(first.goodsSkuId);
        return map("img", g == null ? "" : req.url(g.img), "name", g == null ? "" : g.name, "specsList", s == null ? "" : s.specsList,
                "status", o.refund.status, "createTime", o.refund.createTime, "updateTime", o.refund.updateTime,
                "endTime", o.refund.createTime + ANSWER_TIME, "reason", o.refund.reason,
                "price", o.totalPrice, "refundPrice", o.refund.type == 1 ? o.totalPrice : BigDecimal.ZERO);
    }

    /** Only a closed request (19, or refunded 5, exchanged 18) may be deleted from the list. */
    private Object refundDelete(Req req) {
        Order o = shop.order(req.get("orderId"));
        if (o == null || o.refund == null || !Arrays.asList(5, 18, 19).contains(o.refund.status)) {
            return fail("申请处理中，不能删除");
        }
        o.refund.deleted = true;
        return ok("");
    }

    /** ShopRefundOrderBackInfoBean (type 1) or ShopRefundOrderChangeInfoBean (type 2). */
    private Object refundDetail(Req req, int type) {
        Order o = shop.order(req.get("orderId"));
        if (o == null || o.refund == null || o.refund.type != type) {
            return fail("没有找到申请");
        }
        return ok(refundItem(req, o));
    }

    // ---- reviews ----

    /** Reviews a received order (8 to 9); the review goes on the goods (scenicId) and the order; the result is its id. */
    private Object addAssess(Req req) {
        Order o = shop.order(req.get("orderId"));
        if (o == null || o.status != 8 || !o.userId.equals(req.get("userId"))) {
            return fail("订单当前不能评价");
        }
        if (req.get("content").trim().isEmpty()) {
            return fail("请填写评价内容");
        }
        Review r = new Review();
        r.id = shop.newId();
        r.goodsId = req.get("scenicId");
        r.orderId = o.id;
        r.userId = o.userId;
        try {
            r.star = Float.parseFloat(req.get("star"));
        } catch (NumberFormatException e) {
            r.star = 5;
        }
        r.content = req.get("content");
        r.images = ids(req.get("images"));
        r.createTime = System.currentTimeMillis();
        shop.reviews.add(r);
        o.review = r;
        o.status = 9;
        return ok(r.id);
    }

    /** ShopOrderAssessDetailBean of the review with the id. */
    private Object assessDetail(Req req) {
        for (Review r : shop.reviews) {
            if (req.get("id").equals(r.id)) {
                return ok(map("content", r.content, "createTime", r.createTime, "images", urls(req, r.images)));
            }
        }
        return fail("没有评价");
    }

    // ---- helpers ----

    private static Map<String, Object> goodsItem(Req req, Goods g) {
        return map("id", g.id, "img", req.url(g.img), "name", g.name, "price", g.price(), "reserve2", g.reserve2);
    }

    /** {rows: page `page` of `rows` items, total}. */
    private static Map<String, Object> page(Req req, List<Map<String, Object>> all) {
        int page = Math.max(1, req.getInt("page", 1));
        int rows = Math.max(1, req.getInt("rows", 10));
        int from = Math.min(all.size(), (page - 1) * rows);
        return map("rows", new ArrayList<>(all.subList(from, Math.min(all.size(), from + rows))), "total", all.size());
    }

    /** Comma separated ids (a trailing comma is allowed). */
    private static List<String> ids(String text) {
        List<String> ids = new ArrayList<>();
        for (String id : text.split(",")) {
            if (!id.trim().isEmpty()) {
                ids.add(id.trim());
            }
        }
        return ids;
    }

    private static List<String> urls(Req req, List<String> paths) {
        List<String> urls = new ArrayList<>();
        for (String path : paths) {
            urls.add(req.url(path));
        }
        return urls;
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }
}
