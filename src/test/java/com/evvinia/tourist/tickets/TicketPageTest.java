/*
 * Robolectric tests of a scenic spot's ticket page against the in-process test server:
 * ShopDetailsActivity for product "1" and each screen it opens. Each step clicks a view, takes the
 * intent with getNextStartedActivity, builds the target activity from that intent and polls with
 * AppHost.idleUntil. The second test checks paging of the full ticket list when loading a page
 * fails. It stops the server during a load, then starts a new one and seeds the extra tickets
 * again with moreTickets.
 */
package com.evvinia.tourist.tickets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvinia.tourist.AppHost;
import com.evvinia.tourist.R;
import com.evvinia.tourist.activity.CommentDetailActivity;
import com.evvinia.tourist.activity.OrderSubmitActivity;
import com.evvinia.tourist.activity.ProductDetailActivity;
import com.evvinia.tourist.activity.ShopDetailsActivity;
import com.evvinia.tourist.activity.ShopDetailsAllCommentActivity;
import com.evvinia.tourist.activity.TicketAllInfoActivity;
import com.evvinia.tourist.bean.TicketsBean;
import com.evvinia.tourist.correcting.C_LoginActivity;
import com.evvinia.tourist.server.TicketHandlers;
import com.evvinia.tourist.server.TouristServer;
import com.evvinia.tourist.shop.ShopTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A scenic spot's ticket page with its comments and tickets, and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class TicketPageTest {
    private TouristServer server;

    @Before
    public void setUp() {
        server = AppHost.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void ticketPageShowsSpotCommentsAndTicketsAndOpensTheirScreens() throws Exception {
        // The page is opened for product "1", which is spot 1 in the seeded data.
        ShopDetailsActivity page = Robolectric.buildActivity(ShopDetailsActivity.class,
                new Intent().putExtra("product_id", "1")).setup().get();
        ListView comments = page.findViewById(R.id.mlv_comment);
        ListView tickets = page.findViewById(R.id.mlv_buy_tickets);
        TextView name = page.findViewById(R.id.shop_name);
        // The page shows three comments and three tickets, while the full lists checked below hold
        // four of each.
        assertTrue(AppHost.idleUntil(() -> name.getText().length() > 0
                && comments.getAdapter().getCount() == 3 && tickets.getAdapter().getCount() == 3));
        assertEquals("西湖", name.getText().toString());
        assertEquals("3 of 4 comments good", "75.0%", ((TextView) page.findViewById(R.id.tv_star)).getText().toString());

        // the newest comment opens its detail
        comments.performItemClick(comments.getAdapter().getView(0, null, comments), 0, 0);
        Intent detail = shadowOf(page).getNextStartedActivity();
        assertEquals(CommentDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getStringExtra("key_comment_data").contains("演出震撼"));

        // all comments: four, newest first
        page.findViewById(R.id.tv_all_comment).performClick();
        Intent all = shadowOf(page).getNextStartedActivity();
        assertEquals(ShopDetailsAllCommentActivity.class.getName(), all.getComponent().getClassName());
        // Built from the started intent so it loads the same spot's comments.
        ShopDetailsAllCommentActivity allComments = Robolectric.buildActivity(ShopDetailsAllCommentActivity.class, all).setup().get();
        RecyclerView commentList = allComments.findViewById(R.id.rv_all_comment);
        assertTrue(AppHost.idleUntil(() -> commentList.getAdapter().getItemCount() == 4));

        // the explain link of a ticket row opens the product detail with the refund rule
        tickets.getAdapter().getView(0, null, tickets).findViewById(R.id.explain_tv).performClick();
        Intent product = shadowOf(page).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), product.getComponent().getClassName());
        ProductDetailActivity productPage = Robolectric.buildActivity(ProductDetailActivity.class, product).setup().get();
        TextView rule = productPage.findViewById(R.id.tv_refund_rule);
        assertTrue(AppHost.idleUntil(() -> rule.getText().toString().contains("未使用可申请退款")));

        // all tickets: the fourth comes on the list screen; buying without signing in asks for the login
        page.findViewById(R.id.tv_all_ticket).performClick();
        Intent allTickets = shadowOf(page).getNextStartedActivity();
        assertEquals(TicketAllInfoActivity.class.getName(), allTickets.getComponent().getClassName());
        TicketAllInfoActivity list = Robolectric.buildActivity(TicketAllInfoActivity.class, allTickets).setup().get();
        RecyclerView ticketList = list.findViewById(R.id.rv_all_ticket);
        // row() stays null until the fourth ticket, at position 3, has been bound.
        assertTrue(AppHost.idleUntil(() -> TicketTestSupport.row(ticketList, 3) != null));
        TicketTestSupport.row(ticketList, 3).findViewById(R.id.buy_btn).performClick();
        assertEquals(C_LoginActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        // A second call returning null proves the unsigned buy started just the login screen.
        assertEquals(null, shadowOf(list).getNextStartedActivity());

        // After signing in, the same row's buy button opens the order form with that ticket's
        // bean.
        TicketTestSupport.signIn();
        TicketTestSupport.row(ticketList, 3).findViewById(R.id.buy_btn).performClick();
        Intent buy = shadowOf(list).getNextStartedActivity();
        assertEquals(OrderSubmitActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals("灵隐飞来峰门票", ((TicketsBean) buy.getSerializableExtra("key_ticket_bean")).getTicketName());
    }

    @Test
    public void aMorePageOfTicketsThatFailedLoadsOnRetry() throws Exception {
        // Seeded before the list opens, so spot 1 has twelve tickets: ten on the first page and
        // two on the next.
        moreTickets();
        TicketAllInfoActivity list = Robolectric.buildActivity(TicketAllInfoActivity.class,
                new Intent().putExtra("key_scenicId", 1)).setup().get();
        RecyclerView tickets = list.findViewById(R.id.rv_all_ticket);
        // The first page fills ten rows.
        assertTrue(AppHost.idleUntil(() -> ShopTest.count(tickets) == 10));
        // the network drops while the next page loads
        server.stop();
        // Binding the load-more row asks for the next page while the server is down; the failure
        // ends in a toast.
        footer(tickets);
        assertTrue(ShopTest.idleClockUntil(() -> ShadowToast.getTextOfLatestToast() != null));
        // The new server is seeded again, because the page asked for on retry must exist there.
        server = AppHost.start();
        moreTickets();
        // tapping the failed load-more row binds it again, which asks for the page
        footer(tickets).performClick();
        // Scrolls again so the retried row is bound and its page request is sent.
        footer(tickets);
        // Ten rows from the first page plus two from the retried one.
        assertTrue(ShopTest.idleClockUntil(() -> ShopTest.count(tickets) == 12));
    }

    /** Gives spot 1 twelve tickets, so its list has two pages. */
    private void moreTickets() {
        // Eight tickets with ids 1100 to 1107 on spot 1, which already has four, giving twelve.
        for (int i = 0; i < 8; i++) {
            TicketHandlers.Ticket ticket = new TicketHandlers.Ticket();
            ticket.ticketPriceId = 1100 + i;
            ticket.sceneryId = 1;
            ticket.ticketName = "西湖联票" + i;
            ticket.effectiveEndDate = 4102444800000L;
            server.store().tickets.tickets.add(ticket);
        }
    }

    /** Scrolls to the load-more row after the ten rows and returns it. */
    private static View footer(RecyclerView list) {
        // Position 10 is the first after the ten loaded rows, so scrolling there binds the
        // load-more row.
        list.scrollToPosition(10);
        return TicketTestSupport.row(list, 10);
    }
}
