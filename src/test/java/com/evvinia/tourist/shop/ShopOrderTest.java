/*
 * Robolectric tests for a user's shop orders: the order lists by tab, order detail, payment,
 * cancel, return, exchange, assessment, refund deletion and logistics. Each test seeds orders
 * straight into the ShopHandlers.Shop of a freshly started server with order(). It then opens
 * screens through ShopTest.open, clicks their buttons and waits with AppHost.idleUntil or
 * ShopTest.idleClockUntil. The assertions read both the screens and the same Order objects, whose
 * status, refund and review fields the server changes. setUp starts the server, keeps its shop and
 * signs in with ShopTest.signIn before any screen opens.
 */
package com.evvinia.tourist.shop;

import static com.evvinia.tourist.shop.ShopTest.confirmLatestDialog;
import static com.evvinia.tourist.shop.ShopTest.count;
import static com.evvinia.tourist.shop.ShopTest.open;
import static com.evvinia.tourist.shop.ShopTest.row;
import static com.evvinia.tourist.shop.ShopTest.text;
import static com.evvinia.tourist.shop.ShopTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alipay.sdk.app.PayTask;
import com.evvinia.tourist.AppHost;
import com.evvinia.tourist.R;
import com.evvinia.tourist.activity.shop.ShopLogisticsInfoActivity;
import com.evvinia.tourist.activity.shop.ShopMyOrderActivity;
import com.evvinia.tourist.activity.shop.ShopOrderAssessSubActivity;
import com.evvinia.tourist.activity.shop.ShopOrderDetailActivity;
import com.evvinia.tourist.activity.shop.ShopOrderGoodsBackActivity;
import com.evvinia.tourist.activity.shop.ShopOrderGoodsChangeActivity;
import com.evvinia.tourist.activity.shop.ShopOrderSubCancelActivity;
import com.evvinia.tourist.activity.shop.ShopRefundOrderDetailBackActivity;
import com.evvinia.tourist.fragment.shop.ShopMyOrderListFragment;
import com.evvinia.tourist.fragment.shop.ShopMyRefundOrderListFragment;
import com.evvinia.tourist.server.ShopHandlers;
import com.evvinia.tourist.server.TouristServer;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.util.Collections;

