/*
 * Robolectric tests that drive the self-tour screens against an in-process test server, which
 * AppHost.start() starts fresh for each test and whose store holds tours, orders, comments,
 * reports, users and blocks. A test signs a user in by writing that user's id, token, nickname and
 * guide flag through UserUtil, opens an activity from an intent, then clicks views and types text.
 * AppHost.idleUntil then waits until the screen or the store reaches the expected state. Tests
 * also change store records directly, such as a tour's status or an order's status, to set up a
 * case, then check both the text on screen and the JSON the server recorded.
 */
package com.evvinia.tourist.selftour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.evvinia.tourist.AppHost;
import com.evvinia.tourist.R;
import com.evvinia.tourist.activity.UserVerifiedActivity;
import com.evvinia.tourist.activity.selftour.SelfTourAddInActivity;
import com.evvinia.tourist.activity.selftour.SelfTourAddressSelectActivity;
import com.evvinia.tourist.activity.selftour.SelfTourDetailActivity;
import com.evvinia.tourist.activity.selftour.SelfTourInformActivity;
import com.evvinia.tourist.activity.selftour.SelfTourMainActivity;
import com.evvinia.tourist.activity.selftour.SelfTourOrderAttendActivity;
import com.evvinia.tourist.activity.selftour.SelfTourOrderMineActivity;
import com.evvinia.tourist.activity.selftour.SelfTourPreviewActivity;
import com.evvinia.tourist.activity.selftour.SelfTourReleaseActivity;
import com.evvinia.tourist.activity.selftour.SelfTourUndoActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evvinia.tourist.bean.selftour.SelfTourLinePointPhotoBean;
import com.evvinia.tourist.bean.selftour.SelfTourListBean;
import com.evvinia.tourist.common.HttpConstant;
import com.evvinia.tourist.bean.selftour.SelfTourReleaseBean;
import com.evvinia.tourist.bean.selftour.SelfTourReleaseTimeLineDayBean;
import com.evvinia.tourist.bean.selftour.SelfTourReleaseTimeLinePointBean;
import com.evvinia.tourist.server.LineHandlers;
import com.evvinia.tourist.server.TouristServer;
import com.evvinia.tourist.untils.UserLastingUtil;
import com.evvinia.tourist.untils.UserUtil;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/** Self-tours: browse and filter, detail and comments, release, join, my tours, quit, report. */
@RunWith(RobolectricTestRunner.class)
public class SelfTourTest {
    /**
     * One day in milliseconds, 24 × 60 × 60 × 1000 = 86,400,000, built from a long literal so
     * every product such as 10 * DAY is long arithmetic and can be added to currentTimeMillis.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;
    /**
     * Recreated in setUp and stopped in tearDown, so no test sees another test's tours, orders or
     * comments.
     */
    private TouristServer server;
    /**
     * Shortcut to the store's line data; tests both seed it and read back what the screens sent
     * through it.
     */
    private LineHandlers.Data data;

    @Before
    public void setUp() {
        // Each test gets a new server, so the store starts from its seeded tours, such as T1 and
        // SF20240201001, in every test.
        server = AppHost.start();
        data = server.store().lineData;
    }

    @After
    public void tearDown() {
        // Clears the canned payment result that payWithAlipay installs, so a later test is not
        // paid automatically.
        PayTask.setTestResult(null);
        server.stop();
    }

    /**
     * Stores the same session fields a real login would store; the token comes from the server
     * store, so the app's requests are accepted as this user. Call it before opening any screen
     * that needs a logged-in user.
     */
    private void signIn(String userId) {
        Context context = RuntimeEnvironment.getApplication();
        UserUtil.saveUserId(context, userId);
        UserUtil.saveAccessToken(context, server.store().issueToken(userId));
        UserUtil.saveNickName(context, server.store().user(userId).nickName);
        // The guide flag is copied once here; later changes to the server user do not reach this
        // local value.
        UserUtil.saveUserIsGuide(context, server.store().user(userId).isGuide);
        UserUtil.setIsLogin(context, true);
    }

