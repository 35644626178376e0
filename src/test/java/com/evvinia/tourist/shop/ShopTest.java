/*
 * Robolectric tests that drive the shop screens (search, goods detail, reviews, cart, order
 * confirmation and payment, address book, collections) against a TouristServer started for each
 * test, then check both the screens and the server's shop store. Each test seeds the store lists
 * directly, opens an activity, clicks its views and polls with AppHost.idleUntil until the
 * asynchronous responses have been applied. setUp must run in order: start the server, read its
 * shop store, then sign in as user 2, whose id the seeding helpers also use. The public static
 * helpers take no test state, so other test classes can call them.
 */
package com.evvinia.tourist.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alipay.sdk.app.PayTask;
import com.evvinia.tourist.AppHost;
import com.evvinia.tourist.MyApplication;
import com.evvinia.tourist.R;
import com.evvinia.tourist.activity.shop.ShopCollectActivity;
import com.evvinia.tourist.activity.shop.ShopConfirmOrderActivity;
import com.evvinia.tourist.activity.shop.ShopDeliveryAddressActivity;
import com.evvinia.tourist.activity.shop.ShopDeliveryAddressAddActivity;
import com.evvinia.tourist.activity.shop.ShopGoodsAssessActivity;
import com.evvinia.tourist.activity.shop.ShopGoodsHomeActivity;
import com.evvinia.tourist.bean.shop.ShopDeliveryAddressBean;
import com.evvinia.tourist.bean.shop.ShopScenicCommentListBean;
import com.evvinia.tourist.activity.shop.ShopSearchActivity;
import com.evvinia.tourist.activity.shop.ShoppingCartActivity;
import com.evvinia.tourist.server.ShopHandlers;
import com.evvinia.tourist.server.TouristServer;
import com.evvinia.tourist.untils.UserUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.Collections;

