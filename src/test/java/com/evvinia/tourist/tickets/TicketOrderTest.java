/*
 * Robolectric tests of ticket orders against the in-process test server: submitting, paying, the
 * four order lists, order detail, refund and evaluation. setUp starts the server, keeps its ticket
 * data in tickets for server-side assertions and signs a user in through TicketTestSupport. Tests
 * seed orders with TicketTestSupport.order, open screens with open(), click views and poll with
 * AppHost.idleUntil, then check toasts, whether a screen is finishing, and the stored orders and
 * comments. The payment SDKs answer from values set with PayTask.setTestResult and
 * WXAPIFactory.setTestAnswer, which tearDown resets to null so one test's answer does not reach
 * the next.
 */
package com.evvinia.tourist.tickets;

import static com.evvinia.tourist.tickets.TicketTestSupport.daysFromToday;
import static com.evvinia.tourist.tickets.TicketTestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evvinia.tourist.AppHost;
import com.evvinia.tourist.R;
import com.evvinia.tourist.activity.ConfirmPurchaseActivity;
import com.evvinia.tourist.activity.OrderCommentActivity;
import com.evvinia.tourist.activity.OrderDetailActivity;
import com.evvinia.tourist.activity.OrderEvaluateActivity;
import com.evvinia.tourist.activity.OrderHistoryActivity;
import com.evvinia.tourist.activity.OrderSubmitActivity;
import com.evvinia.tourist.activity.OrderTravelActivity;
import com.evvinia.tourist.activity.PayMoneyActivity;
import com.evvinia.tourist.activity.RefundActivity;
import com.evvinia.tourist.customview.PersonInfoLayout;
import com.evvinia.tourist.server.TicketHandlers;
import com.evvinia.tourist.server.TouristServer;
import com.evvinia.tourist.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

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
import java.util.HashMap;
import java.util.Map;

/** Submit a ticket order, pay it, the four order lists, order detail, refund, evaluate; and their rules. */
@RunWith(RobolectricTestRunner.class)
public class TicketOrderTest {
    /**
     * Restarted for every test, so orders seeded in one test do not reach another.
     */
    private TouristServer server;
    /**
     * The server's ticket data, read directly to check orders, statuses and comments after the
     * screens act.
     */
    private TicketHandlers.Data tickets;

    @Before
    public void setUp() {
        server = AppHost.start();
        tickets = server.store().tickets;
        TicketTestSupport.signIn();
    }

    @After
    public void tearDown() {
        // runs what the last click posted (ButterKnife re-enables its clicks that way)
        shadowOf(Looper.getMainLooper()).idle();
        // Stubs are reset only after the looper has drained, so work still queued from the test
        // runs with them in place.
        PayTask.setTestResult(null);
        WXAPIFactory.setTestAnswer(null);
        server.stop();
    }

