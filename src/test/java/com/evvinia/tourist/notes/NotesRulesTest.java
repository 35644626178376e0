/*
 * Checks that the notes screens refuse bad input, running Robolectric activities against a local
 * server that each test starts and stops. A release button stays disabled for a blank title. A
 * release without a user id stays on screen. Following oneself is refused, while a real follow can
 * be undone. The newest feed leaves a draft out, and an empty reply sends nothing. setUp saves
 * user 1 as logged in before every test. Refusals are proven by waiting and then asserting that
 * the store's note, message or follow data did not change.
 */
package com.evvinia.tourist.notes;

import static com.evvinia.tourist.notes.NotesJobsTest.click;
import static com.evvinia.tourist.notes.NotesJobsTest.logIn;
import static com.evvinia.tourist.notes.NotesJobsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.evvinia.tourist.AppHost;
import com.evvinia.tourist.MyApplication;
import com.evvinia.tourist.R;
import com.evvinia.tourist.activity.MessageReplyActivity;
import com.evvinia.tourist.activity.ReleaseNoteActivity;
import com.evvinia.tourist.activity.TravelCommunityActivity;
import com.evvinia.tourist.activity.UserAllTravelNotesActivity;
import com.evvinia.tourist.server.TouristServer;
import com.evvinia.tourist.untils.UserUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** The rules the notes jobs rest on: what is refused, and in which order the feed comes. */
@RunWith(RobolectricTestRunner.class)
public class NotesRulesTest {
    private TouristServer server;

    @Before
    public void setUp() {
        // AppHost.start returns the server the screens talk to, and its store is what the
        // assertions read afterwards.
        server = AppHost.start();
        // Every test here begins with user id 1 saved and the login flag set; the server-refusal
        // test overwrites the id with an empty one.
        logIn("1");
    }

    @After
    public void tearDown() {
        // @After runs even after a failed test, so the server is stopped whatever the outcome.
        server.stop();
    }

    /**
     * Builds the release screen the way a picked picture opens it: a file in the app cache dir,
     * with its path and an image id passed as extras. setup() then creates, starts and resumes the
     * activity.
     */
    private ReleaseNoteActivity releaseScreen() throws Exception {
        File picture = new File(MyApplication.instance.getCacheDir(), "note.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // Four bytes are written so the path points at an existing, non-empty file;
            // try-with-resources closes the stream before the screen reads it.
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        Intent intent = new Intent(MyApplication.instance, ReleaseNoteActivity.class)
                .putExtra("file_path", picture.getPath()).putExtra("image_id", "t1");
        return Robolectric.buildActivity(ReleaseNoteActivity.class, intent).setup().get();
    }

    @Test
    public void releaseWithoutTitleIsRefusedBeforeAnyRequest() throws Exception {
        ReleaseNoteActivity release = releaseScreen();
        View button = release.findViewById(R.id.bt_release);
        EditText title = release.findViewById(R.id.et_title);
        // The button follows the title as it changes: disabled while empty, enabled for real text,
        // and disabled again for whitespace only, so a title that trims to nothing counts as none.
        assertFalse(button.isEnabled());
        title.setText("珠江夜游");
        assertTrue(button.isEnabled());
        title.setText("  ");
        assertFalse(button.isEnabled());
        try {
            // checkedPerformClick throws on a disabled view, so the catch lets the test go on to
            // prove nothing was sent.
            shadowOf(button).checkedPerformClick();
        } catch (RuntimeException expected) {
            // a disabled button takes no click
        }
        // Idling first gives any request that might have gone out time to reach the server before
        // the store's count is read.
        AppHost.idleFor(300);
        assertEquals(8, server.store().notes.size());
    }

    @Test
    public void releaseRefusedByServerStaysOnTheScreen() throws Exception {
        // An empty saved user id makes the server refuse the release: the screen shows the
        // server's toast, starts no next screen and leaves the store at 8 notes.
        UserUtil.saveUserId(MyApplication.instance, "");
        ReleaseNoteActivity release = releaseScreen();
        ((EditText) release.findViewById(R.id.et_title)).setText("珠江夜游");
        release.findViewById(R.id.bt_release).performClick();
        assertTrue(AppHost.idleUntil(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(shadowOf(release).getNextStartedActivity());
        assertEquals(8, server.store().notes.size());
    }

    @Test
    public void followingOneselfIsRefusedAndAFollowCanBeUndone() throws Exception {
        Intent own = new Intent(MyApplication.instance, UserAllTravelNotesActivity.class).putExtra("hot_people_id", "1");
        UserAllTravelNotesActivity mine = Robolectric.buildActivity(UserAllTravelNotesActivity.class, own).setup().get();
        View root = mine.getWindow().getDecorView();
        // The page loads asynchronously, so the test waits for the user's name to appear before
        // clicking.
        assertTrue(AppHost.idleUntil(() -> texts(root).contains("小游")));
        // User 1 is both the logged-in user and the page owner, so the follow click yields a
        // refusal toast and the button keeps its follow label.
        click(root, "关注");
        assertTrue(AppHost.idleUntil(() -> "不能关注自己".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(texts(root).contains("关注"));

        Intent other = new Intent(MyApplication.instance, UserAllTravelNotesActivity.class).putExtra("hot_people_id", "2");
        UserAllTravelNotesActivity page = Robolectric.buildActivity(UserAllTravelNotesActivity.class, other).setup().get();
        View pageRoot = page.getWindow().getDecorView();
        assertTrue(AppHost.idleUntil(() -> texts(pageRoot).contains("山野向导")));
        // On user 2's page the label flips to the followed text and back, and the store ends with
        // no follow from 1 to 2.
        click(pageRoot, "关注");
        assertTrue(AppHost.idleUntil(() -> texts(pageRoot).contains("已关注")));
        click(pageRoot, "已关注");
        assertTrue(AppHost.idleUntil(() -> !texts(pageRoot).contains("已关注")));
        assertFalse(server.store().follows("1", "2"));
    }

    @Test
    public void newestFeedLeavesDraftsOut() throws Exception {
        TravelCommunityActivity community = Robolectric.buildActivity(TravelCommunityActivity.class).setup().get();
        View root = community.getWindow().getDecorView();
        assertTrue(AppHost.idleUntil(() -> texts(root).contains("黄山云海")));
        // Switching to the newest tab must show a recent note but not the note whose title marks
        // it as a draft.
        click(root, "最新");
        assertTrue(AppHost.idleUntil(() -> texts(root).contains("鼓浪屿小巷慢游")));
        assertFalse(texts(root).contains("洱海骑行（草稿）"));
    }

    @Test
    public void emptyReplyIsNotSent() throws Exception {
        Intent intent = new Intent(MyApplication.instance, MessageReplyActivity.class).putExtra("key_message_target_id", "2");
        MessageReplyActivity reply = Robolectric.buildActivity(MessageReplyActivity.class, intent).setup().get();
        // Send is tapped with the box untouched; the prompt toast is read at once without idling,
        // the message count stays at 3 and the screen stays open.
        reply.findViewById(R.id.iv_send_message).performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        AppHost.idleFor(300);
        assertEquals(3, server.store().messages.size());
        assertFalse(reply.isFinishing());
    }
}