/** The shop's goods, cart, addresses and confirm-and-pay through the screens and the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("unchecked")
public class ShopTest {

    /**
     * Replaced by the tests that restart the server to mimic a lost connection, so tearDown always
     * stops the latest instance.
     */
    TouristServer server;
    /**
     * The current server's shop store. After a restart the retry test reads it again and seeds it
     * again, because the data it needs is no longer there.
     */
    ShopHandlers.Shop shop;

    @Before
    public void setUp() {
        server = AppHost.start();
        shop = server.store().shop;
        // The user id written here is "2", which is the same userId that cartLine and address give
        // to the data they seed, so the server's answers include that data.
        signIn();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Writes the login flag, user id "2" and an access token through UserUtil against the
     * application instance, so every screen opened afterwards acts as that user.
     */
    public static void signIn() {
        UserUtil.setIsLogin(MyApplication.instance, true);
        UserUtil.saveUserId(MyApplication.instance, "2");
        UserUtil.saveAccessToken(MyApplication.instance, "seed-token-2");
    }

    // ---- helpers shared by the shop tests ----

    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume, so views exist and first
        // requests are sent before this returns.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * The parameter order is reversed so it does not clash with the other overload. It checks that
     * an intent was actually started and that it targets the expected class, then launches that
     * same intent, so every extra the app put on it reaches the new screen.
     */
    public static <T extends Activity> T open(Intent started, Class<T> type) {
        assertNotNull("nothing was started", started);
        assertEquals(type.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(type, started).setup().get();
    }

    /** The view of the list row at the position, laying the list out first. */
    public static View row(RecyclerView list, int position) {
        // Without a measure and layout pass the RecyclerView creates no holders, and
        // findViewHolderForAdapterPosition returns null. Scrolling first brings far positions,
        // such as the load-more row at 10, into the laid-out window, and binding that row is what
        // starts a page load.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** Puts goods 1 in user 2's cart under the given cart id, SKU and count. */
    private void cartLine(String id, String goodsSkuId, int num) {
        // Appended straight to the store, so the cart screen finds it on its first request. The
        // goods is always "1". Only the id, SKU and count vary between calls.
        ShopHandlers.CartLine line = new ShopHandlers.CartLine();
        line.id = id;
        line.userId = "2";
        line.goodsId = "1";
        line.goodsSkuId = goodsSkuId;
        line.num = num;
        shop.carts.add(line);
    }

    /** The rows of the list's adapter, without its load-more row. */
    public static int count(RecyclerView list) {
        // Uses the adapter's data list rather than getItemCount, so a load-more footer is not
        // counted. A list whose adapter is not set yet counts as 0, so polling can start before
        // the first response.
        return list.getAdapter() == null ? 0 : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** Lays the view out on a phone-sized area, so that lists inside it make their rows. */
    public static View laidOut(View view) {
        // AT_MOST lets the view take its content height up to 4000, and the layout then uses that
        // measured height.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
        return view;
    }

    /** The sheet or dialog shown last, once it is the one holding the view id, laid out. */
    public static View latestDialog(int id) throws InterruptedException {
        // The sheet appears only after an asynchronous step. So this waits until the latest dialog
        // is showing and actually contains the id, rather than taking an earlier dialog.
        assertTrue(AppHost.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null));
        laidOut(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        return laidOut(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    /** Picks the value at the index of the SKU sheet's first spec. */
    public static void pickSku(View sheet, int index) {
        // The SKU sheet holds one row per spec, and each spec row has its own nested list of
        // values. Example: index 1 in the cart test leads to a cart line with SKU "12".
        View spec = row(sheet.findViewById(R.id.dialog_shopSkuPay_rv_sku), 0);
        row(spec.findViewById(R.id.item_shopBuyDialogSku_rv_value), index).findViewById(R.id.item_shopBuyDialogSkuValue_tv_value).performClick();
    }

    /** Like AppHost.idleUntil, but also moves the main looper's clock on, for delayed work. */
    public static boolean idleClockUntil(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // Each poll first moves the main looper's clock 200 ms, so work posted with a delay
        // becomes due while the condition is being polled.
        return AppHost.idleUntil(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            return condition.getAsBoolean();
        });
    }

    public static String text(Activity activity, int id) {
        // The cast also covers EditText, which is a TextView, so it can read form fields such as
        // the phone number.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static String toast() {
        // Null when no toast has been shown, which is why tests wait for toast() != null to detect
        // a failed request.
        return ShadowToast.getTextOfLatestToast();
    }

    /** Clicks the first view showing the text under the root. */
    public static boolean clickText(View root, String text) {
        // Depth-first, checking the root before its children in order. performClick returns false
        // for a view with no click listener, so a matching but inert view does not end the search.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root.performClick();
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (clickText(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Confirms the picker or dialog shown last with its "确定" button (the first option). */
    public static void confirmLatestDialog() {
        // Fails the test if no view showing the button text can take the click.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(clickText(dialog.getWindow().getDecorView(), "确定"));
        // ButterKnife takes the next click only after the main looper has run.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Each call adds a new object, always with id "900" and marked as default. Because the added
     * object is returned, callers such as twelveAddresses can change its fields afterwards, and
     * the change is seen in the store.
     */
    static ShopHandlers.Address address(ShopHandlers.Shop shop, String userId) {
        ShopHandlers.Address a = new ShopHandlers.Address();
        a.id = "900";
        a.userId = userId;
        a.consignee = "王五";
        a.mobile = "13900000009";
        a.area = "浙江省杭州市西湖区";
        a.address = "龙井路1号";
        a.isDefault = 1;
        shop.addresses.add(a);
        return a;
    }

    // ---- jobs ----

    @Test
    public void searchOpensTheGoodsDetail() throws Exception {
        ShopSearchActivity search = open(ShopSearchActivity.class, new Intent());
        ((EditText) search.findViewById(R.id.search_et)).setText("红茶");
        search.findViewById(R.id.search_tv).performClick();
        RecyclerView list = search.findViewById(R.id.shopSearch_rv_goods);
        // Waits for the asynchronous search result, then checks that exactly one goods matched.
        assertTrue(AppHost.idleUntil(() -> count(list) > 0));
        assertEquals(1, count(list));

        row(list, 0).performClick();
        // Tapping a result only records the started intent, so the detail screen is launched from
        // that intent and receives the goods id it carries.
        ShopGoodsHomeActivity detail = open(shadowOf(search).getNextStartedActivity(), ShopGoodsHomeActivity.class);
        assertTrue(AppHost.idleUntil(() -> text(detail, R.id.shopGoodsHome_tv_goodsName).equals("高山红茶")));
        assertEquals("已售 12 件", text(detail, R.id.shopGoodsHome_tv_sales));
    }

    @Test
    public void goodsDetailCollectsAndAddsTheChosenSkuToTheCart() throws Exception {
        ShopGoodsHomeActivity detail = open(ShopGoodsHomeActivity.class,
                new Intent().putExtra(ShopGoodsHomeActivity.JUMP_DATA_GOODS_ID, "1"));
        assertTrue(AppHost.idleUntil(() -> text(detail, R.id.shopGoodsHome_tv_goodsName).equals("高山红茶")));

        detail.findViewById(R.id.playVideo_bar_collect).performClick();
        // A tap on the collect button must create one stored collect, for goods "1".
        assertTrue(AppHost.idleUntil(() -> shop.collects.size() == 1));
        assertEquals("1", shop.collects.get(0).goodsId);

        detail.findViewById(R.id.shopGoodsHome_btn_buyCar).performClick();
        // The cart button opens the SKU sheet, which is needed before anything is added.
        View sheet = latestDialog(R.id.dialog_shopSkuPay_btn_next);
        pickSku(sheet, 1);
        sheet.findViewById(R.id.dialog_shopSkuPay_btn_next).performClick();
        assertTrue(AppHost.idleUntil(() -> shop.carts.size() == 1));
        assertEquals("12", shop.carts.get(0).goodsSkuId);
        // peek waits without using up the intent; getNextStartedActivity then takes it for the
        // check.
        assertTrue(AppHost.idleUntil(() -> shadowOf(detail).peekNextStartedActivity() != null));
        assertEquals(ShoppingCartActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void goodsReviewsAreListedAndFilteredToThoseWithPictures() throws Exception {
        ShopGoodsHomeActivity detail = open(ShopGoodsHomeActivity.class,
                new Intent().putExtra(ShopGoodsHomeActivity.JUMP_DATA_GOODS_ID, "1"));
        assertTrue(AppHost.idleUntil(() -> text(detail, R.id.shopGoodsHome_tv_goodsName).equals("高山红茶")));
        detail.findViewById(R.id.shopGoodsHome_btn_moreAssess).performClick();
        ShopGoodsAssessActivity reviews = open(shadowOf(detail).getNextStartedActivity(), ShopGoodsAssessActivity.class);
        RecyclerView list = reviews.findViewById(R.id.shopGoodsAssess_rv_data);
        // Goods "1" shows two reviews before any filter is applied.
        assertTrue(AppHost.idleUntil(() -> count(list) == 2));

        // Tag row 1 is the filter for reviews with pictures; tapping it leaves one review.
        row(reviews.findViewById(R.id.shopGoodsAssess_rv_tags), 1).findViewById(R.id.item_shopGoodsType_tv_tags).performClick();
        assertTrue(AppHost.idleUntil(() -> count(list) == 1));
        assertEquals("茶香浓郁，回购。", ((BaseQuickAdapter<ShopScenicCommentListBean, ?>) list.getAdapter()).getData().get(0).getContent());
    }

    @Test
    public void cartCountChangeIsReflectedInTheOrderTotal() throws Exception {
        cartLine("500", "11", 1);
        // An address is needed so the confirm screen can fill in the consignee.
        address(shop, "2");

        ShoppingCartActivity cart = open(ShoppingCartActivity.class, new Intent());
        RecyclerView list = cart.findViewById(R.id.shoppingCart_rv_goods);
        assertTrue(AppHost.idleUntil(() -> count(list) == 1));
        View row = row(list, 0);
        // The line is selected first, so that the total counts it when its count changes.
        row.findViewById(R.id.item_shoppingCartList_cb_select).performClick();
        row.findViewById(R.id.item_shoppingCartList_btn_add).performClick();
        assertEquals("2", ((TextView) row.findViewById(R.id.item_shoppingCartList_tv_num)).getText().toString());
        // The count goes from 1 to 2, and 2 × 39.90 (the single-item total in
        // selectAllIsReflectedInTheTotal) gives 79.80.
        assertTrue(text(cart, R.id.shoppingCart_tv_totalAmount).contains("79.80"));

        cart.findViewById(R.id.shoppingCart_btn_goPay).performClick();
        ShopConfirmOrderActivity confirm = open(shadowOf(cart).getNextStartedActivity(), ShopConfirmOrderActivity.class);
        // The confirm screen shows the amount carried over from the cart right after launch,
        // before any request.
        assertTrue(text(confirm, R.id.shopConfirmOrder_tv_payMoney).contains("79.80"));
        assertTrue(AppHost.idleUntil(() -> text(confirm, R.id.shopConfirmOrder_tv_name).equals("王五")));
        confirm.findViewById(R.id.shopConfirmOrder_btn_goPay).performClick();
        assertTrue(AppHost.idleUntil(() -> shop.orders.size() == 1));
        // compareTo ignores scale, so 79.80 and 79.8 count as equal, where equals would not.
        assertEquals(0, new BigDecimal("79.80").compareTo(shop.orders.get(0).totalPrice));
        // Placing the order also removes the ordered line from the store's cart.
        assertTrue("the ordered goods leave the cart", shop.carts.isEmpty());
    }

    @Test
    public void selectAllIsReflectedInTheTotal() throws Exception {
        // One unit of SKU "11", so the total after select-all is the unit price, 39.90.
        cartLine("502", "11", 1);

        ShoppingCartActivity cart = open(ShoppingCartActivity.class, new Intent());
        RecyclerView list = cart.findViewById(R.id.shoppingCart_rv_goods);
        assertTrue(AppHost.idleUntil(() -> count(list) == 1));
        cart.findViewById(R.id.shoppingCart_cb_allSelected).performClick();
        assertTrue(text(cart, R.id.shoppingCart_tv_totalAmount).contains("39.90"));
    }

    @Test
    public void confirmOrderAndPay() throws Exception {
        address(shop, "2");
        // Sets the result that PayTask hands back, so payment completes without a real wallet. The
        // finally block clears it so other tests never see it.
        PayTask.setTestResult(Collections.singletonMap("resultStatus", "9000"));
        try {
            ShopGoodsHomeActivity detail = open(ShopGoodsHomeActivity.class,
                    new Intent().putExtra(ShopGoodsHomeActivity.JUMP_DATA_GOODS_ID, "4"));
            assertTrue(AppHost.idleUntil(() -> text(detail, R.id.shopGoodsHome_tv_goodsName).equals("景区明信片")));
            detail.findViewById(R.id.shopGoodsHome_btn_nowBuy).performClick();
            View sheet = latestDialog(R.id.dialog_shopSkuPay_btn_next);
            // Raises the count on the sheet before going on, and the order total and stock checked
            // below follow from that count.
            sheet.findViewById(R.id.dialog_shopSkuPay_btn_sizeAdd).performClick();
            sheet.findViewById(R.id.dialog_shopSkuPay_btn_next).performClick();

            ShopConfirmOrderActivity confirm = open(shadowOf(detail).getNextStartedActivity(), ShopConfirmOrderActivity.class);
            assertTrue(AppHost.idleUntil(() -> text(confirm, R.id.shopConfirmOrder_tv_address).equals("浙江省杭州市西湖区龙井路1号")));
            confirm.findViewById(R.id.shopConfirmOrder_btn_goPay).performClick();
            assertTrue(AppHost.idleUntil(() -> shop.orders.size() == 1));
            ShopHandlers.Order order = shop.orders.get(0);
            assertEquals(0, new BigDecimal("30").compareTo(order.totalPrice));
            // The stock of SKU "41" is already lower once the order exists, before any payment is
            // made.
            assertEquals(98, shop.sku("41").stock);

            // The payment type dialog appears only after the order has been created.
            assertTrue(AppHost.idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.dialog_payTypeSelect_ll_alipay) != null));
            ShadowDialog.getLatestDialog().findViewById(R.id.dialog_payTypeSelect_ll_alipay).performClick();
            // the payment provider's notice reaches the server while the app waits to check
            AppHost.idleFor(500);
            assertTrue(shop.paid(order.orderNo));
            // Finishing runs as delayed work, so the clock has to move.
            assertTrue(idleClockUntil(confirm::isFinishing));
            // The stored order's status becomes 1 once it has been paid.
            assertEquals(1, order.status);
            assertEquals("支付成功", toast());
        } finally {
            PayTask.setTestResult(null);
        }
    }

    @Test
    public void addressBookEditsAnAddress() throws Exception {
        address(shop, "2");
        ShopDeliveryAddressActivity book = open(ShopDeliveryAddressActivity.class, new Intent());
        RecyclerView list = book.findViewById(R.id.shopDeliveryAddress_rv_address);
        assertTrue(AppHost.idleUntil(() -> count(list) == 1));
        // The edit button of the first row opens the edit form for that address.
        row(list, 0).findViewById(R.id.item_shopDeliveyAddress_fl_edit).performClick();

        ShopDeliveryAddressAddActivity edit = open(shadowOf(book).getNextStartedActivity(), ShopDeliveryAddressAddActivity.class);
        // The form is filled from the address it was opened with.
        assertEquals("13900000009", text(edit, R.id.shopDeliveryAddressAdd_et_phone));
        ((EditText) edit.findViewById(R.id.shopDeliveryAddressAdd_et_address)).setText("灵隐路2号");
        edit.findViewById(R.id.shopDeliveryAddressAdd_btn_save).performClick();
        assertTrue(AppHost.idleUntil(edit::isFinishing));
        // Saving an edit changes the existing address in place, so the store still holds one
        // address.
        assertEquals(1, shop.addresses.size());
        assertEquals("灵隐路2号", shop.addresses.get(0).address);
    }

    /** Gives user 2 twelve addresses, one more page than the address book's ten rows. */
    private void twelveAddresses() {
        // Ids are "90" plus i, giving "900" to "909", then "9010" and "9011", so the last row can
        // be told apart.
        for (int i = 0; i < 12; i++) {
            address(shop, "2").id = "90" + i;
        }
    }

    /** Opens the address book of user 2 with twelve addresses once its first page of ten shows. */
    private RecyclerView addressBookOfTwelve() throws Exception {
        twelveAddresses();
        ShopDeliveryAddressActivity book = open(ShopDeliveryAddressActivity.class, new Intent());
        RecyclerView list = book.findViewById(R.id.shopDeliveryAddress_rv_address);
        // Only the first ten rows load when the screen opens.
        assertTrue(AppHost.idleUntil(() -> count(list) == 10));
        return list;
    }

    @Test
    public void addressBookLoadsTheNextPageAtTheEnd() throws Exception {
        RecyclerView list = addressBookOfTwelve();
        // Position 10 is the load-more footer, one past the ten data rows. Laying it out binds it,
        // which asks for the next page.
        row(list, 10);
        assertTrue(idleClockUntil(() -> count(list) == 12));
        // Adapter position 11 holds the twelfth address, which has id "9011".
        assertEquals("9011", ((BaseQuickAdapter<ShopDeliveryAddressBean.RowsBean, ?>) list.getAdapter()).getItem(11).getId());
    }

    @Test
    public void aMorePageOfAddressesThatFailedLoadsOnRetry() throws Exception {
        RecyclerView list = addressBookOfTwelve();
        // the network drops while the next page loads
        server.stop();
        row(list, 10);
        // The failed load shows a toast, which marks when the request has given up.
        assertTrue(idleClockUntil(() -> toast() != null));
        // The restarted server has a store of its own, so the field is read again and the twelve
        // addresses are seeded again.
        server = AppHost.start();
        shop = server.store().shop;
        twelveAddresses();
        // tapping the failed load-more row binds it again, which asks for the page
        row(list, 10).performClick();
        // A new layout pass binds the footer again, so that its page request is sent.
        row(list, 10);
        assertTrue(idleClockUntil(() -> count(list) == 12));
    }

    @Test
    public void collectedGoodsAreListedAndDeleted() throws Exception {
        // A collect of goods "2" for user 2, seeded so the collect page lists it.
        ShopHandlers.Collect collect = new ShopHandlers.Collect();
        collect.id = "700";
        collect.userId = "2";
        collect.goodsId = "2";
        shop.collects.add(collect);

        ShopCollectActivity page = open(ShopCollectActivity.class, new Intent());
        RecyclerView list = page.findViewById(R.id.shopCollect_rv_goods);
        assertTrue(AppHost.idleUntil(() -> count(list) == 1));
        View row = row(list, 0);
        assertEquals("野生蜂蜜", ((TextView) row.findViewById(R.id.item_shopCollectGoods_tv_name)).getText().toString());
        // Only selected rows are deleted, so the checkbox is ticked before the delete button is
        // pressed.
        row.findViewById(R.id.item_shopCollectGoods_cb_select).performClick();
        page.findViewById(R.id.shopCollect_btn_delete).performClick();
        assertTrue(AppHost.idleUntil(() -> shop.collects.isEmpty()));
        // The deletion shows both on the server and in the list.
        assertTrue(AppHost.idleUntil(() -> count(list) == 0));
    }

    // ---- rules ----

    @Test
    public void anAddressWithoutAPhoneIsRefusedBeforeAnyRequest() throws Exception {
        ShopDeliveryAddressAddActivity add = open(ShopDeliveryAddressAddActivity.class, new Intent());
        ((EditText) add.findViewById(R.id.shopDeliveryAddressAdd_et_name)).setText("赵六");
        ((EditText) add.findViewById(R.id.shopDeliveryAddressAdd_et_address)).setText("龙井路1号");
        add.findViewById(R.id.shopDeliveryAddressAdd_btn_save).performClick();
        // Waits long enough that any request sent would have reached the store, so the empty store
        // shows that nothing was sent.
        AppHost.idleFor(300);
        assertTrue(ShadowToast.showedToast("收货人手机号不能为空"));
        assertTrue(shop.addresses.isEmpty());
        assertFalse(add.isFinishing());
    }

    @Test
    public void theCartRefusesMoreThanTheStock() throws Exception {
        // The cart already holds 5 of SKU "12", and adding the same SKU again is refused.
        cartLine("501", "12", 5);
        ShopGoodsHomeActivity detail = open(ShopGoodsHomeActivity.class,
                new Intent().putExtra(ShopGoodsHomeActivity.JUMP_DATA_GOODS_ID, "1"));
        assertTrue(AppHost.idleUntil(() -> text(detail, R.id.shopGoodsHome_tv_goodsName).equals("高山红茶")));
        detail.findViewById(R.id.shopGoodsHome_btn_buyCar).performClick();
        View sheet = latestDialog(R.id.dialog_shopSkuPay_btn_next);
        pickSku(sheet, 1);
        sheet.findViewById(R.id.dialog_shopSkuPay_btn_next).performClick();
        assertTrue(AppHost.idleUntil(() -> "库存不足".equals(toast())));
        // The refused add leaves the existing line's count at 5, and no cart screen is opened.
        assertEquals(5, shop.carts.get(0).num);
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void buyingAfterTheGoodsFailedToLoadKeepsThePageOpen() throws Exception {
        // Stopped before the screen opens, so loading the goods fails and shows a toast.
        server.stop();
        ShopGoodsHomeActivity detail = open(ShopGoodsHomeActivity.class,
                new Intent().putExtra(ShopGoodsHomeActivity.JUMP_DATA_GOODS_ID, "1"));
        assertTrue(AppHost.idleUntil(() -> toast() != null));
        // The goods are not fetched again after the restart, so the buy button is pressed on a
        // page without loaded data.
        server = AppHost.start();
        detail.findViewById(R.id.shopGoodsHome_btn_nowBuy).performClick();
        AppHost.idleFor(500);
        assertFalse(detail.isFinishing());
    }

    @Test
    public void anUnknownGoodsShowsTheServersMessage() throws Exception {
        // Goods id "404" is not in the store. The toast shows the message the server sent back,
        // not one made up by the app.
        open(ShopGoodsHomeActivity.class, new Intent().putExtra(ShopGoodsHomeActivity.JUMP_DATA_GOODS_ID, "404"));
        assertTrue(AppHost.idleUntil(() -> "商品不存在".equals(toast())));
    }
}
