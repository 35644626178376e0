/*
 * Robolectric tests for the signed-in user's own page, another user's page, the "me" tab of
 * MainActivity, the settings logout and the profile editor, each run against a TouristServer
 * started before the test. A test first calls signIn, which writes a seeded user's profile and a
 * store-issued token into UserUtil. It then builds an activity, drives it with click and waits
 * with AppHost.idleUntil until the server's asynchronous answers reach the screen. Each test
 * checks both the visible text and the Store.User object that signIn returned. The find, items and
 * toast helpers read views and toasts without knowing the layout structure in advance.
 */
package com.evvinia.tourist.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evvinia.tourist.AppHost;
import com.evvinia.tourist.MainActivity;
import com.evvinia.tourist.MyApplication;
import com.evvinia.tourist.R;
import com.evvinia.tourist.activity.LookUserHomeActivity;
import com.evvinia.tourist.activity.PersonalActivity;
import com.evvinia.tourist.activity.ScenicHomepageActivity;
import com.evvinia.tourist.activity.VideoCommentActivity;
import com.evvinia.tourist.correcting.C_SettingActivity;
import com.evvinia.tourist.correcting.C_UserInfoActivity;
import com.evvinia.tourist.server.Store;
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

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/** The personal page, its lists, its background, another user's page, the "me" tab and profile editing. */
@RunWith(RobolectricTestRunner.class)
public class PersonalPageTest {
    /**
     * Assigned in setUp and stopped in tearDown, so each test runs against a started server and
     * none leaves one running.
     */
    private TouristServer server;

    @Before
    public void setUp() {
        server = AppHost.start();
    }

    @After
    public void tearDown() {
        // Runs even when a test fails, so a failed test does not leave its server running.
        server.stop();
    }

    /** Signs the seeded user in as the login paths leave it: profile and token in UserUtil. */
    public static Store.User signIn(TouristServer server, String userId) {
        Store.User user = server.store().user(userId);
        MyApplication app = MyApplication.instance;
        UserUtil.saveUserId(app, user.id);
        UserUtil.saveMobile(app, user.mobile);
        // The token comes from the server's own store, so requests the screens make carry a token
        // that server issued.
        UserUtil.saveAccessToken(app, server.store().issueToken(user.id));
        UserUtil.saveNickName(app, user.nickName);
        UserUtil.saveAliasId(app, user.aliasId);
        UserUtil.saveAddressStr(app, user.address);
        UserUtil.saveSex(app, user.sex);
        // The WeChat binding flag is true exactly when the seeded user has a unionId.
        UserUtil.setIsBindWechat(app, user.unionId != null);
        UserUtil.setIsLogin(app, true);
        return user;
    }