/** My shop orders, their detail, cancel, return, exchange, assess and logistics through the screens and the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ShopOrderTest {

    /**
     * Not final: the load-more test stops this server and replaces it with a new one, and tearDown
     * stops whichever one is current.
     */
    TouristServer server;
    /**
     * Read again from each new server, so orders seeded after a restart go into the shop the new
     * server uses.
     */
    ShopHandlers.Shop shop;

    @Before
    public void setUp() {
        server = AppHost.start();
        shop = server.store().shop;
        ShopTest.signIn();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A stored order of user 2 in the state: two 100g teas at 39.90. */
    private ShopHandlers.Order order(String id, int status) {
        ShopHandlers.Order o = new ShopHandlers.Order();
        o.id = id;
        o.orderNo = "SP" + id;
        o.userId = "2";
        o.status = status;
        o.contactsName = "王五";
        o.contactsPhone = "13900000009";
        o.contactsAddress = "杭州龙井路1号";
        o.createTime = System.currentTimeMillis();
        ShopHandlers.OrderLine line = new ShopHandlers.OrderLine();
        line.goodsId = "1";
        line.goodsSkuId = "11";
        line.num = 2;
        line.totalPrice = new BigDecimal("79.80");
        o.lines.add(line);
        o.totalPrice = line.totalPrice;
        shop.orders.add(o);
        return o;
    }

    private ShopOrderDetailActivity detail(String id) throws InterruptedException {
        // The order id travels in the "jumpDataOrderID" extra.
        ShopOrderDetailActivity detail = open(ShopOrderDetailActivity.class, new Intent().putExtra("jumpDataOrderID", id));
        // The order number appears only after the detail request answers, so its text marks the
        // screen as loaded.
        assertTrue(AppHost.idleUntil(() -> text(detail, R.id.shopOrderDetail_tv_orderNo).equals("订单编号：SP" + id)));
        return detail;
    }

    private static RecyclerView refundList(ShopMyOrderActivity page) {
        // Returns the refund list of the first refund fragment that has a view, or null while the
        // pager has not created one yet.
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShopMyRefundOrderListFragment && f.getView() != null) {
                return f.getView().findViewById(R.id.f_shopMyOrderList_recyclerView);
            }
        }
        return null;
    }

    /**
     * Picks the order-list fragment by its list type, not by its pager position. For example,
     * pager item 2 shows list type 3, and item 4 holds the refund list.
     */
    private static RecyclerView orderList(ShopMyOrderActivity page, int listType) {
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShopMyOrderListFragment && ((ShopMyOrderListFragment) f).getListType() == listType && f.getView() != null) {
                return f.getView().findViewById(R.id.f_shopMyOrderList_recyclerView);
            }
        }
        return null;
    }

    @Test
    public void myOrdersByStateAndConfirmReceipt() throws Exception {
        order("801", 0);
        ShopHandlers.Order shipped = order("802", 7);
        ShopMyOrderActivity page = open(ShopMyOrderActivity.class, new Intent());
        // List type 1 shows both seeded orders, the status 0 one and the status 7 one.
        assertTrue(AppHost.idleUntil(() -> orderList(page, 1) != null && count(orderList(page, 1)) == 2));

        ((ViewPager) page.findViewById(R.id.ShopMyOrder_viewpager)).setCurrentItem(2);
        // After moving to pager item 2, list type 3 shows only order 802, the one with status 7.
        assertTrue(AppHost.idleUntil(() -> orderList(page, 3) != null && count(orderList(page, 3)) == 1));
        RecyclerView toReceive = orderList(page, 3);
        // Confirming receipt from the row moves the stored order from status 7 to 8 and shows the
        // toast checked below.
        row(toReceive, 0).findViewById(R.id.item_shopMyOrderList_btn_confirmReceipt).performClick();
        assertTrue(AppHost.idleUntil(() -> shipped.status == 8));
        assertTrue(AppHost.idleUntil(() -> "收货成功".equals(toast())));
    }

    @Test
    public void aMorePageOfOrdersThatFailedLoadsOnRetry() throws Exception {
        // Twelve orders are seeded; the first page shows 10, so rows 10 and 11 need a second page.
        for (int i = 0; i < 12; i++) {
            order("81" + i, 0);
        }
        ShopMyOrderActivity page = open(ShopMyOrderActivity.class, new Intent());
        assertTrue(AppHost.idleUntil(() -> orderList(page, 1) != null && count(orderList(page, 1)) == 10));
        // the network drops while the next page loads
        server.stop();
        // Asking for row 10 reaches the load-more row, which asks for the next page from the
        // stopped server; the failure shows a toast.
        row(orderList(page, 1), 10);
        assertTrue(ShopTest.idleClockUntil(() -> toast() != null));
        server = AppHost.start();
        shop = server.store().shop;
        // The restarted server's shop is read afresh, so the same twelve orders are seeded again
        // before the retry.
        for (int i = 0; i < 12; i++) {
            order("81" + i, 0);
        }
        // tapping the failed load-more row binds it again, which asks for the page
        row(orderList(page, 1), 10).performClick();
        row(orderList(page, 1), 10);
        // After the retry succeeds, the list holds all 12 orders.
        assertTrue(ShopTest.idleClockUntil(() -> count(orderList(page, 1)) == 12));
    }

    /** Pays the order in the payment dialog with Alipay; the provider's notice reaches the server while the app waits to check. */
    private void payWithAlipay(ShopHandlers.Order order) throws InterruptedException {
        // PayTask returns this fixed result map instead of opening a payment app; the finally
        // block clears it so later tests are unaffected.
        PayTask.setTestResult(Collections.singletonMap("resultStatus", "9000"));
        try {
            // Waits until the pay-type dialog is showing and has its Alipay option.
            assertTrue(AppHost.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_payTypeSelect_ll_alipay) != null));
            ShadowDialog.getLatestDialog().findViewById(R.id.dialog_payTypeSelect_ll_alipay).performClick();
            // The half-second idle covers the server being told of the payment while the app waits
            // before checking it.
            AppHost.idleFor(500);
            assertTrue(shop.paid(order.orderNo));
        } finally {
            PayTask.setTestResult(null);
        }
    }

    @Test
    public void anUnpaidOrderIsPaidFromTheList() throws Exception {
        ShopHandlers.Order order = order("811", 0);
        ShopMyOrderActivity page = open(ShopMyOrderActivity.class, new Intent());
        assertTrue(AppHost.idleUntil(() -> orderList(page, 1) != null && count(orderList(page, 1)) == 1));
        row(orderList(page, 1), 0).findViewById(R.id.item_shopMyOrderList_btn_goPay).performClick();
        payWithAlipay(order);
        // After payment, the first row's pay status changes to "待发货".
        assertTrue(ShopTest.idleClockUntil(() -> "待发货".equals(((TextView) row(orderList(page, 1), 0)
                .findViewById(R.id.item_shopMyOrderList_tv_payStatus)).getText().toString())));
    }

    @Test
    public void theOrderTabsKeepTheirTypeWhenTheScreenIsRecreated() throws Exception {
        order("812", 0);
        order("813", 7);
        // The controller is kept so the activity can be recreated, as happens after a
        // configuration change.
        ActivityController<ShopMyOrderActivity> controller = Robolectric.buildActivity(ShopMyOrderActivity.class, new Intent()).setup();
        assertTrue(AppHost.idleUntil(() -> orderList(controller.get(), 1) != null && count(orderList(controller.get(), 1)) == 2));
        // Recreating restores the tab fragments from saved state; the first list must still show
        // both orders.
        controller.recreate();
        ShopMyOrderActivity page = controller.get();
        assertTrue(AppHost.idleUntil(() -> orderList(page, 1) != null && count(orderList(page, 1)) == 2));
        // the restored 待付款 page, pulled to refresh, lists only the unpaid order
        ShopMyOrderListFragment unpaid = (ShopMyOrderListFragment) page.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ShopMyOrderListFragment && ((ShopMyOrderListFragment) f).getListType() == 2).findFirst().get();
        // Refreshing the restored list of type 2 must reload it as that type, which lists only
        // order 812, the status 0 one, out of the two seeded.
        unpaid.onRefresh();
        assertTrue(AppHost.idleUntil(() -> count(orderList(page, 2)) == 1));
    }

    @Test
    public void refundTabListsRequestsAndDeletesAClosedOne() throws Exception {
        ShopHandlers.Order order = order("809", 8);
        // The order carries a refund of type 2 with status 19 and a reason, the kind the refund
        // tab lists with a delete button.
        order.refund = new ShopHandlers.Refund();
        order.refund.type = 2;
        order.refund.status = 19;
        order.refund.reason = "不想换了";
        ShopMyOrderActivity page = open(ShopMyOrderActivity.class, new Intent());
        ((ViewPager) page.findViewById(R.id.ShopMyOrder_viewpager)).setCurrentItem(4);
        assertTrue(AppHost.idleUntil(() -> refundList(page) != null && count(refundList(page)) == 1));
        row(refundList(page), 0).findViewById(R.id.item_shopMyRefundOrderList_btn_delete).performClick();
        // Deleting marks the refund as deleted in the store.
        assertTrue(AppHost.idleUntil(() -> order.refund.deleted));
    }

    @Test
    public void orderDetailCancelsAnUnpaidOrder() throws Exception {
        ShopHandlers.Order order = order("803", 0);
        ShopOrderDetailActivity detail = detail("803");
        assertEquals("合计：￥79.80", text(detail, R.id.shopOrderDetail_tv_endTotal));
        detail.findViewById(R.id.shopOrderDetail_btn_cancelOrder).performClick();

        // The cancel screen opens from the Intent that the cancel button started.
        ShopOrderSubCancelActivity cancel = open(shadowOf(detail).getNextStartedActivity(), ShopOrderSubCancelActivity.class);
        cancel.findViewById(R.id.shopOrderSubCancel_tv_reason).performClick();
        // A reason must be chosen in the reason dialog before the cancel can be submitted.
        confirmLatestDialog();
        cancel.findViewById(R.id.shopOrderSubCancel_btn_sub).performClick();
        assertTrue(AppHost.idleUntil(cancel::isFinishing));
        // After the cancel is submitted the order has status 10, and sku 11 shows a stock of 52.
        assertEquals(10, order.status);
        assertEquals(52, shop.sku("11").stock);
    }

    @Test
    public void anUnpaidOrderIsPaidFromItsDetail() throws Exception {
        ShopHandlers.Order order = order("810", 0);
        ShopOrderDetailActivity detail = detail("810");
        detail.findViewById(R.id.shopOrderDetail_btn_goPay).performClick();
        payWithAlipay(order);
        // The detail's status text changes to "等待发货" once the payment is confirmed.
        assertTrue(ShopTest.idleClockUntil(() -> text(detail, R.id.shopOrderDetail_tv_orderStatus).equals("等待发货")));
        AppHost.idleFor(1500); // the unpaid countdown's next tick
        // After payment the next countdown tick hides the countdown.
        assertEquals(View.GONE, detail.findViewById(R.id.shopOrderDetail_tv_countdown).getVisibility());
    }

    @Test
    public void goodsReturnIsAskedShownAndWithdrawn() throws Exception {
        ShopHandlers.Order order = order("804", 7);
        ShopOrderDetailActivity detail = detail("804");
        detail.findViewById(R.id.shopOrderDetail_btn_goodsReturn).performClick();

        ShopOrderGoodsBackActivity back = open(shadowOf(detail).getNextStartedActivity(), ShopOrderGoodsBackActivity.class);
        back.findViewById(R.id.shopOrderGoodsBack_tv_backReason).performClick();
        confirmLatestDialog();
        ((EditText) back.findViewById(R.id.shopOrderGoodsBack_et_input)).setText("茶叶受潮");
        back.findViewById(R.id.shopOrderGoodsBack_btn_sub).performClick();
        assertTrue(AppHost.idleUntil(back::isFinishing));
        // Asking for a return puts the order in status 2 and saves the typed text as
        // refund.content.
        assertEquals(2, order.status);
        assertEquals("茶叶受潮", order.refund.content);

        ShopRefundOrderDetailBackActivity asked = open(ShopRefundOrderDetailBackActivity.class,
                new Intent().putExtra("jumpDataOrderId", "804").putExtra("jumpDataRefundType", 1));
        assertTrue(AppHost.idleUntil(() -> text(asked, R.id.shopRefundOrderDetailBack_tv_status).equals("请等待商家处理")));
        asked.findViewById(R.id.shopRefundOrderDetailBack_btn_cancelSubAsk).performClick();
        // Withdrawing the return puts the order back in status 7 and changes the detail's status
        // text to "退货关闭".
        assertTrue(AppHost.idleUntil(() -> order.status == 7));
        assertTrue(AppHost.idleUntil(() -> text(asked, R.id.shopRefundOrderDetailBack_tv_status).equals("退货关闭")));
    }

    @Test
    public void goodsExchangeIsAsked() throws Exception {
        ShopHandlers.Order order = order("805", 8);
        ShopOrderGoodsChangeActivity change = open(ShopOrderGoodsChangeActivity.class, new Intent().putExtra("jumpDataOrderID", "805"));
        change.findViewById(R.id.shopOrderGoodsChange_tv_reason).performClick();
        confirmLatestDialog();
        ((EditText) change.findViewById(R.id.shopOrderGoodsChange_et_address)).setText("杭州灵隐路2号");
        pickPhoto(change, change.findViewById(R.id.shopOrderGoodsChange_rv_images));
        assertTrue(AppHost.idleUntil(() -> change.getImages().size() == 1));
        change.findViewById(R.id.shopOrderGoodsChange_btn_sub).performClick();
        assertTrue(AppHost.idleUntil(change::isFinishing));
        // An exchange request puts the order in status 12 and keeps the address typed for it and
        // the screen's first uploaded image.
        assertEquals(12, order.status);
        assertEquals("杭州灵隐路2号", order.refund.contactsAddress);
        assertEquals(change.getImages().get(0), order.refund.imgs);
    }

    /** The first image slot's add button, and a photo picked in the system picker. */
    private static void pickPhoto(Activity screen, RecyclerView images) throws Exception {
        row(images, 0).findViewById(R.id.item_uploadBannerEmpty_add).performClick();
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        File photo = new File(screen.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    @Test
    public void assessWithStarsAndAPhoto() throws Exception {
        ShopHandlers.Order order = order("806", 8);
        ShopOrderDetailActivity detail = detail("806");
        detail.findViewById(R.id.shopOrderDetail_btn_goAssess).performClick();
        ShopOrderAssessSubActivity assess = open(shadowOf(detail).getNextStartedActivity(), ShopOrderAssessSubActivity.class);

        pickPhoto(assess, assess.findViewById(R.id.shopOrderAssessSub_rv_images));
        // The image counts only once its upload has finished, so the test waits for it before
        // submitting.
        assertTrue(AppHost.idleUntil(() -> assess.getImages().size() == 1));

        ((SimpleRatingBar) assess.findViewById(R.id.shopOrderAssessSub_bar_star)).setRating(4);
        ((EditText) assess.findViewById(R.id.shopOrderAssessSub_et_assess)).setText("很香");
        assess.findViewById(R.id.shopOrderAssessSub_btn_sub).performClick();
        // The screen shows the submitted text once the assessment is saved; the order then has
        // status 9 and a review with 4 stars.
        assertTrue(AppHost.idleUntil(() -> text(assess, R.id.shopOrderAssessSub_tv_over_content).equals("很香")));
        assertEquals(9, order.status);
        ShopHandlers.Review review = order.review;
        assertEquals(4f, review.star, 0f);
        assertEquals(1, review.images.size());
        // The image URL is cut after "/files/", whose 7 characters are skipped to get the store
        // key; for example ".../files/ab" looks up "ab".
        assertNotNull(server.store().files.get(review.images.get(0).substring(review.images.get(0).indexOf("/files/") + 7)));
    }

    @Test
    public void logisticsOpensFromTheOrderDetail() throws Exception {
        order("807", 7);
        ShopOrderDetailActivity detail = detail("807");
        detail.findViewById(R.id.shopOrderDetail_btn_showLogistics).performClick();
        // The test passes if the Intent the logistics button started opens
        // ShopLogisticsInfoActivity.
        open(shadowOf(detail).getNextStartedActivity(), ShopLogisticsInfoActivity.class);
    }

    // ---- rules ----

    @Test
    public void onlyAShippedOrderCanBeReceivedAndOnlyAFinishedOneDeleted() throws Exception {
        // An order with status 0 gets both a refused confirm receipt and a refused delete, each
        // explained by a toast. The order must keep its status and stay in the shop.
        ShopHandlers.Order unpaid = order("808", 0);
        ShopOrderDetailActivity detail = detail("808");
        detail.findViewById(R.id.shopOrderDetail_btn_confirmReceipt).performClick();
        assertTrue(AppHost.idleUntil(() -> "订单当前不能确认收货".equals(toast())));
        detail.findViewById(R.id.shopOrderDetail_btn_deleteOrder).performClick();
        confirmLatestDialog();
        assertTrue(AppHost.idleUntil(() -> "订单进行中，不能删除".equals(toast())));
        assertEquals(0, unpaid.status);
        assertTrue(shop.orders.contains(unpaid));
    }
}
