/*
 * Drives the line and trip screens under Robolectric against an in-process TouristServer from
 * AppHost, logged in as user 1 with a token issued by that server's store. Each test seeds or
 * reads LineHandlers.Data directly, builds an activity, clicks views and dialogs, then waits with
 * AppHost.idleUntil or idleFor. It then asserts on started intents, toasts and the stored orders,
 * collects and files. tearDown clears the PayTask stub result and stops the server.
 */
package com.evvinia.tourist.line;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alipay.sdk.app.PayTask;
import com.evvinia.tourist.AppHost;
import com.evvinia.tourist.R;
import com.evvinia.tourist.activity.CommodityDetailActivity;
import com.evvinia.tourist.activity.CommodityPlaceOrderActivity;
import com.evvinia.tourist.activity.StrokeCancelActivity;
import com.evvinia.tourist.activity.StrokeDetailActivity;
import com.evvinia.tourist.activity.StrokeMineActivity;
import com.evvinia.tourist.server.LineHandlers;
import com.evvinia.tourist.server.TouristServer;
import com.evvinia.tourist.untils.UserUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.time.Duration;
import java.util.Collections;

/** A line's detail, collect and booking; paying the order; my trips; a trip's detail and its cancel. */
@RunWith(RobolectricTestRunner.class)
public class LineTripTest {
    private TouristServer server;
    /**
     * The server's live line state; tests seed lines, orders and collects in it and read back what
     * the app's requests changed.
     */
    private LineHandlers.Data data;

    @Before
    public void setUp() {
        // Started in setUp and stopped in tearDown, so each test runs against its own server
        // start.
        server = AppHost.start();
        data = server.store().lineData;
        Context context = RuntimeEnvironment.getApplication();
        UserUtil.saveUserId(context, "1");
        // The token comes from this server's store for user "1", the same id saved just above, so
        // requests made as that user carry a token this store issued.
        UserUtil.saveAccessToken(context, server.store().issueToken("1"));
        UserUtil.setIsLogin(context, true);
    }

    @After
    public void tearDown() {
        // setTestResult is called on the PayTask class itself, so the stub result is cleared here
        // to keep one test's payment outcome out of the next.
        PayTask.setTestResult(null);
        server.stop();
    }