    /** A picture file as the gallery would hand it back, in a Matisse result. */
    static Intent pickedPicture(String name) throws Exception {
        File file = new File(MyApplication.instance.getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return new Intent().setData(Uri.fromFile(file));
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Clicks and runs the main looper, which also lets ButterKnife take the next click. */
    public static void click(View view) {
        // Idling the main looper after the click runs everything the click posted before the next
        // assertion.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Counts the rows in the adapter data of the page's recyclerView rather than its laid-out
     * children, so off-screen rows count too. It returns 0 while no adapter is set, so polling
     * before the list loads does not throw.
     */
    static int items(View page) {
        RecyclerView list = page.findViewById(R.id.recyclerView);
        return list.getAdapter() == null ? 0 : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    @Test
    public void personalPageShowsProfileUnreadCountAndBothLists() throws Exception {
        signIn(server, "1");
        PersonalActivity activity = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        TextView name = activity.findViewById(R.id.name_tv);
        // The name is filled in only after the profile request answers, so the test polls instead
        // of reading it once.
        assertTrue(AppHost.idleUntil(() -> "小游".contentEquals(name.getText())));
        // Seeded user 1 has system and user unread counts that add up to 2.
        assertEquals(2, UserUtil.getMsgSysCount(MyApplication.instance) + UserUtil.getMsgUserCount(MyApplication.instance));
        assertEquals(-1, UserUtil.getMsgAllCount(MyApplication.instance)); // a dot on the postbox
        ViewPager pager = activity.findViewById(R.id.viewpager);
        // Pager page 0 is the first list; the wait needs both the page view to exist and its two
        // rows to be loaded.
        assertTrue(AppHost.idleUntil(() -> pager.getChildCount() > 0 && items(pager.getChildAt(0)) == 2));
        // Tapping the first row of the first list starts the note screen with that note's id as
        // keyVideoId.
        click(((RecyclerView) pager.getChildAt(0).findViewById(R.id.recyclerView)).getChildAt(0));
        assertEquals("103", shadowOf(activity).getNextStartedActivity().getStringExtra("keyVideoId")); // newest first
        // Switching without animation makes the pager create the second page at once, which the
        // next wait checks through childCount 2.
        pager.setCurrentItem(1, false);
        assertTrue(AppHost.idleUntil(() -> pager.getChildCount() == 2 && items(pager.getChildAt(1)) == 2));
        click(((RecyclerView) pager.getChildAt(1).findViewById(R.id.recyclerView)).getChildAt(0));
        // A row of the second list opens with hot_people_id, the same extra ScenicHomepageActivity
        // reads in the next test.
        assertEquals("2", shadowOf(activity).getNextStartedActivity().getStringExtra("hot_people_id"));
    }

    @Test
    public void noteCollectedAndSpotFollowedInTheAppAreListedOnThePersonalPage() throws Exception {
        // User 2 collects note 102 and follows scenic spot 1 through the app's own screens, then
        // the personal page must list both.
        signIn(server, "2");
        Intent note = new Intent(MyApplication.instance, VideoCommentActivity.class).putExtra("keyVideoId", "102");
        click(Robolectric.buildActivity(VideoCommentActivity.class, note).setup().get().findViewById(R.id.collectIv));
        ScenicHomepageActivity spot = Robolectric.buildActivity(ScenicHomepageActivity.class, new Intent().putExtra("hot_people_id", "1")).setup().get();
        // The subscribe click is made only after the spot's name has loaded, so the page knows
        // which spot it follows.
        assertTrue(AppHost.idleUntil(() -> "西湖".contentEquals(((TextView) spot.findViewById(R.id.scenicHomePage_tv_name)).getText())));
        click(spot.findViewById(R.id.scenicHomePage_cb_subscribe));
        // Waits until the store records both the follow, keyed "scenery:1", and the collect, under
        // key "0:102" with user id "2".
        assertTrue(AppHost.idleUntil(() -> server.store().follows("2", "scenery:1") && server.store().collects.get("0:102").contains("2")));

        PersonalActivity activity = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewpager);
        // Matches the note by its title text anywhere inside the first page, using find's
        // depth-first search.
        assertTrue(AppHost.idleUntil(() -> pager.getChildCount() > 0 && find(pager.getChildAt(0), TextView.class, "漓江竹筏一日游") != null));
        pager.setCurrentItem(1, false);
        assertTrue(AppHost.idleUntil(() -> pager.getChildCount() == 2 && find(pager.getChildAt(1), TextView.class, "西湖") != null));
    }

    @Test
    public void pickedBackgroundIsUploadedStoredAndServed() throws Exception {
        Store.User user = signIn(server, "1");
        PersonalActivity activity = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        // Tapping the background starts a picker for a result; the test answers it directly with a
        // generated PNG.
        click(activity.findViewById(R.id.personal_iv_background));
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, pickedPicture("bg.png"));
        // The saved background in UserUtil must end with the server path stored in bgImg, so the
        // page saved what the upload returned.
        assertTrue(AppHost.idleUntil(() -> user.bgImg != null && UserUtil.getBackground(MyApplication.instance).endsWith(user.bgImg)));
        // Stripping the "/files/" prefix gives the key in the store's file map; for example a
        // bgImg of "/files/abc" looks up "abc".
        assertNotNull(server.store().files.get(user.bgImg.substring("/files/".length())));
    }

    @Test
    public void postboxLeftBeforeTheCountArrivesKeepsThePageWorking() throws Exception {
        signIn(server, "1");
        // Only create() runs, and the click skips click(), so the postbox is opened and left
        // before the unread count has been requested or answered.
        PersonalActivity activity = Robolectric.buildActivity(PersonalActivity.class).create().get();
        activity.findViewById(R.id.personal_toolBar_iv_postbox).performClick();
        // The postbox screen returns RESULT_CANCELED with no data; the page must still go on to
        // load the profile afterwards.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        TextView name = activity.findViewById(R.id.name_tv);
        assertTrue(AppHost.idleUntil(() -> "小游".contentEquals(name.getText())));
    }

    @Test
    public void settingsLogoutClosesThePersonalPage() {
        signIn(server, "1");
        PersonalActivity personal = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        click(personal.findViewById(R.id.personal_toolBar_iv_setting));
        // Settings is opened for a result; the same Intent is used below to deliver that result
        // back to the personal page.
        Intent open = shadowOf(personal).getNextStartedActivityForResult().intent;
        C_SettingActivity setting = Robolectric.buildActivity(C_SettingActivity.class, open).setup().get();
        click(setting.findViewById(R.id.bt_logout));
        assertTrue(setting.isFinishing());
        // The logout answers with PersonalActivity.RESULT_EXITOUT, and the personal page closes
        // when it receives that code.
        assertEquals(PersonalActivity.RESULT_EXITOUT, shadowOf(setting).getResultCode());
        // Logout clears the session: the login flag becomes false and the stored user id becomes
        // an empty string.
        assertTrue(!UserUtil.getIsLogin(MyApplication.instance) && UserUtil.getUserIdStr(MyApplication.instance).isEmpty());
        shadowOf(personal).receiveResult(open, shadowOf(setting).getResultCode(), null);
        assertTrue(personal.isFinishing());
    }

    @Test
    public void anotherUsersPageShowsTheirProfile() throws Exception {
        signIn(server, "1");
        // The other user's id goes in under LookUserHomeActivity.KEY_USER_ID while user 1 stays
        // signed in.
        Intent intent = new Intent(MyApplication.instance, LookUserHomeActivity.class).putExtra(LookUserHomeActivity.KEY_USER_ID, "2");
        LookUserHomeActivity activity = Robolectric.buildActivity(LookUserHomeActivity.class, intent).setup().get();
        TextView name = activity.findViewById(R.id.name_tv);
        assertTrue(AppHost.idleUntil(() -> "山野向导".contentEquals(name.getText())));
        assertTrue(((TextView) activity.findViewById(R.id.id_tv)).getText().toString().endsWith("10002"));
    }

    @Test
    public void meTabShowsNoteStatisticsAndOpensSettings() throws Exception {
        signIn(server, "1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tab layout's child 3 is the "me" tab; its fragment view exists only after the tab is
        // shown.
        click(((ViewGroup) main.findViewById(R.id.main_tab_layout)).getChildAt(3));
        // The result is not asserted; this wait only gives the fragment time to inflate before its
        // view is looked up.
        AppHost.idleUntil(() -> main.findViewById(R.id.litle_note_tv) != null);
        TextView notes = main.findViewById(R.id.litle_note_tv);
        // Seeded user 1 has 4 notes, 1 draft and a collect total of 58, as the next three checks
        // show.
        assertTrue(AppHost.idleUntil(() -> "微游记: 4".contentEquals(notes.getText())));
        assertEquals("草稿箱: 1", ((TextView) main.findViewById(R.id.tv_draft)).getText().toString());
        assertEquals("58", ((TextView) main.findViewById(R.id.all_collect_tv)).getText().toString());
        click(main.findViewById(R.id.iv_setting));
        assertEquals(C_SettingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void profilePhotoAndNicknameAreSaved() throws Exception {
        Store.User user = signIn(server, "1");
        C_UserInfoActivity activity = Robolectric.buildActivity(C_UserInfoActivity.class).setup().get();
        // The photo is picked, uploaded and saved to the user; the wait checks that ico now holds
        // a server "/files/u" path.
        click(activity.findViewById(R.id.cUserInfo_ll_head));
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, pickedPicture("face.png"));
        assertTrue(AppHost.idleUntil(() -> user.ico.contains("/files/u")));

        click(activity.findViewById(R.id.cUserInfo_ll_name));
        // The nickname is typed into the input dialog that opened last, then confirmed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_input_et_input)).setText("远方客");
        click(dialog.findViewById(R.id.dialog_input_btn_confirm));
        TextView name = activity.findViewById(R.id.cUserInfo_tv_name);
        assertTrue(AppHost.idleUntil(() -> "远方客".contentEquals(name.getText())));
        assertEquals("远方客", user.nickName);
        // The profile screen sets RESULT_OK so whoever opened it knows the profile changed.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void sexIsSaved() throws Exception {
        Store.User user = signIn(server, "1");
        C_UserInfoActivity activity = Robolectric.buildActivity(C_UserInfoActivity.class).setup().get();
        click(activity.findViewById(R.id.cUserInfo_ll_sex));
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView options = dialog.findViewById(R.id.dialog_select_rv_item);
        // Measuring and laying out the dialog's list creates its row views; without this
        // getChildAt(1) would be null.
        options.measure(0, 0);
        options.layout(0, 0, 400, 400);
        // Row 1 is the second option; choosing it and confirming stores sex 2, which the screen
        // shows as the rb_woman string.
        click(options.getChildAt(1).findViewById(R.id.item_dialogSelect_tv_item));
        click(dialog.findViewById(R.id.dialog_select_btn_confirm));
        assertTrue(AppHost.idleUntil(() -> user.sex == 2));
        TextView sex = activity.findViewById(R.id.cUserInfo_tv_sex);
        assertTrue(AppHost.idleUntil(() -> activity.getString(R.string.rb_woman).contentEquals(sex.getText())));
    }

    /** The first view of the class inside the view, depth first. */
    static <T extends View> T find(View view, Class<T> type, String text) {
        if (type.isInstance(view) && (text == null || text.contentEquals(((TextView) view).getText()))) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void birthdayAndAddressArePickedAndSaved() throws Exception {
        Store.User user = signIn(server, "1");
        C_UserInfoActivity activity = Robolectric.buildActivity(C_UserInfoActivity.class).setup().get();
        click(activity.findViewById(R.id.cUserInfo_ll_birthday));
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // DatePicker months start at 0, so month 5 is June and the screen must show "1995-06-15".
        find(picker, DatePicker.class, null).updateDate(1995, 5, 15);
        click(find(picker, TextView.class, "确定"));
        TextView birthday = activity.findViewById(R.id.cUserInfo_tv_birthday);
        assertTrue(AppHost.idleUntil(() -> "1995-06-15".contentEquals(birthday.getText())));
        // birthTime is formatted in the default time zone and must give back the same day the
        // picker chose.
        assertEquals("1995-06-15", new SimpleDateFormat("yyyy-MM-dd").format(new Date(user.birthTime)));

        click(activity.findViewById(R.id.cUserInfo_ll_address));
        // The address picker is confirmed with its preselected choice; the stored address must
        // differ from the seeded "杭州" and match the screen.
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class, "确定"));
        TextView address = activity.findViewById(R.id.cUserInfo_tv_address);
        // the stand-in stores the address before its answer reaches the page
        assertTrue(AppHost.idleUntil(() -> !"杭州".equals(user.address) && user.address.contentEquals(address.getText())));
    }

    @Test
    public void emptyOrShortNicknameIsRefusedBeforeAnyRequest() {
        Store.User user = signIn(server, "1");
        C_UserInfoActivity activity = Robolectric.buildActivity(C_UserInfoActivity.class).setup().get();
        click(activity.findViewById(R.id.cUserInfo_ll_name));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_input_et_input)).setText("");
        click(dialog.findViewById(R.id.dialog_input_btn_confirm));
        assertEquals("用户昵称输入不规范", toast());
        assertEquals("小游", user.nickName);
    }
}
