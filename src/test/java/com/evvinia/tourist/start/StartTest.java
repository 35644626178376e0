/*
 * Robolectric tests of the app's startup, run against an in-process test server that setUp starts
 * with AppHost.start and tearDown stops. Each test builds the welcome or home activity and lets
 * queued work run through the AppHost idle helpers and the paused main looper. It then checks the
 * activity started next, the login state and counts stored on the device, or records on the
 * server. launch() is the shared path: it returns whatever the welcome screen starts once its
 * delay has passed.
 */
package com.evvinia.tourist.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.evvinia.tourist.AppHost;
import com.evvinia.tourist.HomePageActivity;
import com.evvinia.tourist.MyApplication;
import com.evvinia.tourist.R;
import com.evvinia.tourist.activity.CrashActivity;
import com.evvinia.tourist.activity.MyWebviewActivity;
import com.evvinia.tourist.activity.WelcomeActivity;
import com.evvinia.tourist.bean.PwdLoginData;
import com.evvinia.tourist.fragment.HomePageMainFragment;
import com.evvinia.tourist.listener.ExceptionHandlerHelper;
import com.evvinia.tourist.server.Store;
import com.evvinia.tourist.server.TouristServer;
import com.evvinia.tourist.untils.UserLastingUtil;
import com.evvinia.tourist.untils.UserUtil;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** The start: launcher, token check, home screen with the feed, update check, ad tap, crash screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * A fresh server for each test; tests seed and read its store directly.
     */
    private TouristServer server;

    @Before
    public void setUp() {
        server = AppHost.start();
        // Set before any test builds an activity, so the flag is already stored when the screens
        // start.
        UserLastingUtil.savePrivacyIsShow(MyApplication.instance, true);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Builds the welcome screen and gives AppHost 500 ms for its background work. It then advances
     * the main looper's clock so delayed posts run, and returns the first activity started, or
     * null if none was.
     */
    private Intent launch() throws InterruptedException {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        AppHost.idleFor(500);
        // Advances the paused looper's clock by four seconds, running every message posted to run
        // within that window.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        return shadowOf(welcome).getNextStartedActivity();
    }

    @Test
    public void launcherOpensHomeWhoseRecommendTabShowsTheStoredFeed() throws Exception {
        Intent next = launch();
        assertEquals(HomePageActivity.class.getName(), next.getComponent().getClassName());
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class, next).setup().get();
        Store.Note newest = null;
        // Picks the newest non-draft note by createTime; strict greater-than keeps the first one
        // on a tie. If the store holds no non-draft note, newest stays null and the next line
        // throws.
        for (Store.Note note : server.store().notes) {
            if (note.isDraft == 0 && (newest == null || note.createTime > newest.createTime)) newest = note;
        }
        String title = newest.title;
        // The feed loads asynchronously, so this polls until some TextView anywhere in the window
        // shows that title.
        assertTrue(AppHost.idleUntil(() -> hasText(home.getWindow().getDecorView(), title)));
        ViewPager pager = home.findViewById(R.id.view_pager);
        // Asks the adapter for the fragment at the current page; the cast fails if that page holds
        // another fragment type.
        HomePageMainFragment shown = (HomePageMainFragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        assertNotNull(shown);
        assertTrue(hasText(home.findViewById(R.id.tab_layout), home.getString(R.string.recommend)));
    }

    @Test
    public void validTokenKeepsUserSignedInAndStoresCounts() throws Exception {
        Store.User user = server.store().users.get(0);
        String token = server.store().issueToken(user.id);
        // Gives the user an unread system message, so the count fetched at start can rise above
        // zero.
        server.store().addMessage("", user.id, "系统通知");
        // Writes the stored user and the login flag directly, skipping the login screen.
        signIn(user.id, token);
        launch();
        assertTrue(UserUtil.getIsLogin(MyApplication.instance));
        assertTrue(AppHost.idleUntil(() -> UserUtil.getMsgSysCount(MyApplication.instance) > 0));
    }

    @Test
    public void expiredTokenIsClearedAtStart() throws Exception {
        Store.User user = server.store().users.get(0);
        String token = server.store().issueToken(user.id);
        // Expiring the token after issuing it makes the server reject the stored one.
        server.store().expireToken(token);
        signIn(user.id, token);
        launch();
        // The flag is cleared only after the server answers, hence polling rather than a single
        // check.
        assertTrue(AppHost.idleUntil(() -> !UserUtil.getIsLogin(MyApplication.instance)));
    }

    @Test
    public void newerVersionOnServerShowsUpdateDialog() throws Exception {
        server.store().setAppVersion("9.9", "新功能");
        // Built without an intent, so only the server's version setting decides whether the dialog
        // appears.
        ActivityController<HomePageActivity> home = Robolectric.buildActivity(HomePageActivity.class).setup();
        assertTrue(AppHost.idleUntil(() ->
                home.get().getSupportFragmentManager().findFragmentByTag("UpdateDialogFragment") != null));
    }

    @Test
    public void tappingStartPageAdOpensItsPageOnHome() throws Exception {
        // The ad is tapped before the welcome delay ends; that click starts home with the intent
        // checked below.
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        AppHost.idleFor(500);
        welcome.findViewById(R.id.welcome_iv_bg).performClick();
        Intent next = shadowOf(welcome).getNextStartedActivity();
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class, next).setup().get();
        // One second on the main looper lets home act on the intent it was built with.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent web = shadowOf(home).getNextStartedActivity();
        assertEquals(MyWebviewActivity.class.getName(), web.getComponent().getClassName());
        // Only the end of the extra is checked, because the value may carry a prefix before the
        // stored page URL.
        assertTrue(web.getStringExtra("user_url").endsWith(server.store().startPage.url));
    }

    @Test
    public void crashWritesLogUploadedAtNextStartAndOpensCrashScreen() throws Exception {
        // The handler is called directly, so no exception is actually thrown in the test thread.
        ExceptionHandlerHelper.getInstance().onException(new IllegalStateException("boom"));
        Intent crash = shadowOf(MyApplication.instance).getNextStartedActivity();
        assertEquals(CrashActivity.class.getName(), crash.getComponent().getClassName());
        // A non-empty stored file name marks a log that is waiting for upload.
        assertFalse(UserLastingUtil.getHttpErrorFileName(MyApplication.instance).isEmpty());
        // A later home start uploads the log: exactly one reaches the server, then the stored name
        // is cleared.
        Robolectric.buildActivity(HomePageActivity.class).setup();
        assertTrue(AppHost.idleUntil(() -> server.store().errorLogs.size() == 1));
        assertTrue(AppHost.idleUntil(() -> UserLastingUtil.getHttpErrorFileName(MyApplication.instance).isEmpty()));
    }

    private static void signIn(String userId, String token) {
        // Builds the login data from JSON with Gson, so only id and accessToken are set on it.
        PwdLoginData data = new Gson().fromJson("{\"id\":\"" + userId + "\",\"accessToken\":\"" + token + "\"}", PwdLoginData.class);
        UserUtil.saveUserInfoData(MyApplication.instance, data);
        UserUtil.setIsLogin(MyApplication.instance, true);
    }

    /**
     * Depth-first search that stops at the first match. contentEquals compares the TextView's
     * CharSequence, so styled text matches too; a leaf that is not a matching TextView gives
     * false.
     */
    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