    private static String text(Activity activity, int id) {
        // Assumes the id names a TextView; any other view class fails with a ClassCastException.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static View dialogView(int id) {
        // Reads from whichever dialog was shown most recently, so after a nested dialog opens it
        // reaches that one, not the one beneath.
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    /** A paid order of line L1 for user 1 (1 adult, 1 child). */
    private LineHandlers.Order paidOrder() {
        // The fields set next are assigned straight on the stored object, so the server serves
        // them without a request.
        LineHandlers.Order order = data.addOrder("1", "L1", 0);
        order.travelDate = "2030-05-01";
        order.adultNum = 1;
        order.childrenNum = 1;
        order.contactsName = "小游";
        order.contactsPhone = "13800000001";
        order.contactsId = "11010519491231002X";
        // 1800.00 is 1200 for the adult plus 600 for the child, the same sum
        // lineDetailCollectAndBook expects from the stored prices.
        order.totalPrice = new BigDecimal("1800.00");
        data.paid(order.orderNo, 2);
        return order;
    }

    private CommodityDetailActivity openLine(String id) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommodityDetailActivity.class)
                .putExtra(CommodityDetailActivity.KEY_COMMODITY_ID, id);
        CommodityDetailActivity activity = Robolectric.buildActivity(CommodityDetailActivity.class, intent).setup().get();
        // A non-empty title shows the detail request has answered; openLine fails the test if it
        // never arrives.
        assertTrue(AppHost.idleUntil(() -> text(activity, R.id.commodityDetail_top_tv_title).length() > 0));
        return activity;
    }

    /** Fills the booking dialog: today's date, the given adults and children, contact and ID. */
    private void fillOrder(String name, int adults, int children) {
        // Kept as a reference because the date dialog opened next becomes the latest dialog; the
        // add buttons and fields below are still reached through this reference.
        Dialog orderDialog = ShadowDialog.getLatestDialog();
        orderDialog.findViewById(R.id.dialog_orderSub_tv_startDate).performClick();
        // Confirms the date dialog with the date it opens on, which per the helper's doc is today.
        dialogView(R.id.dialog_date_btn_confirm).performClick();
        // Each click adds one person, so the counts end equal to adults and children if they start
        // from zero.
        for (int i = 0; i < adults; i++) {
            orderDialog.findViewById(R.id.dialog_orderSub_tv_bigManAdd).performClick();
        }
        for (int i = 0; i < children; i++) {
            orderDialog.findViewById(R.id.dialog_orderSub_tv_boyAdd).performClick();
        }
        ((EditText) orderDialog.findViewById(R.id.dialog_orderSub_et_name)).setText(name);
        ((EditText) orderDialog.findViewById(R.id.dialog_orderSub_et_phone)).setText("13800000001");
        ((EditText) orderDialog.findViewById(R.id.dialog_orderSub_et_id)).setText("11010519491231002X");
        orderDialog.findViewById(R.id.dialog_orderSub_btn_subOrder).performClick();
    }

    @Test
    public void lineDetailCollectAndBook() throws Exception {
        CommodityDetailActivity activity = openLine("L1");
        assertEquals("桂林漓江三日游", text(activity, R.id.commodityDetail_top_tv_title));
        assertEquals("出发地： 桂林", text(activity, R.id.commodityDetail_top_tv_departure));

        activity.findViewById(R.id.commodityDetail_top_iv_collect).performClick();
        // Polls until the store's collect set holds this line's entry for user 1; idleUntil
        // returning false fails the assertion.
        assertTrue(AppHost.idleUntil(() -> data.collects.contains("1/3/L1")));

        activity.findViewById(R.id.commodityDetail_bottom_btn_nowPlaceAnOrder).performClick();
        fillOrder("小游", 1, 1);
        assertTrue(AppHost.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommodityPlaceOrderActivity.class.getName(), next.getComponent().getClassName());
        // 1200 for the adult and 600 for the child, from the stored prices
        assertEquals(0, new BigDecimal("1800").compareTo(new BigDecimal(next.getStringExtra("keyOrderFee"))));
        LineHandlers.Order order = data.order(next.getStringExtra("keyOrderOrderNo"));
        // Booking only creates the order; it keeps status 0, the same state
        // unpaidPaymentKeepsTheOrderOpen expects when no payment arrives.
        assertEquals(0, order.status);
        assertEquals("小游", order.contactsName);
    }

    @Test
    public void lineWithoutImagesCanBeBooked() throws Exception {
        data.line("L1").imgs.clear();
        CommodityDetailActivity activity = openLine("L1");
        activity.findViewById(R.id.commodityDetail_bottom_btn_nowPlaceAnOrder).performClick();
        fillOrder("小游", 1, 0);
        assertTrue(AppHost.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null));
        // With no images, the cover extra is the empty string rather than missing.
        assertEquals("", shadowOf(activity).getNextStartedActivity().getStringExtra("keyOrderCoverImg"));
    }

    @Test
    public void collectOnALineThatFailedToLoadIsIgnored() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommodityDetailActivity.class)
                .putExtra(CommodityDetailActivity.KEY_COMMODITY_ID, "L404");
        CommodityDetailActivity activity = Robolectric.buildActivity(CommodityDetailActivity.class, intent).setup().get();
        // L404 is not in the store, so the detail request fails and the screen toasts its error
        // instead of filling the title.
        assertTrue(AppHost.idleUntil(() -> "线路不存在".equals(ShadowToast.getTextOfLatestToast())));
        CheckBox collect = activity.findViewById(R.id.commodityDetail_top_iv_collect);
        collect.performClick();
        // A click on the collect box of a line that never loaded leaves it unchecked.
        assertFalse(collect.isChecked());
    }

    @Test
    public void bookingWithoutContactNameIsRefusedBeforeAnyRequest() throws Exception {
        CommodityDetailActivity activity = openLine("L1");
        // The order count before booking, so the check below can show that no order was created.
        int orders = data.orders.size();
        activity.findViewById(R.id.commodityDetail_bottom_btn_nowPlaceAnOrder).performClick();
        fillOrder("", 2, 0);
        // Nothing observable appears when validation refuses, so a fixed wait stands in for
        // waiting on a condition.
        AppHost.idleFor(300);
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        assertEquals(orders, data.orders.size());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void lineOffSaleCannotBeBooked() throws Exception {
        CommodityDetailActivity activity = openLine("L2");
        // L2 is seeded off sale; the button is disabled and its text replaced.
        assertFalse(activity.findViewById(R.id.commodityDetail_bottom_btn_nowPlaceAnOrder).isEnabled());
        assertEquals("已下架", text(activity, R.id.commodityDetail_bottom_btn_nowPlaceAnOrder));
    }

    /**
     * Uses the same extra keys that booking passes in lineDetailCollectAndBook, so the payment
     * screen starts as it would after a real booking.
     */
    private CommodityPlaceOrderActivity openPayment(LineHandlers.Order order) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommodityPlaceOrderActivity.class)
                .putExtra("keyOrderOrderNo", order.orderNo)
                .putExtra("keyOrderTitle", "桂林漓江三日游")
                .putExtra("keyOrderFee", order.totalPrice.toString());
        return Robolectric.buildActivity(CommodityPlaceOrderActivity.class, intent).setup().get();
    }

    @Test
    public void payLineOrderWithAlipay() throws Exception {
        LineHandlers.Order order = data.addOrder("1", "L1", 0);
        order.adultNum = 1;
        order.totalPrice = new BigDecimal("1200.00");
        CommodityPlaceOrderActivity activity = openPayment(order);
        // The PayTask stub returns this result map for the payment call instead of reaching the
        // provider.
        PayTask.setTestResult(Collections.singletonMap("resultStatus", "9000"));

        activity.findViewById(R.id.commodityPlaceOrder_btn_pay).performClick();
        dialogView(R.id.dialog_payTypeSelect_ll_alipay).performClick();
        // the payment provider's notice reaches the server while the app waits to check
        AppHost.idleFor(500);
        // Marked paid after 500 ms, while the app is still waiting to check, so the delayed check
        // finds it paid.
        data.paid(order.orderNo, 2);
        // Three seconds advances the main looper past PAY_CHECK_DELAY's 2.5 s, so the posted
        // payment check runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(AppHost.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(StrokeDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(order.orderNo, next.getStringExtra("keyOrderNo"));
        // A paid order opens the trip detail for that order number and closes the payment screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unpaidPaymentKeepsTheOrderOpen() throws Exception {
        LineHandlers.Order order = data.addOrder("1", "L1", 0);
        order.totalPrice = new BigDecimal("1200.00");
        CommodityPlaceOrderActivity activity = openPayment(order);
        // No PayTask result is set and data.paid is never called here, so the check after the wait
        // must find the order unpaid.
        activity.findViewById(R.id.commodityPlaceOrder_btn_pay).performClick();
        dialogView(R.id.dialog_payTypeSelect_ll_alipay).performClick();
        AppHost.idleFor(1000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        AppHost.idleFor(300);
        // No screen is started, the screen stays, and the order keeps status 0.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(0, data.order(order.orderNo).status);
    }

    /** The texts of the page's list, by the line title views of its rows. */
    private static String listTexts(View root) {
        // Gathers every TextView in the tree, not just titles, joined with '|', so checks use
        // contains or count occurrences.
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('|');
        }
        // Depth-first walk through every child of every ViewGroup; text inside a view that is not
        // attached under root is missed.
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void myTripsShowCollectedOngoingAndFinished() throws Exception {
        // A collect of L2 for user 1, which the collected tab is expected to list as 黄山两日游.
        data.collects.add("1/3/L2");
        paidOrder();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StrokeMineActivity.class)
                .putExtra(StrokeMineActivity.KEY_STROKE_TYPE, 1);
        StrokeMineActivity activity = Robolectric.buildActivity(StrokeMineActivity.class, intent).setup().get();
        ViewPager pager = activity.findViewById(R.id.StrokeMine_viewpager);
        View decor = activity.getWindow().getDecorView();
        // The paid order's title must appear somewhere in the pager's attached pages before
        // switching tabs.
        assertTrue(AppHost.idleUntil(() -> listTexts(pager).contains("桂林漓江三日游")));
        pager.setCurrentItem(0);
        assertTrue(AppHost.idleUntil(() -> listTexts(pager).contains("黄山两日游")));
        pager.setCurrentItem(2);
        // the finished page holds the seeded order done in 2024
        assertTrue(AppHost.idleUntil(() -> listTexts(decor).split("桂林漓江三日游", -1).length > 2));
    }

    /** A trips screen that the system re-creates (rotation, process restore) keeps each tab's list. */
    @Test
    public void myTripsKeepTheirListsWhenTheScreenIsRecreated() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StrokeMineActivity.class)
                .putExtra(StrokeMineActivity.KEY_STROKE_TYPE, 2);
        // recreate destroys and rebuilds the activity before the asserts, so the pager checked is
        // the rebuilt one.
        StrokeMineActivity activity = Robolectric.buildActivity(StrokeMineActivity.class, intent).setup().recreate().get();
        ViewPager pager = activity.findViewById(R.id.StrokeMine_viewpager);
        // no trip is ongoing, so only the restored finished page lists the seeded order done in 2024
        assertTrue(AppHost.idleUntil(() -> listTexts(pager).contains("桂林漓江三日游")));
    }

    @Test
    public void tripDetailAndCancelWithReasonAndPhoto() throws Exception {
        LineHandlers.Order order = paidOrder();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StrokeDetailActivity.class)
                .putExtra("keyOrderNo", order.orderNo);
        StrokeDetailActivity detail = Robolectric.buildActivity(StrokeDetailActivity.class, intent).setup().get();
        // The status text turns to 已支付 once the detail request for the paid order has answered.
        assertTrue(AppHost.idleUntil(() -> "已支付".equals(text(detail, R.id.strokeDetail_tv_status))));
        assertEquals("桂林漓江三日游", text(detail, R.id.strokeDetail_tv_title));

        detail.findViewById(R.id.strokeDetail_tv_cancelStroke).performClick();
        // getNextStartedActivity also removes the intent from the queue, so the same intent is
        // then used to build the cancel screen.
        Intent cancelIntent = shadowOf(detail).getNextStartedActivity();
        assertEquals(StrokeCancelActivity.class.getName(), cancelIntent.getComponent().getClassName());
        StrokeCancelActivity cancel = Robolectric.buildActivity(StrokeCancelActivity.class, cancelIntent).setup().get();

        // a photo picked in the gallery is uploaded and kept by the server
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "proof.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A few bytes written so the picked file is non-empty and has content to upload.
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        cancel.findViewById(R.id.item_uploadBannerEmpty_add).performClick();
        // Delivers the gallery pick as if the picker returned this file's Uri with RESULT_OK.
        shadowOf(cancel).receiveResult(shadowOf(cancel).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        // Its return value is not asserted; the final check on the stored files is what shows the
        // upload.
        AppHost.idleUntil(() -> cancel.getImages().length == 1);

        cancel.findViewById(R.id.strokeCancel_tv_refundCause).performClick();
        // Confirms the reason list with its starting selection, which the order later records as
        // 行程有变.
        dialogView(R.id.dialog_select_btn_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife's click debounce
        ((EditText) cancel.findViewById(R.id.strokeCancel_et_refundWhy)).setText("家里有事");
        cancel.findViewById(R.id.strokeCancel_btn_submit).performClick();
        // On timeout the failure message is the latest toast, which shows why submitting did not
        // finish.
        assertTrue(ShadowToast.getTextOfLatestToast(), AppHost.idleUntil(cancel::isFinishing));
        assertEquals(2, order.status);
        assertEquals("行程有变", order.reason);
        assertEquals("家里有事", order.content);
        assertNotNull(order.imgs);
        // The part of imgs after the last '/' must be a key of the files the server stored from
        // the upload.
        assertTrue(server.store().files.containsKey(order.imgs.substring(order.imgs.lastIndexOf('/') + 1)));
    }
}