    /**
     * Returns the text of every TextView under the view, joined with '|' separators, so contains()
     * can match any label on the screen; EditText is a TextView, so typed input is included too.
     */
    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // Walks the tree depth first and appends text before visiting children, so the output
        // follows the layout's order.
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The titles of the tours the list holds (the screen is too short to lay out every row). */
    private static String titles(RecyclerView list) {
        StringBuilder out = new StringBuilder();
        // Reads the adapter's data instead of the laid-out rows; the casts assume the list uses a
        // BaseQuickAdapter holding SelfTourListBean.RowsBean items.
        for (Object row : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            out.append(((SelfTourListBean.RowsBean) row).getCopywriting()).append('|');
        }
        return out.toString();
    }

    /**
     * The cast assumes the id names a TextView or one of its subclasses.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife's click debounce
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // Sets the target class on the caller's intent, so callers pass only the extras; setup()
        // runs create, start and resume, so the views exist when this returns.
        return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    /**
     * Finds the Alipay option in whichever shown dialog is still showing and contains it; returns
     * null while no payment dialog is up, which lets payWithAlipay poll for it.
     */
    private static View payDialogAlipay() {
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.dialog_payTypeSelect_ll_alipay) != null) {
                return dialog.findViewById(R.id.dialog_payTypeSelect_ll_alipay);
            }
        }
        return null;
    }

    /** Pays the order in the payment dialog with Alipay; the provider's notice reaches the server, then the app checks. */
    private void payWithAlipay(String orderNo) throws InterruptedException {
        // Installed before the click so the PayTask test hook returns this map at once and no real
        // payment runs.
        PayTask.setTestResult(Collections.singletonMap("resultStatus", "9000"));
        assertTrue(AppHost.idleUntil(() -> payDialogAlipay() != null));
        click(payDialogAlipay());
        // Gives the app time to send its payment request before the server is told the order is
        // paid.
        AppHost.idleFor(500);
        // Marks the order paid on the server side, the step the provider's notice would perform.
        data.paid(orderNo, 2);
        // Runs three seconds of main-looper time, so the app's follow-up check runs and sees the
        // paid order.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    private LineHandlers.Order member(String userId, String tourId) {
        // Creates a type-2 order for the user on the tour directly in the store, skipping the join
        // screen; the contact fields are set before paid() and are later read back by the attend
        // screen (name "小游", one member of six).
        LineHandlers.Order order = data.addOrder(userId, tourId, 2);
        order.contactsName = "小游";
        order.contactsPhone = "13800000001";
        order.age = 28;
        order.totalPrice = new BigDecimal("300");
        data.paid(order.orderNo, 2);
        return order;
    }

    @Test
    public void browseAndFilterByPlaceAndText() throws Exception {
        // Opened without signing in, so the list is the one an anonymous user sees.
        SelfTourMainActivity main = open(SelfTourMainActivity.class, new Intent());
        RecyclerView list = main.findViewById(R.id.selfTourMain_rv_tourlist);
        assertTrue(AppHost.idleUntil(() -> titles(list).contains("周末阳朔骑行")));
        assertTrue(titles(list).contains("西湖边慢跑看日出"));
        // The list shows only tours open to browse, so a seeded tour still at its deposit step
        // must be absent.
        assertFalse(titles(list).contains("黄山看日出两日行")); // still waiting for its deposit

        // The start-place picker must open in city mode; receiveResult then hands back "杭州市" as if
        // the user had picked it, and the list reloads filtered to that city.
        click(main.findViewById(R.id.selfTourMain_ll_startAddress));
        Intent pick = shadowOf(main).getNextStartedActivity();
        assertEquals(SelfTourAddressSelectActivity.class.getName(), pick.getComponent().getClassName());
        assertTrue(pick.getBooleanExtra("keySelectCity", false));
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("keySelectPoiName", "杭州市"));
        assertTrue(AppHost.idleUntil(() -> !titles(list).contains("周末阳朔骑行")));
        assertTrue(titles(list).contains("西湖边慢跑看日出"));
        assertEquals("杭州市", text(main, R.id.selfTourMain_tv_startAddress));

        ((EditText) main.findViewById(R.id.search_et)).setText("骑行");
        click(main.findViewById(R.id.search_tv));
        assertTrue(AppHost.idleUntil(() -> titles(list).contains("周末阳朔骑行") && !titles(list).contains("西湖边慢跑看日出")));
    }

    @Test
    public void releaseNeedsAVerifiedGuide() throws Exception {
        // User 1 is not a guide in the seeded store, so the first tap on the add button leads to
        // verification.
        signIn("1");
        SelfTourMainActivity main = open(SelfTourMainActivity.class, new Intent());
        click(main.findViewById(R.id.selfTourMain_fab_addin));
        // peek waits without consuming; getNextStartedActivity then removes the intent, so the
        // second check sees only the intent started by the second tap.
        assertTrue(AppHost.idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null));
        assertEquals(UserVerifiedActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Only the server copy changes; the local flag stored by signIn is untouched, so the
        // second tap must get the guide status from the server.
        server.store().user("1").isGuide = 1; // verified meanwhile
        click(main.findViewById(R.id.selfTourMain_fab_addin));
        assertTrue(AppHost.idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null));
        assertEquals(SelfTourReleaseActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void detailWithCommentReplyAndDelete() throws Exception {
        signIn("1");
        // The detail screen loads tour T1 and its comments by the keyOrderId extra.
        SelfTourDetailActivity detail = open(SelfTourDetailActivity.class, new Intent().putExtra("keyOrderId", "T1"));
        View decor = detail.getWindow().getDecorView();
        assertTrue(AppHost.idleUntil(() -> texts(decor).contains("周末阳朔骑行")));
        AppHost.idleFor(500); // the first comment page arrives before the new comment is posted

        EditText input = detail.findViewById(R.id.selftourComment_et_subComment);
        input.setText("几点集合？");
        // Sending through the keyboard's send action posts the comment; there is no button click
        // here.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // The store records the new comment with the tour as target and the signed-in user as
        // author.
        assertTrue(AppHost.idleUntil(() -> data.comments.size() == 1));
        JsonObject comment = data.comments.get(0);
        assertEquals("T1", comment.get("targetId").getAsString());
        assertEquals("1", comment.get("userId").getAsString());
        RecyclerView comments = detail.findViewById(R.id.selftourComment_rv_Comment);
        assertTrue(AppHost.idleUntil(() -> texts(comments).contains("几点集合？")));

        // long press on one's own comment offers delete
        comments.getLayoutManager().findViewByPosition(0).performLongClick();
        // The delete option in the long-press dialog removes the comment from the server store.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.deleteTv));
        assertTrue(AppHost.idleUntil(() -> data.comments.isEmpty()));
    }

    @Test
    public void aCommentOnATourThatFailedToLoadIsNotSent() throws Exception {
        signIn("1");
        // T9 is not in the store, so the load fails with a toast and the screen has no tour to
        // attach comments to.
        SelfTourDetailActivity detail = open(SelfTourDetailActivity.class, new Intent().putExtra("keyOrderId", "T9"));
        assertTrue(AppHost.idleUntil(() -> "该行程不存在".equals(ShadowToast.getTextOfLatestToast())));
        EditText input = detail.findViewById(R.id.selftourComment_et_subComment);
        input.setText("几点集合？");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // Waits long enough for a request to reach the server, then checks that none was recorded.
        AppHost.idleFor(200);
        assertTrue(data.comments.isEmpty());
    }

    @Test
    public void othersCommentsCanBeReportedAndTheirAuthorBlocked() throws Exception {
        // A comment by user 2 is seeded before the screen opens, so the first comment page
        // includes it and user 1 sees someone else's comment.
        JsonObject comment = new JsonObject();
        comment.addProperty("id", "C9");
        comment.addProperty("targetId", "T1");
        comment.addProperty("parentId", "");
        comment.addProperty("userId", "2");
        comment.addProperty("sendName", "山野向导");
        comment.addProperty("content", "早上八点桂林站");
        data.comments.add(comment);
        signIn("1");
        SelfTourDetailActivity detail = open(SelfTourDetailActivity.class, new Intent().putExtra("keyOrderId", "T1"));
        RecyclerView comments = detail.findViewById(R.id.selftourComment_rv_Comment);
        assertTrue(AppHost.idleUntil(() -> texts(comments).contains("早上八点桂林站")));

        comments.getLayoutManager().findViewByPosition(0).performLongClick();
        // For another user's comment the long-press dialog hides delete and offers report and
        // block instead.
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.deleteTv).getVisibility());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.complaintTv));
        assertTrue(AppHost.idleUntil(() -> data.reports.size() == 1));
        // The report targets the comment's id C9, not the tour.
        assertEquals("C9", data.reports.get(0).get("targetId").getAsString());

        // A second long press opens the dialog again for the block action.
        comments.getLayoutManager().findViewByPosition(0).performLongClick();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.pullBlackTv));
        // Blocks are kept per user as a set of blocked ids; getOrDefault returns an empty set when
        // user 1 has blocked no one yet.
        assertTrue(AppHost.idleUntil(() -> server.store().blocked.getOrDefault("1", java.util.Collections.emptySet()).contains("2")));
    }

    /** A draft of the release form as the release screen keeps it between visits. */
    private void saveDraft(String userId, String startAddress) {
        // Dates are set relative to now, so the draft stays valid on any run day: sign-up closes
        // in 10 days (now + 864,000,000 ms) and the trip runs from day 12 to day 14. The draft has
        // one day with one stop, one fee item and one banner on the test host, and is saved as
        // JSON where the release screen reads it on open. An empty startAddress lets a test trip
        // the first step's check.
        SelfTourReleaseBean draft = new SelfTourReleaseBean();
        draft.setUserId(userId);
        draft.setSaveTime(System.currentTimeMillis());
        draft.setStartAddress(startAddress);
        draft.setEndAddress(new ArrayList<>(Arrays.asList("漓江", "兴坪")));
        long now = System.currentTimeMillis();
        draft.setStopDate(now + 10 * DAY);
        draft.setProcessStartDate(now + 12 * DAY);
        draft.setProcessEndDate(now + 14 * DAY);
        draft.setMinManSize(2);
        draft.setMaxManSize(6);
        draft.setOneManFee(260);
        draft.setFeeDetail(new ArrayList<>(Collections.singletonList("团餐")));
        draft.setSlogan("漓江徒步三日");
        draft.setBannerList(new ArrayList<>(Collections.singletonList(HttpConstant.HOST + "/files/note2.png")));
        SelfTourReleaseTimeLinePointBean point = new SelfTourReleaseTimeLinePointBean();
        point.setAddressName("兴坪古镇");
        point.setTimeLength("3");
        point.setIntroduce("沿江徒步");
        point.setPhotoList(new ArrayList<SelfTourLinePointPhotoBean>());
        SelfTourReleaseTimeLineDayBean day = new SelfTourReleaseTimeLineDayBean();
        day.setPointList(new ArrayList<>(Collections.singletonList(point)));
        draft.setLineDays(new ArrayList<>(Collections.singletonList(day)));
        UserLastingUtil.saveSelfTourReleaseInfo(RuntimeEnvironment.getApplication(), new Gson().toJson(draft));
    }

    @Test
    public void releaseInThreeStepsWithPreview() throws Exception {
        // User 2 is the guide the release flow expects.
        signIn("2");
        saveDraft("2", "桂林");
        SelfTourReleaseActivity release = open(SelfTourReleaseActivity.class, new Intent());
        // Steps one and two are pre-filled by the draft, so clicking next twice reaches the last
        // step.
        click(release.findViewById(R.id.selftourRelease_btn_next2));
        click(release.findViewById(R.id.selftourRelease_btn_next3));
        // Uses the latest toast as the failure message, so a failing step check shows its own
        // reason.
        assertEquals(ShadowToast.getTextOfLatestToast(), View.VISIBLE, release.findViewById(R.id.selftourRelease_btn_preview).getVisibility());
        click(release.findViewById(R.id.selftourRelease_btn_preview));
        Intent previewIntent = shadowOf(release).getNextStartedActivity();
        assertNotNull(ShadowToast.getTextOfLatestToast(), previewIntent);
        assertEquals(SelfTourPreviewActivity.class.getName(), previewIntent.getComponent().getClassName());

        // The preview is built from the intent the release screen started, so it receives the same
        // form data.
        SelfTourPreviewActivity preview = Robolectric.buildActivity(SelfTourPreviewActivity.class, previewIntent).setup().get();
        // Remembers the tour count so the new tour can be found at this index once the preview
        // posts.
        int tours = data.tours.size();
        click(preview.findViewById(R.id.selftourPreview_btn_release));
        assertTrue(AppHost.idleUntil(preview::isFinishing));
        assertEquals(tours + 1, data.tours.size());
        JsonObject tour = data.tours.get(tours);
        assertEquals("桂林", tour.get("startPlace").getAsString());
        assertEquals("2", tour.get("guideId").getAsString());
        assertEquals(10, tour.get("status").getAsInt()); // waiting for the deposit
        // Releasing also creates an order, and the guide's orderNo on the server points to the
        // newest order.
        assertEquals(data.orders.get(data.orders.size() - 1).orderNo, server.store().user("2").orderNo);
    }

    @Test
    public void theLeadingDigitOfAPlaceTimeCanBeDeletedAndRetyped() throws Exception {
        signIn("2");
        saveDraft("2", "桂林");
        SelfTourReleaseActivity release = open(SelfTourReleaseActivity.class, new Intent());
        click(release.findViewById(R.id.selftourRelease_btn_next2));
        click(release.findViewById(R.id.selftourRelease_btn_next3));
        EditText time = release.findViewById(R.id.item_selftourReleaseTimeLinePoint_et_timeLength);
        // Cursor after "2" in "2.5"; deleting the first character leaves ".5", and inserting "3"
        // at the start must give "3.5", not a rejected or reformatted value.
        time.setText("2.5");
        time.setSelection(1);
        time.getText().delete(0, 1);
        time.getText().insert(0, "3");
        assertEquals("3.5", time.getText().toString());
    }

    @Test
    public void editARefusedTourFromMyTour() throws Exception {
        // Tour T1 is set to refused (status 2) with two fee items before user 2 opens its
        // organiser order.
        JsonObject tour = data.tour("T1");
        tour.addProperty("status", 2);
        tour.addProperty("feeDetails", "团餐,交通");
        signIn("2");
        SelfTourOrderMineActivity mine = open(SelfTourOrderMineActivity.class, new Intent().putExtra("keyOrderNo", "SF20240201001"));
        assertTrue(AppHost.idleUntil(() -> "审核未通过".equals(text(mine, R.id.selfTourOrderMine_tv_sfStatus))));
        click(mine.findViewById(R.id.selftourOrderMine_fl_more));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_selftourMore_ll_edit));
        // The edit entry in the more menu reopens the release screen for T1 by keyOrderId.
        Intent editIntent = shadowOf(mine).getNextStartedActivity();
        assertEquals("T1", editIntent.getStringExtra("keyOrderId"));

        SelfTourReleaseActivity release = Robolectric.buildActivity(SelfTourReleaseActivity.class, editIntent).setup().get();
        click(release.findViewById(R.id.selftourRelease_btn_next2));
        click(release.findViewById(R.id.selftourRelease_btn_next3));
        assertEquals(ShadowToast.getTextOfLatestToast(), View.VISIBLE, release.findViewById(R.id.selftourRelease_btn_preview).getVisibility());
        click(release.findViewById(R.id.selftourRelease_btn_preview));
        SelfTourPreviewActivity preview = Robolectric.buildActivity(SelfTourPreviewActivity.class,
                shadowOf(release).getNextStartedActivity()).setup().get();
        click(preview.findViewById(R.id.selftourPreview_btn_release));
        assertTrue(AppHost.idleUntil(preview::isFinishing));
        // Releasing an edited tour moves it to status 3 and keeps the fee details unchanged
        // through the edit form.
        assertEquals(3, tour.get("status").getAsInt());
        assertEquals("团餐,交通", tour.get("feeDetails").getAsString());
    }

    @Test
    public void releaseWithoutStartPlaceIsRefusedBeforeAnyRequest() throws Exception {
        signIn("2");
        // An empty start place makes the first step's check fail.
        saveDraft("2", "");
        SelfTourReleaseActivity release = open(SelfTourReleaseActivity.class, new Intent());
        click(release.findViewById(R.id.selftourRelease_btn_next2));
        assertEquals("请填写出发地", ShadowToast.getTextOfLatestToast());
        // The screen stays on step one: its next button is still shown and the later buttons stay
        // hidden.
        assertEquals(View.VISIBLE, release.findViewById(R.id.selftourRelease_btn_next2).getVisibility());
        // step one offers no way past its own check
        assertEquals(View.GONE, release.findViewById(R.id.selftourRelease_btn_next3).getVisibility());
        assertEquals(View.GONE, release.findViewById(R.id.selftourRelease_btn_preview).getVisibility());
        int tours = data.tours.size();
        // Gives any request time to arrive, then checks that no tour was added.
        AppHost.idleFor(200);
        assertEquals(tours, data.tours.size());
    }

    @Test
    public void joinATourAndPay() throws Exception {
        signIn("1");
        SelfTourAddInActivity join = open(SelfTourAddInActivity.class, new Intent()
                .putExtra("keyOrderId", "T1").putExtra("keySfTitle", "周末阳朔骑行").putExtra("keySfEndMoney", 300d));
        ((EditText) join.findViewById(R.id.selftourAddIn_et_name)).setText("小游");
        ((EditText) join.findViewById(R.id.selftourAddIn_et_phone)).setText("13800000001");
        ((EditText) join.findViewById(R.id.selftourAddIn_et_age)).setText("28");
        int orders = data.orders.size();
        click(join.findViewById(R.id.selftourAddIn_btn_submit));
        assertTrue(AppHost.idleUntil(() -> data.orders.size() == orders + 1));
        LineHandlers.Order order = data.orders.get(orders);
        assertEquals(2, order.lineType);
        // compareTo ignores scale, so 300 equals 300.00 whichever form the stored price takes.
        assertEquals(0, new BigDecimal("300").compareTo(order.totalPrice)); // the tour's stored price
        payWithAlipay(order.orderNo);
        assertTrue(AppHost.idleUntil(join::isFinishing));
        // Once the payment check passes, the order moves to status 1 and the join screen closes.
        assertEquals(1, order.status);

        SelfTourDetailActivity detail = open(SelfTourDetailActivity.class, new Intent().putExtra("keyOrderId", "T1"));
        // A freshly opened detail screen shows the join button as joined for this user.
        assertTrue(AppHost.idleUntil(() -> "已加入".equals(text(detail, R.id.layoutInclude_selftourInfo_btn_addGroup))));
    }

    @Test
    public void myReleasedTourPaysItsDepositAndIsCompleted() throws Exception {
        signIn("2");
        // SF20240301001 is user 2's seeded release order still waiting for its deposit.
        SelfTourOrderMineActivity mine = open(SelfTourOrderMineActivity.class, new Intent().putExtra("keyOrderNo", "SF20240301001"));
        assertTrue(AppHost.idleUntil(() -> "待支付".equals(text(mine, R.id.selfTourOrderMine_tv_sfStatus))));
        click(mine.findViewById(R.id.selfTourOrderMine_btn_goPay));
        payWithAlipay("SF20240301001");
        // After payment the status reads recruiting and the pay button is hidden.
        assertTrue(AppHost.idleUntil(() -> "招募中".equals(text(mine, R.id.selfTourOrderMine_tv_sfStatus))));
        assertEquals(View.GONE, mine.findViewById(R.id.selfTourOrderMine_btn_goPay).getVisibility());

        // T1 has ended and waits for its organiser to confirm
        JsonObject tour = data.tour("T1");
        tour.addProperty("status", 6);
        tour.addProperty("endTime", System.currentTimeMillis() - DAY);
        data.order("SF20240201001").status = 5;
        // A new screen is opened so it loads the changed records.
        SelfTourOrderMineActivity ended = open(SelfTourOrderMineActivity.class, new Intent().putExtra("keyOrderNo", "SF20240201001"));
        View confirm = ended.findViewById(R.id.selfTourOrderMine_btn_confirmComplete);
        assertTrue(AppHost.idleUntil(() -> confirm.getVisibility() == View.VISIBLE));
        click(confirm);
        assertTrue(AppHost.idleUntil(() -> "已完成".equals(text(ended, R.id.selfTourOrderMine_tv_sfStatus))));
        // Confirming on the organiser's screen moves the tour itself to status 7.
        assertEquals(7, tour.get("status").getAsInt());
    }

    @Test
    public void aTourIJoinedIsConfirmedDoneOnlyAfterItEnds() throws Exception {
        LineHandlers.Order order = member("1", "T1");
        signIn("1");
        SelfTourOrderAttendActivity attend = open(SelfTourOrderAttendActivity.class, new Intent().putExtra("keyOrderNo", order.orderNo));
        assertTrue(AppHost.idleUntil(() -> "已加入".equals(text(attend, R.id.selfTourOrderAttend_tv_payStatus))));
        assertEquals("小游", text(attend, R.id.selfTourOrderAttend_tv_name));
        // Group size reads joined over maximum: the one member added by member() out of the six
        // allowed.
        assertEquals("1/6", text(attend, R.id.selfTourOrderAttend_tv_groupSize));
        // Before the tour ends, the member cannot confirm completion.
        assertEquals(View.GONE, attend.findViewById(R.id.selfTourOrderAttend_btn_confirmComplete).getVisibility());

        JsonObject tour = data.tour("T1");
        tour.addProperty("status", 6);
        tour.addProperty("endTime", System.currentTimeMillis() - DAY);
        // Reopened after T1 is marked ended, so the screen reads the new state.
        SelfTourOrderAttendActivity ended = open(SelfTourOrderAttendActivity.class, new Intent().putExtra("keyOrderNo", order.orderNo));
        View confirm = ended.findViewById(R.id.selfTourOrderAttend_btn_confirmComplete);
        assertTrue(AppHost.idleUntil(() -> confirm.getVisibility() == View.VISIBLE));
        click(confirm);
        // The member's confirmation moves this member's order to status 7.
        assertTrue(AppHost.idleUntil(() -> order.status == 7));
    }

    @Test
    public void aTourWithoutPicturesCanStillBeQuitFromItsMoreMenu() throws Exception {
        // An empty media array gives T1 no pictures, the case the quit menu must still handle.
        data.tour("T1").add("touristGuideMediaList", new JsonArray());
        LineHandlers.Order order = member("1", "T1");
        signIn("1");
        SelfTourOrderAttendActivity attend = open(SelfTourOrderAttendActivity.class, new Intent().putExtra("keyOrderNo", order.orderNo));
        assertTrue(AppHost.idleUntil(() -> "已加入".equals(text(attend, R.id.selfTourOrderAttend_tv_payStatus))));
        click(attend.findViewById(R.id.selftourOrderAttend_fl_more));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_selftourMore_ll_quit));
        Intent quit = shadowOf(attend).getNextStartedActivity();
        assertEquals(SelfTourUndoActivity.class.getName(), quit.getComponent().getClassName());
        // The quit screen gets the member's order number, not the tour id.
        assertEquals(order.orderNo, quit.getStringExtra("keyOrderNo"));
    }

    @Test
    public void quitATourLeavesItsMembers() throws Exception {
        LineHandlers.Order order = member("1", "T1");
        signIn("1");
        // Opened with quit type 2 and a deposit of "300" as extras.
        SelfTourUndoActivity undo = open(SelfTourUndoActivity.class, new Intent()
                .putExtra("keyOrderNo", order.orderNo).putExtra("keyUndoType", 2).putExtra("keyUndoDeposit", "300"));
        click(undo.findViewById(R.id.selftourUndo_btn_submit));
        // Submitting without a reason is refused with a toast before any request.
        assertEquals("请选择退团原因", ShadowToast.getTextOfLatestToast());

        click(undo.findViewById(R.id.selftourUndo_tv_reason));
        // Confirming the reason dialog without changing it accepts its current choice, which is
        // enough to pass the check.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_select_btn_confirm));
        click(undo.findViewById(R.id.selftourUndo_btn_submit));
        assertTrue(AppHost.idleUntil(undo::isFinishing));
        // Quitting sets the order to status 3 and closes the screen.
        assertEquals(3, order.status);

        SelfTourDetailActivity detail = open(SelfTourDetailActivity.class, new Intent().putExtra("keyOrderId", "T1"));
        View decor = detail.getWindow().getDecorView();
        assertTrue(AppHost.idleUntil(() -> texts(decor).contains("周末阳朔骑行")));
        // With the member gone, the join button on the tour's detail is enabled again.
        assertTrue(detail.findViewById(R.id.layoutInclude_selftourInfo_btn_addGroup).isEnabled());
    }

    @Test
    public void reportATour() throws Exception {
        signIn("1");
        SelfTourInformActivity inform = open(SelfTourInformActivity.class, new Intent()
                .putExtra("keyOrderId", "T1").putExtra("keySfTitle", "周末阳朔骑行"));
        ((EditText) inform.findViewById(R.id.selftourInform_et_reason)).setText("行程描述与实际不符");
        click(inform.findViewById(R.id.selftourInform_btn_submit));
        assertTrue(AppHost.idleUntil(inform::isFinishing));
        JsonObject report = data.reports.get(0);
        // A tour report is stored with type "2", the tour as target and the typed reason as its
        // content.
        assertEquals("2", report.get("type").getAsString());
        assertEquals("T1", report.get("targetId").getAsString());
        assertEquals("行程描述与实际不符", report.get("coverContent").getAsString());
        // No picture was added, so the first image field is absent from the report.
        assertNull(report.get("imagUrl1"));
    }
}
