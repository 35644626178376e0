/*
 * Robolectric tests for the comment screen of video 103, run against a TouristServer started for
 * each test with user 1 signed in. setUp opens the screen and waits until a known comment row is
 * laid out. Tests then find rows by the start of their text, tap them, press them long and use
 * their menus. They check both the visible list and the server Store's comments, applauds,
 * collects, reports and blocked sets. Rows are found only among the list's laid-out children,
 * which is why the class asks for a tall screen.
 */
package com.evvinia.tourist.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evvinia.tourist.AppHost;
import com.evvinia.tourist.MyApplication;
import com.evvinia.tourist.R;
import com.evvinia.tourist.activity.IMChatActivity;
import com.evvinia.tourist.activity.VideoCommentActivity;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;

/** The comments of a video (103, whose seeded comments are 1 by user 2 with reply 2 by user 1, and 3 by user 1). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp") // a tall screen, so the list lays out every comment
public class VideoCommentTest {
    /**
     * Replaced when the paging test restarts the server, so tearDown stops the latest instance.
     */
    private TouristServer server;
    /**
     * The screen opened in setUp, used by every test except the linked-comment one.
     */
    private VideoCommentActivity screen;

    @Before
    public void setUp() throws Exception {
        server = AppHost.start();
        // User 1 wrote comment 3 and the reply 2, so comment 3 counts as the user's own and
        // comment 1 as another user's.
        UserUtil.saveUserId(MyApplication.instance, "1");
        UserUtil.setIsLogin(MyApplication.instance, true);
        screen = open();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private VideoCommentActivity open() throws InterruptedException {
        // Video id plus the scenic name and address extras the screen is opened with.
        Intent intent = new Intent(MyApplication.instance, VideoCommentActivity.class)
                .putExtra("keyVideoId", "103").putExtra("keyScenicName", "黄山").putExtra("keyScenicAddress", "黄山");
        VideoCommentActivity activity = Robolectric.buildActivity(VideoCommentActivity.class, intent).setup().get();
        // Comments arrive asynchronously, so the screen is not returned until comment 3's row
        // exists.
        assertTrue(AppHost.idleUntil(() -> row(activity, "第二次来黄山") != null));
        return activity;
    }

    /** The list row of the top-level comment whose text starts with the given words, or null. */
    private static View row(VideoCommentActivity activity, String words) {
        // Only the children attached to the list are checked, not the adapter data, so a comment
        // scrolled out of view also gives null. Tests use null to show that a comment has gone.
        ViewGroup list = activity.findViewById(R.id.list_comment);
        for (int i = 0; i < list.getChildCount(); i++) {
            View content = list.getChildAt(i).findViewById(R.id.mutualCommentItems_tv_content);
            // A row without the content view, if there is one, is skipped rather than causing a
            // NullPointerException.
            if (content != null && texts(content).startsWith(words)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Joins the text of every TextView under the view, depth-first, with no separator. A TextView
     * gives only its own text.
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    /**
     * A linear search by id over the store's comments. It returns null once the comment has been
     * deleted.
     */
    private Store.Comment stored(String id) {
        for (Store.Comment c : server.store().comments) {
            if (c.id.equals(id)) {
                return c;
            }
        }
        return null;
    }

    /** Long-presses the comment and returns its menu. */
    private View menu(String words) {
        // The long-press menu is the latest dialog. Asserting that it is showing makes sure an
        // older dialog is not used by mistake.
        row(screen, words).findViewById(R.id.mutualCommentItems_tv_content).performLongClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog.getWindow().getDecorView();
    }

    @Test
    public void commentsAreListedNewestFirstWithTheirReplies() {
        ViewGroup list = screen.findViewById(R.id.list_comment);
        String all = texts(list);
        // Comment 3 is newer, so it comes before comment 1 in the joined text.
        assertTrue(all.indexOf("第二次来黄山") < all.indexOf("云海太美了"));
        // The reply to comment 1 is shown inside comment 1's own reply list.
        assertTrue(texts(row(screen, "云海太美了").findViewById(R.id.commentList)).contains("下次一起去"));
        assertEquals("1", ((CheckBox) row(screen, "云海太美了").findViewById(R.id.mutualCommentItems_cb_like)).getText().toString());
    }

    @Test
    public void commentLinkedFromAMessageIsShownGreyOnTop() throws Exception {
        Intent intent = new Intent(MyApplication.instance, VideoCommentActivity.class)
                .putExtra("keyVideoId", "103").putExtra("keyCommentId", "2");
        VideoCommentActivity linked = Robolectric.buildActivity(VideoCommentActivity.class, intent).setup().get();
        // both first loads have answered: the linked comment on top and the page that holds it too
        assertTrue(AppHost.idleUntil(() -> row(linked, "第二次来黄山") != null
                && texts(linked.findViewById(R.id.list_comment)).split("云海太美了", -1).length > 2));
        String all = texts(linked.findViewById(R.id.list_comment));
        assertTrue(all.indexOf("云海太美了") < all.indexOf("第二次来黄山"));
        // The linked row is marked with a grey_100 background.
        assertEquals(ContextCompat.getColor(linked, R.color.grey_100),
                ((ColorDrawable) row(linked, "云海太美了").getBackground()).getColor());
    }

    @Test
    public void postedCommentIsStoredListedFirstAndCountedForTheFeed() throws Exception {
        ((EditText) screen.findViewById(R.id.circlecommentEt)).setText("光明顶的日落也很好看");
        screen.findViewById(R.id.sendcommentIv).performClick();
        assertTrue(AppHost.idleUntil(() -> row(screen, "光明顶的日落") != null));
        // A new comment is appended to the store, so the last entry is the one just posted.
        Store.Comment posted = server.store().comments.get(server.store().comments.size() - 1);
        assertEquals("光明顶的日落也很好看", posted.content);
        assertEquals("1", posted.userId);
        assertEquals("103", posted.targetId);

        screen.finish();
        // Finishing returns the count of comments added, here 1, for the video feed.
        assertEquals(1, shadowOf(screen).getResultIntent().getIntExtra("keyCommentChangeNum", 0));
    }

    @Test
    public void emptyCommentIsRefusedBeforeAnyRequest() throws Exception {
        ((EditText) screen.findViewById(R.id.circlecommentEt)).setText("   ");
        screen.findViewById(R.id.sendcommentIv).performClick();
        // The toast is already there without idling, so the check happens on the device.
        assertEquals("评论不能为空", ShadowToast.getTextOfLatestToast());
        AppHost.idleFor(300);
        // The store still has its four seeded comments, so no request went out.
        assertEquals(4, server.store().comments.size());
    }

    @Test
    public void replyToAnotherUsersCommentGoesUnderIt() throws Exception {
        // Tapping another user's comment opens the reply bar instead of the menu.
        row(screen, "云海太美了").findViewById(R.id.mutualCommentItems_tv_content).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.editTextBodyLl).getVisibility());
        ((EditText) screen.findViewById(R.id.circleEt)).setText("几点开始排队的？");
        screen.findViewById(R.id.sendIv).performClick();
        assertTrue(AppHost.idleUntil(() -> texts(row(screen, "云海太美了").findViewById(R.id.commentList)).contains("几点开始排队的？")));
        Store.Comment reply = server.store().comments.get(server.store().comments.size() - 1);
        // The reply is stored under comment 1.
        assertEquals("1", reply.parentId);
        assertEquals("几点开始排队的？", reply.content);
    }

    @Test
    public void likeOfACommentIsStored() throws Exception {
        CheckBox like = row(screen, "第二次来黄山").findViewById(R.id.mutualCommentItems_cb_like);
        like.performClick();
        // getOrDefault avoids a NullPointerException while no applaud set exists yet for the key
        // that ends with comment id 3.
        assertTrue(AppHost.idleUntil(() -> server.store().applauds.getOrDefault("2:3", new HashSet<>()).contains("1")));
        // The like count of comment 3 becomes 1.
        assertEquals("1", like.getText().toString());
    }

    @Test
    public void ownCommentIsDeletedFromListAndServer() throws Exception {
        View menu = menu("第二次来黄山");
        // On the user's own comment the menu hides the report option.
        assertEquals(View.GONE, menu.findViewById(R.id.complaintTv).getVisibility());
        menu.findViewById(R.id.deleteTv).performClick();
        assertTrue(AppHost.idleUntil(() -> row(screen, "第二次来黄山") == null));
        assertNull(stored("3"));
    }

    @Test
    public void reportIsStoredOnceAndRefusedTheSecondTime() throws Exception {
        View menu = menu("云海太美了");
        // On another user's comment the menu hides the delete option.
        assertEquals(View.GONE, menu.findViewById(R.id.deleteTv).getVisibility());
        menu.findViewById(R.id.complaintTv).performClick();
        assertTrue(AppHost.idleUntil(() -> "举报成功，我们会尽快处理".equals(ShadowToast.getTextOfLatestToast())));
        Store.Report report = server.store().reports.get(0);
        assertEquals("1", report.targetId);
        // The report names the comment and its author, user 2.
        assertEquals("2", report.coverUid);

        // The menu is opened again, because the first tap used up the previous dialog.
        menu("云海太美了").findViewById(R.id.complaintTv).performClick();
        assertTrue(AppHost.idleUntil(() -> "您已举报过该内容".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(1, server.store().reports.size());
    }

    @Test
    public void blockedAuthorsCommentsAreNoLongerListed() throws Exception {
        menu("云海太美了").findViewById(R.id.pullBlackTv).performClick();
        assertTrue(AppHost.idleUntil(() -> row(screen, "云海太美了") == null));
        // The blocked set of user 1 now holds user 2.
        assertTrue(server.store().blocked.get("1").contains("2"));
        // Opened again, the list comes from the server without them.
        VideoCommentActivity again = open();
        assertNull(row(again, "云海太美了"));
    }

    @Test
    public void sendMessageOpensTheChatWithTheAuthor() {
        menu("云海太美了").findViewById(R.id.sendMsgTv).performClick();
        // The chat is opened with the comment author's id and name as extras.
        Intent chat = shadowOf(screen).getNextStartedActivity();
        assertEquals(IMChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("2", chat.getStringExtra("imChatToUserId"));
        assertEquals("山野向导", chat.getStringExtra("imChatToUserName"));
    }

    @Test
    public void videoIsLikedAndUncollectedFromTheCommentBar() throws Exception {
        screen.findViewById(R.id.likeIv).performClick();
        assertTrue(AppHost.idleUntil(() -> icon(R.id.likeIv) == R.drawable.icon_dz_p));
        // The comment that follows the click notes that the seed already has this video kept by
        // user 1, so this click removes it.
        screen.findViewById(R.id.collectIv).performClick(); // kept by user 1 in the seed
        assertTrue(AppHost.idleUntil(() -> icon(R.id.collectIv) == R.drawable.icon_sc_n));
        assertTrue(server.store().applauds.get("0:103").contains("1"));
        // The sets ending in video id 103 record the like and the removed keep for user 1.
        assertFalse(server.store().collects.get("0:103").contains("1"));
    }

    @Test
    @Config(qualifiers = "h2400dp") // the first page fits on the screen
    public void pageThatFailedToLoadIsLoadedOnTheNextSwipe() throws Exception {
        addOlderComments(5); // 7 comments: six on the first page, the oldest on the second
        VideoCommentActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.list_comment);
        // The number of items after the first page, used as the base for the count after the
        // retry.
        int firstPage = list.getAdapter().getItemCount();
        server.stop();
        // The page request fails while the server is down, and the toast shows that it finished.
        swipe(list); // while offline
        assertTrue(AppHost.idleUntil(() -> ShadowToast.shownToastCount() > 0));
        server = AppHost.start();
        // The new server's store lacks the added comments, so they are added again before the
        // retry.
        addOlderComments(5);
        swipe(list);
        // The second swipe loads the one oldest comment, so the count grows by exactly one.
        assertTrue(AppHost.idleUntil(() -> list.getAdapter().getItemCount() == firstPage + 1));
    }

    /** A swipe on the list, which shows its end, comes to rest. */
    private static void swipe(RecyclerView list) {
        // Only reports the idle scroll state to the list's listeners; nothing actually scrolls.
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
    }

    private void addOlderComments(int count) {
        for (int i = 0; i < count; i++) {
            Store.Comment comment = new Store.Comment();
            comment.id = "old" + i;
            comment.targetId = "103";
            comment.userId = "2";
            comment.content = "老评论" + i;
            // Each comment is one millisecond older than the one before, so the order is fixed.
            comment.createTime = 1709420000000L - i;
            server.store().comments.add(comment);
        }
    }

    private int icon(int id) {
        // Compares icons by the drawable resource they were created from, since the drawables
        // themselves are not equal.
        return shadowOf(((ImageView) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
    }
}
