/*
 * Robolectric tests drive the message centre against a TouristServer that is started for each
 * test, and they use PersonalPageTest's static signIn, click and toast helpers.
 * openFromPersonalPage reaches the list the way a user does: it opens the personal page, waits for
 * one unread user message, taps the postbox and opens the screen that this starts. It then waits
 * for two rows and lays them out. Tests read, refresh, long-press and delete rows, then check the
 * screens, UserUtil's unread counters and the server's store of messages.
 */
package com.evvinia.tourist.im;

import static com.evvinia.tourist.personal.PersonalPageTest.click;
import static com.evvinia.tourist.personal.PersonalPageTest.signIn;
import static com.evvinia.tourist.personal.PersonalPageTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evvinia.tourist.AppHost;
import com.evvinia.tourist.MyApplication;
import com.evvinia.tourist.R;
import com.evvinia.tourist.activity.MessageActivity;
import com.evvinia.tourist.activity.MessageContentActivity;
import com.evvinia.tourist.activity.PersonalActivity;
import com.evvinia.tourist.activity.VideoPlayerDetailActivity;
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

/** The message centre: list, read (the unread count goes down), open the target, delete. */
@RunWith(RobolectricTestRunner.class)
public class MessageCentreTest {
    private TouristServer server;

    @Before
    public void setUp() {
        server = AppHost.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Counts the adapter's data, so loaded rows are seen even before layout.
     */
    private static int rows(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** The message centre as the personal page's postbox opens it, with its rows laid out. */
    private MessageActivity openFromPersonalPage() throws Exception {
        // No intent is given; the caller must have signed in first, or the count below never
        // reaches 1.
        PersonalActivity personal = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        // Waiting for the user-message count to read 1 ensures the personal page has finished
        // loading before the postbox is tapped.
        assertTrue(AppHost.idleUntil(() -> UserUtil.getMsgUserCount(MyApplication.instance) == 1));
        click(personal.findViewById(R.id.personal_toolBar_iv_postbox));
        // The postbox starts the message centre for a result, and that intent builds the screen
        // under test.
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class, shadowOf(personal).getNextStartedActivityForResult().intent).setup().get();
        RecyclerView list = messages.findViewById(R.id.rv_message);
        assertTrue(AppHost.idleUntil(() -> rows(list) == 2));
        // Exact 480 by 800 specs and a layout create the row views, which the tests then take with
        // getChildAt.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return messages;
    }

    @Test
    public void readingAUserMessageLowersTheCountAndOpensItsTarget() throws Exception {
        signIn(server, "1");
        MessageActivity messages = openFromPersonalPage();
        RecyclerView list = messages.findViewById(R.id.rv_message);
        // Row 0 is expected to hold the newest user message.
        View newest = list.getChildAt(0);
        assertTrue(((TextView) newest.findViewById(R.id.tv_content)).getText().toString().contains("你好，下周一起去漓江吗？"));
        click(newest.findViewById(R.id.rl_message));
        // The tap must set the read flag of the message at index 1 in the server's list, which is
        // checked by polling.
        Store.Message message = server.store().messages.get(1);
        assertTrue(AppHost.idleUntil(() -> message.read));

        Intent open = shadowOf(messages).getNextStartedActivity();
        MessageContentActivity content = Robolectric.buildActivity(MessageContentActivity.class, open).setup().get();
        TextView text = content.findViewById(R.id.tv_content);
        assertEquals("发件人：山野向导", ((TextView) content.findViewById(R.id.send_people_tv)).getText().toString());
        ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class)[0].onClick(text);
        Intent target = shadowOf(content).getNextStartedActivity();
        assertEquals(VideoPlayerDetailActivity.class.getName(), target.getComponent().getClassName());
        assertEquals("102", target.getStringExtra("keyVideoId"));

        // A new personal page reloads the counters: the user count has dropped to 0 while the
        // system count stays at 1.
        PersonalActivity again = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        assertTrue(AppHost.idleUntil(() -> UserUtil.getMsgUserCount(MyApplication.instance) == 0));
        assertEquals(1, UserUtil.getMsgSysCount(MyApplication.instance));
    }

    @Test
    public void readingAnAlreadyReadMessageKeepsTheUnreadCount() throws Exception {
        signIn(server, "1");
        MessageActivity messages = openFromPersonalPage();
        // A message from user 2 that is already read is added to the server's store, and onRefresh
        // reloads the list to three rows.
        Store.Message read = new Store.Message();
        read.id = "4";
        read.senderId = "2";
        read.recipientId = "1";
        read.content = "到码头了";
        read.createTime = 1709510400000L;
        read.read = true;
        server.store().messages.add(read);
        messages.onRefresh();
        RecyclerView list = messages.findViewById(R.id.rv_message);
        assertTrue(AppHost.idleUntil(() -> rows(list) == 3));
        // After the refresh, a layout rebuilds the row views; row 0 must be the added read message
        // for the count to stay at 1.
        list.layout(0, 0, 480, 800);
        click(list.getChildAt(0).findViewById(R.id.rl_message));
        // There is no polling here, because click has already idled the main looper, and a read
        // message must not lower the count below 1.
        assertEquals(1, UserUtil.getMsgUserCount(MyApplication.instance));
    }

    @Test
    public void deletedUserMessageLeavesTheListAndTheServer() throws Exception {
        signIn(server, "1");
        MessageActivity messages = openFromPersonalPage();
        RecyclerView list = messages.findViewById(R.id.rv_message);
        // A long press on the user message opens a confirmation dialog, and its button with this
        // id confirms the delete.
        list.getChildAt(0).findViewById(R.id.rl_message).performLongClick();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message_btn_cancel)); // labelled "确定"
        assertTrue(AppHost.idleUntil(() -> rows(list) == 1));
        // The server's store drops from three messages to two, and the one with id "2" is gone.
        assertEquals(2, server.store().messages.size());
        assertNull(server.store().messages.stream().filter(m -> m.id.equals("2")).findFirst().orElse(null));
    }

    @Test
    public void systemMessageCannotBeDeleted() throws Exception {
        signIn(server, "1");
        MessageActivity messages = openFromPersonalPage();
        RecyclerView list = messages.findViewById(R.id.rv_message);
        // Row 1 is the system message, whose long press only shows a toast and leaves all three
        // messages on the server.
        list.getChildAt(1).findViewById(R.id.rl_message).performLongClick();
        assertEquals("该消息不可删除", toast());
        assertEquals(3, server.store().messages.size());
    }
}
