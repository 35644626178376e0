package com.evvinia.tourist.tickets;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evvinia.tourist.MyApplication;
import com.evvinia.tourist.bean.PwdLoginData;
import com.evvinia.tourist.bean.TicketsBean;
import com.evvinia.tourist.server.TicketHandlers;
import com.evvinia.tourist.server.TouristServer;
import com.evvinia.tourist.untils.UserUtil;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Date;

/** What the ticket tests share: the signed-in seed user, a ticket as the app holds it, orders in the stand-in, rows of a list. */
final class TicketTestSupport {
    private TicketTestSupport() {
    }

    /** Signs in seed user 1 as a password login does. */
    static void signIn() {
        // Saving through UserUtil, as a login does, makes screens that check sign-in find user 1.
        UserUtil.saveUserInfoData(MyApplication.instance, new Gson().fromJson(
                "{\"id\":\"1\",\"mobile\":\"13800000001\",\"userName\":\"13800000001\",\"nickName\":\"小游\",\"accessToken\":\"t\"}",
                PwdLoginData.class));
    }

    /** The stand-in's ticket as the app's bean, as the ticket lists hand it on. */
    static TicketsBean ticket(TouristServer server, int ticketPriceId) {
        Gson gson = new Gson();
        // The JSON round trip maps the server's fields onto the bean by name. A field without a
        // matching name keeps its default.
        return gson.fromJson(gson.toJson(server.store().tickets.ticket(ticketPriceId)), TicketsBean.class);
    }

    /** Puts an order of user 1 into the stand-in, for the screens that start from an existing order. */
    static TicketHandlers.Order order(TouristServer server, String orderNo, int status, String useTime) {
        TicketHandlers.Order order = new TicketHandlers.Order();
        order.orderNo = orderNo;
        order.userId = "1";
        order.ticketPriceId = 1001;
        order.num = 2;
        order.price = 80;
        // The total is num × price: 2 × 80 = 160.
        order.totalAmount = 160;
        order.useTime = useTime;
        order.createTime = System.currentTimeMillis();
        order.orderStatus = status;
        order.travelerJson = "[{\"name\":\"王小游\",\"idCard\":\"330102199001011234\",\"mobile\":\"13800000001\"},"
                + "{\"name\":\"李小行\",\"idCard\":\"330102199202021234\",\"mobile\":\"13800000003\"}]";
        server.store().tickets.orders.add(order);
        return order;
    }

    static String daysFromToday(int days) {
        // The days are multiplied as a long. daysFromToday(1) gives tomorrow as yyyy-MM-dd in the
        // default time zone.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + days * 86400000L));
    }

    /** Lays the list out and returns the row at the position (null when there is none). */
    static View row(RecyclerView list, int position) {
        // Nothing lays the list out on its own here. A 1080×4000 layout binds only the rows that
        // fit, so a row beyond that height comes back null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }
}
