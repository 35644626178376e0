/*
 * Robolectric tests drive the travel-notes screens, the private-letter chat and the reply screen
 * against a TouristServer that is started for each test with user 1 marked as logged in. The class
 * qualifier gives a tall screen, so more list rows are laid out and reachable. Tests find views by
 * the text they show, using texts, find and click, which walk the view tree depth-first and skip
 * any subtree that is not visible. They move between screens by taking the next started intent
 * from the shadow activity and building the next activity from it, then check what the server's
 * store holds.
 */
package com.evvinia.tourist.notes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.evvinia.tourist.AppHost;
import com.evvinia.tourist.MainActivity;
import com.evvinia.tourist.MyApplication;
import com.evvinia.tourist.R;
import com.evvinia.tourist.activity.ChatSmsActivity;
import com.evvinia.tourist.activity.CitySelectActivity;
import com.evvinia.tourist.activity.MessageReplyActivity;
import com.evvinia.tourist.activity.MicroTravelsDetailActivity;
import com.evvinia.tourist.activity.MyTravelActivity;
import com.evvinia.tourist.activity.ReleaseNoteActivity;
import com.evvinia.tourist.activity.TravelCommunityActivity;
import com.evvinia.tourist.activity.TravelEditorActivity;
import com.evvinia.tourist.activity.TravelNewBuiltActivity;
import com.evvinia.tourist.activity.UserAllTravelNotesActivity;
import com.evvinia.tourist.activity.VideoCommentActivity;
import com.evvinia.tourist.fragment.MeFragment;
import com.evvinia.tourist.fragment.TravelNotesFragment;
import com.evvinia.tourist.server.Store;
import com.evvinia.tourist.server.TouristServer;
import com.evvinia.tourist.untils.UserUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** The travel-notes jobs and the message reply screen, each through its screens and the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class NotesJobsTest {
    /**
     * The network-recovery test replaces this server with a new one, and tearDown stops the
     * current one.
     */
    private TouristServer server;

    @Before
    public void setUp() {
        server = AppHost.start();
        logIn("1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Only the user id and the logged-in flag are saved, with no token; calling it again switches
     * the acting user in the middle of a test.
     */
    static void logIn(String userId) {
        UserUtil.saveUserId(MyApplication.instance, userId);
        UserUtil.setIsLogin(MyApplication.instance, true);
    }

    @Test
    public void notesTabShowsRecommendedNotesAndHotPeople() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // notesTab returns the notes fragment's page, so text searches do not match the same names
        // in the home feed.
        View root = notesTab(main);
        // recommended: the banner notes first, newest first; the hot people are the authors
        assertTrue(AppHost.idleUntil(() -> texts(root).contains("凌晨四点上光明顶，云海翻涌，值得早起。")
                && texts(root).contains("山野向导")));
        // a note opens its detail page
        click(root, "凌晨四点上光明顶，云海翻涌，值得早起。");
        // The note's row starts its detail screen with target_id 103.
        Intent toDetail = shadowOf(main).getNextStartedActivity();
        assertEquals("103", toDetail.getStringExtra("target_id"));
        MicroTravelsDetailActivity detail = Robolectric.buildActivity(MicroTravelsDetailActivity.class, toDetail).setup().get();
        // The detail screen loads its page as HTML data, which the WebView shadow records, so the
        // assertion checks the title and image path in that markup.
        String page = shadowOf((WebView) detail.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data;
        assertTrue(page.contains("黄山云海") && page.contains("/files/note3.png"));
    }

    @Test
    public void communityPageListsNotesAndSearchesThem() throws Exception {
        TravelCommunityActivity community = Robolectric.buildActivity(TravelCommunityActivity.class).setup().get();
        View root = community.getWindow().getDecorView();
        assertTrue(AppHost.idleUntil(() -> texts(root).contains("黄山云海") && texts(root).contains("漓江竹筏一日游")));
        ((EditText) community.findViewById(R.id.search_et)).setText("竹筏");
        // Searching for "竹筏" must drop 黄山云海 and keep the matching note.
        community.findViewById(R.id.search_tv).performClick();
        assertTrue(AppHost.idleUntil(() -> !texts(root).contains("黄山云海") && texts(root).contains("漓江竹筏一日游")));
    }

    /** The notes tab's add button, the template screen, a click on the first template: the editor built from it. */
    private static TravelEditorActivity editorFromFirstTemplate() throws Exception {
        // The chain is add button, template screen, then editor, and each intent's target class is
        // checked before the next screen is built from it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        notesTab(main);
        main.findViewById(R.id.fb_add_notes).performClick();
        Intent toBuilt = shadowOf(main).getNextStartedActivity();
        assertEquals(TravelNewBuiltActivity.class.getName(), toBuilt.getComponent().getClassName());
        TravelNewBuiltActivity built = Robolectric.buildActivity(TravelNewBuiltActivity.class, toBuilt).setup().get();
        RecyclerView templates = built.findViewById(R.id.rv_template);
        // Templates load asynchronously, and at least two laid-out rows are awaited before the
        // first one is clicked.
        assertTrue(AppHost.idleUntil(() -> templates.getChildCount() >= 2));
        templates.getChildAt(0).performClick();
        Intent toEditor = shadowOf(built).getNextStartedActivity();
        assertEquals(TravelEditorActivity.class.getName(), toEditor.getComponent().getClassName());
        return Robolectric.buildActivity(TravelEditorActivity.class, toEditor).setup().get();
    }

    @Test
    public void noteFromTemplateIsSavedAsDraftAndReopensWithItsText() throws Exception {
        TravelEditorActivity editor = editorFromFirstTemplate();
        FrameLayout page = editor.findViewById(R.id.frameLayout);
        // Only the direct children of the editor's frame are searched for the title field.
        firstEditText(page).setText("西湖一日");
        click(editor.getWindow().getDecorView(), "保存");
        assertTrue(AppHost.idleUntil(() -> "保存成功,请在草稿箱查看".equals(ShadowToast.getTextOfLatestToast())));

        MyTravelActivity mine = Robolectric.buildActivity(MyTravelActivity.class).setup().get();
        ((ViewPager) mine.findViewById(R.id.my_travel_viewpager)).setCurrentItem(2);
        RecyclerView drafts = mine.findViewById(R.id.rv_draft);
        assertTrue(AppHost.idleUntil(() -> ((BaseQuickAdapter<?, ?>) drafts.getAdapter()).getData().size() == 1));
        // The draft's image reopens the editor on that draft, and its page is rebuilt
        // asynchronously, hence the wait for an EditText.
        drafts.getChildAt(0).findViewById(R.id.iv_drafts).performClick();
        Intent toDraft = shadowOf(mine).getNextStartedActivity();
        TravelEditorActivity reopened = Robolectric.buildActivity(TravelEditorActivity.class, toDraft).setup().get();
        FrameLayout reopenedPage = reopened.findViewById(R.id.frameLayout);
        assertTrue(AppHost.idleUntil(() -> firstEditText(reopenedPage) != null));
        assertEquals("西湖一日", firstEditText(reopenedPage).getText().toString());
    }

    @Test
    public void pictureCroppedIntoItsFileShowsInTheClickedImageModule() throws Exception {
        TravelEditorActivity editor = editorFromFirstTemplate();
        ImageView module = firstImageView(editor.findViewById(R.id.frameLayout));
        // Clearing the recorded intents makes the next for-result intent the picker started by
        // this click.
        shadowOf(editor).clearNextStartedActivities();
        module.performClick();
        ContentValues picture = new ContentValues();
        picture.put(MediaStore.Images.Media.DISPLAY_NAME, "west-lake.jpg");
        picture.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // A real MediaStore row is inserted so the picker's result carries a content URI that the
        // editor can hand on to the crop step.
        Intent picked = new Intent().setData(editor.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, picture));
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked);
        // the crop screen writes the picture to the file it was given and returns no data
        Intent crop = shadowOf(editor).getNextStartedActivityForResult().intent;
        Uri output = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Bitmap cropped = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        // The 200 by 200 PNG is written to the path of the EXTRA_OUTPUT URI, where the editor
        // reads the crop result from.
        try (FileOutputStream out = new FileOutputStream(output.getPath())) {
            cropped.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The crop result comes back with null data, so the editor must take the picture from the
        // file alone.
        shadowOf(editor).receiveResult(crop, Activity.RESULT_OK, null);
        assertNotNull(module.getDrawable());
    }

    @Test
    public void releasedNoteWithItsCityShowsInFeedAndMyNotes() throws Exception {
        TravelEditorActivity editor = editorFromFirstTemplate();
        click(editor.getWindow().getDecorView(), "发布");
        Intent intent = shadowOf(editor).getNextStartedActivity();
        // The release screen receives the template's image id, t1.
        assertEquals("t1", intent.getStringExtra("image_id"));
        ReleaseNoteActivity release = Robolectric.buildActivity(ReleaseNoteActivity.class, intent).setup().get();
        release.findViewById(R.id.ll_city).performClick();
        Intent toCity = shadowOf(release).getNextStartedActivity();
        CitySelectActivity city = Robolectric.buildActivity(CitySelectActivity.class, toCity).setup().get();
        // The 100 ms wait lets the city list load before 广州市 is clicked.
        AppHost.idleFor(100);
        click(city.getWindow().getDecorView(), "广州市");
        // The chosen city shows in the release screen's city field without any result being
        // delivered to it.
        assertEquals("广州市", ((TextView) release.findViewById(R.id.tv_city)).getText().toString());

        ((EditText) release.findViewById(R.id.et_title)).setText("珠江夜游");
        ((EditText) release.findViewById(R.id.et_share)).setText("坐船看广州塔的灯光秀。");
        release.findViewById(R.id.bt_release).performClick();
        // The release succeeds once the screen starts another activity, which must be
        // MainActivity.
        assertTrue(AppHost.idleUntil(() -> shadowOf(release).peekNextStartedActivity() != null));
        assertEquals(MainActivity.class.getName(), shadowOf(release).getNextStartedActivity().getComponent().getClassName());
        Store.Note note = server.store().notes.get(server.store().notes.size() - 1);
        assertEquals("珠江夜游", note.title);
        assertEquals("广州市", note.sceneryName);
        // note.path has the form /files/name, and with that prefix removed it is the key of the
        // uploaded file, which must not be empty.
        assertTrue(server.store().files.get(note.path.substring("/files/".length())).bytes.length > 0);

        // newest first in the feed, under today's date in my notes
        TravelCommunityActivity community = Robolectric.buildActivity(TravelCommunityActivity.class).setup().get();
        View feed = community.getWindow().getDecorView();
        // The 最新 tab sorts by time, so the new note shows.
        click(feed, "最新");
        assertTrue(AppHost.idleUntil(() -> texts(feed).contains("珠江夜游")));
        MyTravelActivity mine = Robolectric.buildActivity(MyTravelActivity.class).setup().get();
        // My notes list groups notes under a yyyy-MM-dd date in the China locale, and the new
        // note's group uses today's.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        assertTrue(AppHost.idleUntil(() -> texts(mine.getWindow().getDecorView()).contains(today)));
    }

    @Test
    public void favouritesTabListsTheNotesIKeep() throws Exception {
        // Page 1 of the pager is the favourites list.
        MyTravelActivity mine = Robolectric.buildActivity(MyTravelActivity.class).setup().get();
        ((ViewPager) mine.findViewById(R.id.my_travel_viewpager)).setCurrentItem(1);
        View root = mine.getWindow().getDecorView();
        assertTrue(AppHost.idleUntil(() -> texts(root).contains("黄山云海") && texts(root).contains("漓江竹筏一日游")));
    }

    @Test
    public void userPageFromHotPeopleFollowsAndOpensPrivateLetters() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = notesTab(main);
        assertTrue(AppHost.idleUntil(() -> texts(tab).contains("山野向导")));
        click(tab, "山野向导");
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(UserAllTravelNotesActivity.class.getName(), intent.getComponent().getClassName());
        // Clicking a hot person opens their page with hot_people_id 2.
        assertEquals("2", intent.getStringExtra("hot_people_id"));
        UserAllTravelNotesActivity page = Robolectric.buildActivity(UserAllTravelNotesActivity.class, intent).setup().get();
        View root = page.getWindow().getDecorView();
        assertTrue(AppHost.idleUntil(() -> texts(root).contains("天门山玻璃栈道，腿软但风景绝美。")));
        assertTrue(texts(root).contains("从杨堤坐竹筏到兴坪，九马画山和二十元背景都在这段。"));
        click(root, "关注");
        assertTrue(AppHost.idleUntil(() -> texts(root).contains("已关注")));
        // Following is confirmed both by the button text and by the server's follow relation from
        // user 1 to user 2.
        assertTrue(server.store().follows("1", "2"));

        click(root, "私信");
        Intent toChat = shadowOf(page).getNextStartedActivity();
        assertEquals(ChatSmsActivity.class.getName(), toChat.getComponent().getClassName());
        // The private-letter screen receives user 2's avatar URL, which ends with the file path.
        assertTrue(toChat.getStringExtra("key_message_target_icon").endsWith("/files/avatar2.png"));
    }

    @Test
    @Config(qualifiers = "w360dp-h6000dp")
    public void userPageLoadsTheFailedPageOnceTheNetworkIsBack() throws Exception {
        // Ten newer notes push the seeded note with the 杨堤 text onto a second page of user 2's
        // list.
        addTenNewNotesOfUser2();
        Intent intent = new Intent(MyApplication.instance, UserAllTravelNotesActivity.class).putExtra("hot_people_id", "2");
        UserAllTravelNotesActivity page = Robolectric.buildActivity(UserAllTravelNotesActivity.class, intent).setup().get();
        View root = page.getWindow().getDecorView();
        LRecyclerView list = page.findViewById(R.id.list);
        assertTrue(AppHost.idleUntil(() -> texts(root).contains("山野向导")));
        // the list comes to rest with its end in view (a tall screen) while the network is down
        server.stop();
        // An idle scroll state on a tall screen, with the list's end in view, starts loading the
        // next page; with the server down, that load fails with a toast.
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        assertTrue(AppHost.idleUntil(() -> ShadowToast.shownToastCount() > 0));
        server = AppHost.start();
        // The restarted server's store is given the ten notes again, so the page split is the same
        // as before.
        addTenNewNotesOfUser2();
        // A second idle state retries the failed page, which now shows the older note.
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        assertTrue(AppHost.idleUntil(() -> texts(root).contains("从杨堤坐竹筏到兴坪，九马画山和二十元背景都在这段。")));
    }

    @Test
    public void aPageOfAnUnknownUserReportsTheServersRefusal() throws Exception {
        Intent intent = new Intent(MyApplication.instance, UserAllTravelNotesActivity.class).putExtra("hot_people_id", "999");
        Robolectric.buildActivity(UserAllTravelNotesActivity.class, intent).setup();
        // The toast shows the server's refusal text for user 999.
        assertTrue(AppHost.idleUntil(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast())));
    }

    /** Ten notes of user 2, newer than the seeded three, so that user's page has a second page. */
    private void addTenNewNotesOfUser2() {
        // The ids run from 200 to 209 and every createTime is now, so all ten sort ahead of the
        // seeded notes, and they share one image path.
        for (int i = 0; i < 10; i++) {
            Store.Note note = new Store.Note();
            note.id = String.valueOf(200 + i);
            note.userId = "2";
            note.title = "新游记" + i;
            note.path = "/files/note3.png";
            note.createTime = System.currentTimeMillis();
            server.store().notes.add(note);
        }
    }

    @Test
    public void privateLetterShowsInBothUsersConversation() throws Exception {
        Intent toUser2 = new Intent(MyApplication.instance, ChatSmsActivity.class).putExtra("key_message_target_id", "2");
        ChatSmsActivity chat = Robolectric.buildActivity(ChatSmsActivity.class, toUser2).setup().get();
        View root = chat.getWindow().getDecorView();
        assertTrue(AppHost.idleUntil(() -> texts(root).contains("你好，下周一起去漓江吗？")));
        ((EditText) chat.findViewById(R.id.et_content)).setText("好呀，周一见");
        chat.findViewById(R.id.btn_send).performClick();
        // Sending adds the fourth message to the server, at index 3.
        assertTrue(AppHost.idleUntil(() -> server.store().messages.size() == 4));
        assertEquals("好呀，周一见", server.store().messages.get(3).content);

        // Switching to user 2 opens the same conversation from the other side, where both letters
        // must show.
        logIn("2");
        Intent toUser1 = new Intent(MyApplication.instance, ChatSmsActivity.class).putExtra("key_message_target_id", "1");
        ChatSmsActivity other = Robolectric.buildActivity(ChatSmsActivity.class, toUser1).setup().get();
        View otherRoot = other.getWindow().getDecorView();
        assertTrue(AppHost.idleUntil(() -> texts(otherRoot).contains("好呀，周一见")));
        assertTrue(texts(otherRoot).contains("你好，下周一起去漓江吗？"));
    }

    @Test
    public void replyScreenSendsTheLetterToItsSender() throws Exception {
        Intent intent = new Intent(MyApplication.instance, MessageReplyActivity.class).putExtra("key_message_target_id", "2");
        MessageReplyActivity reply = Robolectric.buildActivity(MessageReplyActivity.class, intent).setup().get();
        ((EditText) reply.findViewById(R.id.et_reply)).setText("下周一可以");
        reply.findViewById(R.id.iv_send_message).performClick();
        // The reply screen finishes after a successful send, and the last stored message must go
        // from user 1 to user 2.
        assertTrue(AppHost.idleUntil(reply::isFinishing));
        Store.Message sent = server.store().messages.get(server.store().messages.size() - 1);
        assertEquals("1", sent.senderId);
        assertEquals("2", sent.recipientId);
        assertEquals("下周一可以", sent.content);
    }

    @Test
    public void likeAndCommentMadeInTheAppCountAlikeOnFeedNotesTabAndAuthorsStatistics() throws Exception {
        // user 1 likes and comments on 黄山云海 (103, by user 2): seed-notes.json's 120 likes, 65 collects and 22 comments,
        // plus seed-video.json's 1 like, 2 collects and 3 comments, plus these two
        Intent toComments = new Intent(MyApplication.instance, VideoCommentActivity.class).putExtra("keyVideoId", "103");
        VideoCommentActivity comments = Robolectric.buildActivity(VideoCommentActivity.class, toComments).setup().get();
        assertTrue(AppHost.idleUntil(() -> ((ViewGroup) comments.findViewById(R.id.list_comment)).getChildCount() > 0));
        comments.findViewById(R.id.likeIv).performClick();
        // A like is stored under the key "0:103" as a set of user ids, which must include user 1.
        assertTrue(AppHost.idleUntil(() -> server.store().applauds.get("0:103").contains("1")));
        ((EditText) comments.findViewById(R.id.circlecommentEt)).setText("云海真壮观");
        comments.findViewById(R.id.sendcommentIv).performClick();
        // The new comment brings the server's comment count to five.
        assertTrue(AppHost.idleUntil(() -> server.store().comments.size() == 5));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView feed = main.findViewById(R.id.recyclerView);
        assertTrue(AppHost.idleUntil(() -> feed.getChildCount() > 0)); // the most clicked first: 103
        View video = feed.getChildAt(0);
        // Note 103's like count is 120 + 1 + 1 = 122, its collects 65 + 2 = 67 and its comments 22
        // + 3 + 1 = 26.
        assertEquals(List.of("122", "67", "26"), List.of(text(video, R.id.tv_like), text(video, R.id.playVideo_tv_collect), text(video, R.id.playVideo_tv_commit)));

        View tab = notesTab(main);
        assertTrue(AppHost.idleUntil(() -> texts(tab).contains("凌晨四点上光明顶，云海翻涌，值得早起。")));
        View note = find(tab, "凌晨四点上光明顶，云海翻涌，值得早起。");
        // The search climbs from the matched text to the first ancestor holding the counters; it
        // throws if the climb leaves the view tree first.
        while (note.findViewById(R.id.clicks_num_tv) == null) {
            note = (View) note.getParent();
        }
        assertEquals(List.of("122", "67", "26"), List.of(text(note, R.id.clicks_num_tv), text(note, R.id.collect_num_tv), text(note, R.id.comment_num_tv)));

        // user 2's notes 102, 103 and 106: likes 90 + 122 + 97, collects 41 + 67 + 33, comments 17 + 26 + 19
        logIn("2");
        // Tab 3 is the Me page, which shows user 2's totals: 90 + 122 + 97 = 309, 41 + 67 + 33 =
        // 141 and 17 + 26 + 19 = 62.
        View me = tab(main, 3, MeFragment.class);
        assertTrue(AppHost.idleUntil(() -> text(me, R.id.all_good_tv).equals("309")));
        assertEquals("141", text(me, R.id.all_collect_tv));
        assertEquals("62", text(me, R.id.all_comment_tv));
    }

    // ---- helpers ----

    private static String text(View view, int id) {
        // Reads the text of the view with this id under the given view.
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Opens the main screen's notes tab and gives its page, apart from the home feed that may show the same names. */
    private static View notesTab(MainActivity main) throws InterruptedException {
        return tab(main, 1, TravelNotesFragment.class);
    }

    /** Opens the main screen's tab at index and gives its page, the fragment of the given class. */
    private static View tab(MainActivity main, int index, Class<?> page) throws InterruptedException {
        ((ViewGroup) main.findViewById(R.id.main_tab_layout)).getChildAt(index).performClick();
        // The fragment is found by the tag equal to its class name, and the helper waits until the
        // tab has added it.
        String tag = page.getName();
        assertTrue(AppHost.idleUntil(() -> main.getSupportFragmentManager().findFragmentByTag(tag) != null));
        return main.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    /** The texts of the shown views (hidden pages left out). */
    static List<String> texts(View view) {
        // Texts are listed in depth-first order, parents before their children.
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // Any state other than VISIBLE prunes the whole subtree, so text on hidden pages is not
        // collected.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Clicks the view showing the text, or the nearest parent of it that takes clicks. */
    static void click(View root, String text) {
        // The helper climbs from the text's view to the first ancestor with a click listener, and
        // it stops when the parent is no longer a View.
        View view = find(root, text);
        while (view != null && !view.hasOnClickListeners() && view.getParent() instanceof View) {
            // Rows of an AdapterView have no listeners of their own, so the click goes through
            // performItemClick with the row's position and id.
            if (view.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) view.getParent();
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                return;
            }
            view = (View) view.getParent();
        }
        if (view == null) {
            // When no shown view has the text, the error lists every shown text to help locate the
            // mismatch.
            throw new AssertionError("no view shows " + text + " among " + texts(root));
        }
        // If no ancestor has a listener, the topmost view reached is clicked anyway.
        view.performClick();
    }

    /**
     * Returns the first visible TextView whose whole text equals the given text, in depth-first
     * order; partial matches do not count.
     */
    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Only direct children are checked, and null is returned if none is an EditText.
     */
    private static EditText firstEditText(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof EditText) {
                return (EditText) group.getChildAt(i);
            }
        }
        return null;
    }

    /** The first image module: a picture slot that takes clicks. */
    private static ImageView firstImageView(ViewGroup group) {
        // Image modules are told from other images by having a click listener, and only direct
        // children are checked.
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof ImageView && group.getChildAt(i).hasOnClickListeners()) {
                return (ImageView) group.getChildAt(i);
            }
        }
        return null;
    }
}
