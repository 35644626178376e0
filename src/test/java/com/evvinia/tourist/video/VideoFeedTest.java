/*
 * Checks the video feed on the main screen and the video detail screen against a TouristServer
 * started per test, with user 1 saved as logged in. Each test waits for the feed's RecyclerView to
 * show a page and clicks a button on it. It then checks both the counts on the page and the
 * server's store: applauds, collects and forwards. RxJava's computation scheduler is swapped for a
 * TestScheduler in setUp, so timed steps advance only when a test moves the clock. tearDown resets
 * the plugins before stopping the server. Started activities and results are read and handed back
 * through Robolectric shadows.
 */
package com.evvinia.tourist.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvinia.tourist.AppHost;
import com.evvinia.tourist.MainActivity;
import com.evvinia.tourist.MyApplication;
import com.evvinia.tourist.R;
import com.evvinia.tourist.activity.CommodityDetailActivity;
import com.evvinia.tourist.activity.VideoCommentActivity;
import com.evvinia.tourist.activity.VideoPlayerDetailActivity;
import com.evvinia.tourist.correcting.C_LoginActivity;
import com.evvinia.tourist.server.TouristServer;
import com.evvinia.tourist.untils.UserUtil;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** The video feed on MainActivity's first page, its buttons, and VideoPlayerDetailActivity. */
@RunWith(RobolectricTestRunner.class)
public class VideoFeedTest {
    private TouristServer server;
    /**
     * A virtual clock for every computation-scheduler timer; time moves only through
     * advanceTimeBy.
     */
    private final TestScheduler timers = new TestScheduler();

    @Before
    public void setUp() {
        server = AppHost.start();
        // Must run before any activity is built, so that the screens' timers pick up the test
        // scheduler.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> timers);
        // User id 1 and the login flag make likes and collects go out as user 1, the id the store
        // entries are checked for.
        UserUtil.saveUserId(MyApplication.instance, "1");
        UserUtil.setIsLogin(MyApplication.instance, true);
    }

    @After
    public void tearDown() {
        // Restores RxJava's own schedulers so the hook does not leak into later tests.
        RxJavaPlugins.reset();
        server.stop();
    }

    /** Opens the main screen and waits for the first video page of the feed (the most clicked one). */
    private View firstPage(Activity main) throws InterruptedException {
        RecyclerView list = main.findViewById(R.id.recyclerView);
        // Pages exist only once the feed answer is bound, so this waits for the first child.
        assertTrue(AppHost.idleUntil(() -> list.getChildCount() > 0));
        return list.getChildAt(0);
    }

    /**
     * Reads the text of the TextView with the given id on a page; a view of another type there
     * would fail the cast.
     */
    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void feedPlaysFirstVideoAndPushesItsLine() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View page = firstPage(main);
        assertEquals("黄山", text(page, R.id.playVideo_tv_sName));
        assertEquals("黄山云海", text(page, R.id.playVideo_tv_content));
        assertEquals("121", text(page, R.id.tv_like));
        assertEquals("25", text(page, R.id.playVideo_tv_commit));
        // The first page starts playing at once, without a tap.
        assertEquals(GSYBaseVideoPlayer.CURRENT_STATE_PLAYING, ((MyGSYVideoPlayer) page.findViewById(R.id.video_player)).getCurrentState());