    /**
     * setup() creates, starts and resumes the screen with the given intent before it is returned.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Takes a day as year-month-day split on "-". The month is passed one lower because the date
     * picker counts months from zero, so a month part of 06 goes in as 5.
     */
    private static void pickDate(OrderSubmitActivity submit, String day) throws InterruptedException {
        submit.findViewById(R.id.date_select_tv).performClick();
        // The latest dialog must be the date picker that the click opened, or the cast fails.
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        String[] ymd = day.split("-");
        dialog.updateDate(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]) - 1, Integer.parseInt(ymd[2]));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idleFor(50);
    }

    /**
     * Each child i of the form is a row whose second child is its EditText; values fill rows in
     * order, so passing more values than rows fails on a null child.
     */
    private static void fillTraveller(PersonInfoLayout form, String... values) {
        for (int i = 0; i < values.length; i++) {
            ((EditText) ((ViewGroup) form.getChildAt(i)).getChildAt(1)).setText(values[i]);
        }
    }

    private static int listed(Activity screen) {
        // The history screen's list is rv_order_history and every other list screen uses
        // rv_unpaid. The count comes from the adapter's data, not from the rows laid out.
        RecyclerView list = screen.findViewById(screen instanceof OrderHistoryActivity ? R.id.rv_order_history : R.id.rv_unpaid);
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    private static String toast() {
        // Null until a toast has been shown since the last reset.
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void submitOrderWithTravellerAndSessionIsPricedByTheServer() throws Exception {
        // The ticket bean for ticket 1003 comes from the server data through TicketTestSupport.
        OrderSubmitActivity submit = open(OrderSubmitActivity.class,
                new Intent().putExtra("key_ticket_bean", TicketTestSupport.ticket(server, 1003)));
        String day = daysFromToday(1);
        pickDate(submit, day);
        // Opens the session picker, a dialog fragment that the app adds under the tag
        // "OrderSubmitActivity".
        submit.findViewById(R.id.rl_play_select).performClick();
        assertTrue(AppHost.idleUntil(() -> submit.getSupportFragmentManager().findFragmentByTag("OrderSubmitActivity") != null));
        View dialogView = submit.getSupportFragmentManager().findFragmentByTag("OrderSubmitActivity").getView();
        RecyclerView shows = dialogView.findViewById(R.id.rv_screening);
        // row() returns null until the row is bound, so this waits both for two sessions and for
        // the second one to be laid out.
        assertTrue(AppHost.idleUntil(() -> shows.getAdapter().getItemCount() >= 2 && row(shows, 1) != null));
        row(shows, 1).findViewById(R.id.ll_screen).performClick();
        AppHost.idleFor(50);
        // Choosing row 1 puts that session's time range on the form; it is the session checked
        // below as S2.
        assertEquals("19:45 - 20:55", ((TextView) submit.findViewById(R.id.play_select_tv)).getText().toString());
        // Adds one traveller form, the one filled next.
        submit.findViewById(R.id.add_tv).performClick();
        AppHost.idleFor(50);
        fillTraveller((PersonInfoLayout) ((ViewGroup) submit.findViewById(R.id.person_info_ll)).getChildAt(0),
                "王小游", "330102199001011234", "13800000001");
        submit.findViewById(R.id.submit_btn).performClick();

        assertTrue(AppHost.idleUntil(() -> shadowOf(submit).peekNextStartedActivity() != null));
        Intent confirm = shadowOf(submit).getNextStartedActivity();
        assertEquals(ConfirmPurchaseActivity.class.getName(), confirm.getComponent().getClassName());
        // The order is looked up on the server by the number the submit screen handed to the
        // confirm screen.
        TicketHandlers.Order order = tickets.order(confirm.getStringExtra("key_order_number"));
        // The amount is the server's total for the order; the test does not compute it on the
        // client.
        assertEquals(520, order.totalAmount);
        assertEquals(TicketHandlers.UNPAID, order.orderStatus);
        assertEquals("S2", order.screeningId);
        assertEquals(day, order.useTime);
        assertTrue(order.travelerJson.contains("王小游"));

        // the evening show had two places: both are taken now
        submit.findViewById(R.id.submit_btn).performClick();
        // The same submit again asks for the now-sold-out session, and the server refusal arrives
        // as a toast, so the test polls for it.
        assertTrue(AppHost.idleUntil(() -> "该场次余票不足".equals(toast())));
    }

    @Test
    public void submitWithoutTravellerIsRefusedBeforeAnyRequest() throws Exception {
        OrderSubmitActivity submit = open(OrderSubmitActivity.class,
                new Intent().putExtra("key_ticket_bean", TicketTestSupport.ticket(server, 1001)));
        // Ticket 1001; per the comment below it is a real-name ticket that needs a traveller form
        // for each ticket.
        pickDate(submit, daysFromToday(2));
        submit.findViewById(R.id.submit_btn).performClick();
        // The toast is checked right after the click, before idling, so it is shown without
        // waiting for any request.
        assertEquals("请填写相关信息", toast());
        AppHost.idleFor(50);

        // a real-name ticket: taking the count down removes the only traveller form
        submit.findViewById(R.id.subtract_tv).performClick();
        AppHost.idleFor(50);
        assertEquals(0, ((ViewGroup) submit.findViewById(R.id.person_info_ll)).getChildCount());
        // Cleared so the next check sees a new toast rather than the one shown above.
        ShadowToast.reset();
        submit.findViewById(R.id.submit_btn).performClick();
        assertEquals("请填写相关信息", toast());
        AppHost.idleFor(300);
        // No screen was started and the server still holds one order, so neither refused submit
        // created an order.
        assertNull(shadowOf(submit).getNextStartedActivity());
        assertEquals(1, tickets.orders.size());
    }

    @Test
    public void payOrderWithAlipayClosesTheScreenAndThePaidOrderGoesToTravel() throws Exception {
        // Seeds unpaid order T1 three days out; the confirm screen gets its number, price text and
        // ticket id as extras.
        TicketTestSupport.order(server, "T1", TicketHandlers.UNPAID, daysFromToday(3));
        ConfirmPurchaseActivity pay = open(ConfirmPurchaseActivity.class, new Intent()
                .putExtra("key_order_number", "T1").putExtra("key_order_price", "160").putExtra("key_ticket_id", 1001));
        TextView count = pay.findViewById(R.id.tv_ticket_count);
        TextView name = pay.findViewById(R.id.tv_ticket_name);
        // Count and name are filled from the screen's own fetch of the order, so the test waits
        // for both.
        assertTrue(AppHost.idleUntil(() -> count.getText().toString().contains("2") && name.getText().length() > 0));
        assertEquals("¥160", ((TextView) pay.findViewById(R.id.tv_total_price)).getText().toString());

        // The Alipay stub returns this map with status 9000; the assertions below expect the
        // screen to close and show the success toast.
        Map<String, String> paid = new HashMap<>();
        paid.put("resultStatus", "9000");
        paid.put("result", "ok");
        PayTask.setTestResult(paid);
        pay.findViewById(R.id.pay_btn).performClick();
        assertTrue(AppHost.idleUntil(pay::isFinishing));
        assertEquals("支付成功", toast());

        // Alipay tells the server; the order then waits in the "to travel" list
        assertTrue(tickets.paid("T1"));
        OrderTravelActivity travel = open(OrderTravelActivity.class, new Intent());
        // The paid order, dated in the future, is the only row in the to-travel list.
        assertTrue(AppHost.idleUntil(() -> listed(travel) == 1));
    }

    @Test
    public void paymentLeftUnpaidKeepsTheOrderUnpaid() throws Exception {
        TicketTestSupport.order(server, "T2", TicketHandlers.UNPAID, daysFromToday(3));
        ConfirmPurchaseActivity pay = open(ConfirmPurchaseActivity.class, new Intent()
                .putExtra("key_order_number", "T2").putExtra("key_order_price", "160").putExtra("key_ticket_id", 1001));
        // No Alipay result is set here, so the payment ends without success; any toast shows the
        // attempt has finished.
        AppHost.idleFor(300);
        pay.findViewById(R.id.pay_btn).performClick();
        assertTrue(AppHost.idleUntil(() -> toast() != null));
        assertFalse(pay.isFinishing());

        PayMoneyActivity unpaid = open(PayMoneyActivity.class, new Intent());
        assertTrue(AppHost.idleUntil(() -> listed(unpaid) == 1));
        // The failed payment left the server order unpaid, and it still shows in the unpaid list.
        assertEquals(TicketHandlers.UNPAID, tickets.order("T2").orderStatus);
    }

    @Test
    public void wechatPayAnswerReachesThePayScreenThroughItsReceiver() throws Exception {
        TicketTestSupport.order(server, "T3", TicketHandlers.UNPAID, daysFromToday(3));
        ConfirmPurchaseActivity pay = open(ConfirmPurchaseActivity.class, new Intent()
                .putExtra("key_order_number", "T3").putExtra("key_order_price", "160").putExtra("key_ticket_id", 1001));
        AppHost.idleFor(300);
        ((android.widget.RadioButton) pay.findViewById(R.id.rb_wechat)).setChecked(true);
        PayResp answer = new PayResp();
        answer.errCode = -2;
        // errCode -2 is the answer this test expects to end as the cancelled toast.
        WXAPIFactory.setTestAnswer(answer);
        pay.findViewById(R.id.pay_btn).performClick();
        AppHost.idleFor(500);

        // WeChat opens its receiver with the answer: cancelled keeps the pay screen, paid closes it
        open(WXPayEntryActivity.class, new Intent());
        assertTrue(AppHost.idleUntil(() -> "支付已取消".equals(toast())));
        assertFalse(pay.isFinishing());
        // The same answer object is changed in place; the second receiver opening then closes the
        // pay screen.
        answer.errCode = 0;
        open(WXPayEntryActivity.class, new Intent());
        assertTrue(AppHost.idleUntil(pay::isFinishing));
    }

    @Test
    public void theFourOrderListsShowTheOrdersByStatus() throws Exception {
        // Three seeded orders: one unpaid and one paid, both in the future, and one paid order
        // with a past use date.
        TicketTestSupport.order(server, "U1", TicketHandlers.UNPAID, daysFromToday(3));
        TicketTestSupport.order(server, "P1", TicketHandlers.PAID, daysFromToday(3));
        TicketTestSupport.order(server, "P0", TicketHandlers.PAID, "2024-01-01");

        OrderHistoryActivity all = open(OrderHistoryActivity.class, new Intent());
        PayMoneyActivity unpaid = open(PayMoneyActivity.class, new Intent());
        OrderTravelActivity travel = open(OrderTravelActivity.class, new Intent());
        OrderEvaluateActivity evaluate = open(OrderEvaluateActivity.class, new Intent());
        // The expected counts cover the three seeded orders plus the order the store already
        // holds; all four lists load at once and are polled together.
        assertTrue(AppHost.idleUntil(() -> listed(all) == 4 && listed(unpaid) == 1 && listed(travel) == 1 && listed(evaluate) == 2));

        RecyclerView rows = unpaid.findViewById(R.id.rv_unpaid);
        // A tap on the row opens the detail for U1, while the pay button inside the same row opens
        // the confirm screen.
        row(rows, 0).findViewById(R.id.rl_unpaid).performClick();
        Intent detail = shadowOf(unpaid).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("U1", detail.getStringExtra("key_order_number"));
        row(rows, 0).findViewById(R.id.bt_pay_money).performClick();
        assertEquals(ConfirmPurchaseActivity.class.getName(), shadowOf(unpaid).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void orderDetailShowsTheOrderAndOffersTheStepOfItsStatus() throws Exception {
        TicketTestSupport.order(server, "P2", TicketHandlers.PAID, daysFromToday(5));
        OrderDetailActivity detail = open(OrderDetailActivity.class, new Intent().putExtra("key_order_number", "P2")
                .putExtra("key_ticket_name", "西湖游船成人票").putExtra("key_ticket_scenic_name", "西湖"));
        TextView status = detail.findViewById(R.id.tv_order_status);
        // Status text comes from the server fetch, so the test waits for it before reading the
        // other fields.
        assertTrue(AppHost.idleUntil(() -> "已付款".equals(status.getText().toString())));
        // For a paid order the bottom button offers a refund.
        assertEquals("退款", ((TextView) detail.findViewById(R.id.submit_btn)).getText().toString());
        assertEquals("2", ((TextView) detail.findViewById(R.id.tv_order_count)).getText().toString());
        // The detail screen shows the price with the full-width yuan sign, unlike the confirm
        // screen's ¥.
        assertEquals("￥160", ((TextView) detail.findViewById(R.id.price_tv_total)).getText().toString());
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.rv_person_info)).getAdapter().getItemCount());

        detail.findViewById(R.id.submit_btn).performClick();
        Intent refund = shadowOf(detail).getNextStartedActivity();
        assertEquals(RefundActivity.class.getName(), refund.getComponent().getClassName());
        assertEquals("P2", refund.getStringExtra("key_order_number"));
    }

    @Test
    public void refundMovesAPaidOrderToRefundingAndIsRefusedForATravelledOne() throws Exception {
        TicketTestSupport.order(server, "P3", TicketHandlers.PAID, daysFromToday(5));
        RefundActivity refund = open(RefundActivity.class, new Intent().putExtra("key_order_number", "P3"));
        TextView number = refund.findViewById(R.id.tv_order_number);
        assertTrue(AppHost.idleUntil(() -> number.getText().toString().contains("P3")));
        // Submitting before a reason is chosen gives a toast at once and keeps the screen open.
        refund.findViewById(R.id.submit_btn).performClick();
        assertEquals("请选择退款原因", toast());
        AppHost.idleFor(50);
        refund.findViewById(R.id.ll_type).performClick();
        // Confirming the dialog without changing it picks the reason stored as id 1, checked
        // below.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_select_btn_confirm).performClick();
        AppHost.idleFor(50);
        refund.findViewById(R.id.submit_btn).performClick();
        assertTrue(AppHost.idleUntil(refund::isFinishing));
        assertEquals("退款正在审核中", toast());
        assertEquals(TicketHandlers.REFUNDING, tickets.order("P3").orderStatus);
        assertEquals(1, tickets.order("P3").refundReasonId);

        // The order the store already holds; the server refuses a refund for it.
        RefundActivity used = open(RefundActivity.class, new Intent().putExtra("key_order_number", "T20240301001"));
        AppHost.idleFor(300);
        used.findViewById(R.id.ll_type).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_select_btn_confirm).performClick();
        AppHost.idleFor(50);
        used.findViewById(R.id.submit_btn).performClick();
        assertTrue(AppHost.idleUntil(() -> "该订单不可退款".equals(toast())));
        assertFalse(used.isFinishing());
        // After the refusal the screen stays open and its submit button is enabled again.
        assertTrue(used.findViewById(R.id.submit_btn).isEnabled());
    }

    @Test
    public void evaluateWithAPhotoAddsAScenicCommentAndLeavesTheToEvaluateList() throws Exception {
        // The store's existing order is evaluated; its count of 2 shows once the screen's fetch is
        // done.
        OrderCommentActivity comment = open(OrderCommentActivity.class, new Intent().putExtra("key_order_number", "T20240301001"));
        TextView count = comment.findViewById(R.id.tv_ticket_count);
        assertTrue(AppHost.idleUntil(() -> count.getText().toString().contains("2")));

        // the photo picker answers with a picture file
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "lake.png");
        // Writes a real 64x48 PNG into the cache, so the picker's answer points at a file that can
        // be read and uploaded.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        RecyclerView images = comment.findViewById(R.id.rv_image);
        row(images, 0).findViewById(R.id.iv_image).performClick();
        Intent picker = shadowOf(comment).getNextStartedActivity();
        // Hands the picker's result back to the comment screen as if the picker had returned that
        // file.
        shadowOf(comment).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        BaseQuickAdapter<?, ?> pictures = (BaseQuickAdapter<?, ?>) images.getAdapter();
        assertTrue(AppHost.idleUntil(() -> pictures.getData().size() == 1));

        ((EditText) comment.findViewById(R.id.et_content)).setText("湖边很美，船很稳");
        // Every rating is 5 except price, which is 3.
        for (int id : new int[]{R.id.rb_sc, R.id.rb_play, R.id.rb_ticket, R.id.rb_price, R.id.rb_service}) {
            ((RatingBar) comment.findViewById(id)).setRating(id == R.id.rb_price ? 3 : 5);
        }
        comment.findViewById(R.id.tv_submit).performClick();
        assertTrue(AppHost.idleUntil(comment::isFinishing));

        // Submitting moves the order to evaluated on the server and adds a scenic comment as the
        // last entry.
        assertEquals(TicketHandlers.EVALUATED, tickets.order("T20240301001").orderStatus);
        TicketHandlers.Comment added = tickets.comments.get(tickets.comments.size() - 1);
        assertEquals(1, added.scenicId);
        assertEquals("湖边很美，船很稳", added.content);
        assertEquals(1, added.images.size());
        // Image paths start with "/files/"; the rest of the path is the key of the uploaded file
        // in the server store.
        assertNotNull(server.store().files.get(added.images.get(0).substring("/files/".length())));
        OrderEvaluateActivity evaluate = open(OrderEvaluateActivity.class, new Intent());
        // A fixed idle, then the to-evaluate list must be empty, since its one candidate has moved
        // on.
        AppHost.idleFor(500);
        assertEquals(0, listed(evaluate));
    }
}