        // After three seconds on the page the line pushed with the video shows; a tap opens it.
        View commodity = page.findViewById(R.id.playVideo_ll_commodity);
        // The commodity line starts hidden and needs the timer to show.
        assertEquals(View.GONE, commodity.getVisibility());
        // Moving the virtual clock 3 seconds fires the delay, and idleUntil then lets the posted
        // view change run.
        timers.advanceTimeBy(3, TimeUnit.SECONDS);
        assertTrue(AppHost.idleUntil(() -> commodity.getVisibility() == View.VISIBLE));
        assertEquals("黄山两日游", text(page, R.id.playVideo_tv_commodityInfo));
        commodity.performClick();
        Intent line = shadowOf(main).getNextStartedActivity();
        assertEquals(CommodityDetailActivity.class.getName(), line.getComponent().getClassName());
        // The intent carries the commodity id L2 under keyCommodityId.
        assertEquals("L2", line.getStringExtra("keyCommodityId"));
    }

    @Test
    public void newerVersionOnTheServerIsOffered() throws Exception {
        // Version 9.0 on the server makes the main screen show UpdateDialogFragment, which is
        // found by its tag.
        server.store().setAppVersion("9.0", "全新视频首页");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(AppHost.idleUntil(() -> main.getSupportFragmentManager().findFragmentByTag("UpdateDialogFragment") != null));
    }

    @Test
    public void likingTwiceTakesTheLikeBack() throws Exception {
        View page = firstPage(Robolectric.buildActivity(MainActivity.class).setup().get());
        // The first tap adds user 1 to the applauds under key 0:103 and raises 121 to 122. The
        // second tap removes the user and lowers the count back.
        page.findViewById(R.id.like_btn).performClick();
        assertTrue(AppHost.idleUntil(() -> text(page, R.id.tv_like).equals("122")));
        assertTrue(server.store().applauds.get("0:103").contains("1"));

        page.findViewById(R.id.like_btn).performClick();
        assertTrue(AppHost.idleUntil(() -> text(page, R.id.tv_like).equals("121")));
        assertFalse(server.store().applauds.get("0:103").contains("1"));
    }

    @Test
    public void collectIsStoredAndCounted() throws Exception {
        // Removing user 1 first makes the tap a collect rather than an uncollect.
        server.store().collects.get("0:103").remove("1"); // kept by user 1 in the seed
        View page = firstPage(Robolectric.buildActivity(MainActivity.class).setup().get());
        page.findViewById(R.id.playVideo_btn_collect).performClick();
        // The shown count goes up once the server accepts the collect.
        assertTrue(AppHost.idleUntil(() -> text(page, R.id.playVideo_tv_collect).equals("67")));
        assertTrue(server.store().collects.get("0:103").contains("1"));
    }

    @Test
    public void shareIsCountedOnlyWhenTheShareAppTakesIt() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View page = firstPage(main);
        // With checkActivities on, starting an intent that no activity resolves fails, and the
        // share path turns that into a toast.
        shadowOf(MyApplication.instance).checkActivities(true);

        page.findViewById(R.id.iv_share).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // A tap on 微信好友 without WeChat shows 未安装微信 and sends no forward.
        clickText(sheet.getWindow().getDecorView(), "微信好友");
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
        // Gives any forward that was wrongly sent time to land before the count of 5 is checked.
        AppHost.idleFor(200);
        assertEquals(5, (int) server.store().forwards.get("103"));

        // With WeChat on the device the share goes out and is counted.
        ComponentName wx = new ComponentName("com.tencent.mm", "com.tencent.mm.ShareActivity");
        // Registers an activity in the WeChat package that takes text/plain ACTION_SEND, so the
        // share intent now resolves.
        shadowOf(MyApplication.instance.getPackageManager()).addActivityIfNotPresent(wx);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("text/plain");
        shadowOf(MyApplication.instance.getPackageManager()).addIntentFilterForActivity(wx, filter);
        // The sheet from the first tap is reused for the second attempt.
        clickText(sheet.getWindow().getDecorView(), "微信好友");
        Intent shared = shadowOf(main).getNextStartedActivity();
        assertEquals("com.tencent.mm", shared.getPackage());
        // The shared text holds the video's share link with id 103.
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).contains("/web/video_share.html?id=103"));
        // The page shows 6 at once, while the server's count reaches 6 only after the request
        // completes, hence the wait.
        assertEquals("6", text(page, R.id.playVideo_tv_share));
        assertTrue(AppHost.idleUntil(() -> server.store().forwards.get("103") == 6));
    }

    @Test
    public void commentIconOpensCommentsAndTheirChangeComesBack() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        View page = firstPage(main);
        page.findViewById(R.id.iv_commit).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoCommentActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("103", open.getStringExtra("keyVideoId"));
        assertEquals("黄山", open.getStringExtra("keyScenicName"));

        // Pausing and stopping first puts the main screen where it would be behind the comments
        // screen when the result comes.
        controller.pause().stop();
        // Even a cancelled result carries keyCommentChangeNum; 25 comments plus 2 gives 27.
        shadowOf(main).receiveResult(open, Activity.RESULT_CANCELED, new Intent().putExtra("keyCommentChangeNum", 2));
        controller.restart().resume();
        main.getWindow().getDecorView().requestLayout(); // a device lays the window out again when it shows
        assertTrue(AppHost.idleUntil(() -> text(page, R.id.playVideo_tv_commit).equals("27")));
    }

    @Test
    public void signedOutLikeOpensLoginAndSendsNothing() throws Exception {
        // Signed out before the screen is built, so the page is bound for a guest.
        UserUtil.setIsLogin(MyApplication.instance, false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View page = firstPage(main);
        String likes = text(page, R.id.tv_like);
        page.findViewById(R.id.like_btn).performClick();
        assertEquals(C_LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Waits so that a like sent anyway would show before the count is compared.
        AppHost.idleFor(200);
        assertEquals(likes, text(page, R.id.tv_like));
        assertFalse(server.store().applauds.get("0:103").contains("1"));
    }

    @Test
    public void detailScreenPlaysTheVideoAndOpensTheLinkedComment() throws Exception {
        // keyOpenShowComment asks the detail screen to open the comments screen for comment 4 by
        // itself.
        Intent intent = new Intent(MyApplication.instance, VideoPlayerDetailActivity.class)
                .putExtra("keyVideoId", "102").putExtra("keyOpenShowComment", true).putExtra("keyCommentId", "4");
        VideoPlayerDetailActivity detail = Robolectric.buildActivity(VideoPlayerDetailActivity.class, intent).setup().get();
        RecyclerView list = detail.findViewById(R.id.videoDetail_rv);
        assertTrue(AppHost.idleUntil(() -> list.getChildCount() > 0));
        View page = list.getChildAt(0);
        assertEquals("桂林漓江", text(page, R.id.playVideo_tv_sName));
        assertEquals("90", text(page, R.id.tv_like));
        MyGSYVideoPlayer player = page.findViewById(R.id.video_player);
        assertEquals(GSYBaseVideoPlayer.CURRENT_STATE_PLAYING, player.getCurrentState());
        // The play URL is the file path the server gives for video 102.
        assertTrue(player.getPlayUrl().endsWith("/files/note2.png"));

        // No tap is needed here, because the detail screen started the comments screen on its own.
        Intent comments = shadowOf(detail).getNextStartedActivity();
        assertEquals(VideoCommentActivity.class.getName(), comments.getComponent().getClassName());
        assertEquals("102", comments.getStringExtra("keyVideoId"));
        assertEquals("4", comments.getStringExtra("keyCommentId"));
    }

    @Test
    public void detailOfAMissingVideoShowsTheServersMessage() throws Exception {
        // Video 108 is not in the store, so the server answers with an error message that the
        // screen toasts.
        Intent intent = new Intent(MyApplication.instance, VideoPlayerDetailActivity.class).putExtra("keyVideoId", "108");
        Robolectric.buildActivity(VideoPlayerDetailActivity.class, intent).setup();
        assertTrue(AppHost.idleUntil(() -> "视频不存在或已删除".equals(ShadowToast.getTextOfLatestToast())));
    }

    /**
     * Clicks every TextView in the tree whose text equals text. The children of a match are not
     * searched.
     */
    private static void clickText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                clickText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
