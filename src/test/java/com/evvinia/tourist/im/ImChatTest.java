/*
 * Robolectric tests drive the IM chat and contact-list screens against a local TouristServer that
 * is started fresh for each test. Each test first logs any IM session out, then signs user 1 in
 * through UserUtil.saveUserInfoData, which also opens the IM socket. User 2 on another phone is
 * played by posting form requests to the server's /im/login and /im/send paths with OkHttp.
 * Screens are opened through open so that tearDown can end their lifecycles before it logs out of
 * IM and stops the server. Sends and receipts arrive asynchronously, so assertions poll with
 * AppHost.idleUntil instead of checking once.
 */
package com.evvinia.tourist.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evvinia.tourist.AppHost;
import com.evvinia.tourist.MyApplication;
import com.evvinia.tourist.R;
import com.evvinia.tourist.activity.IMChatActivity;
import com.evvinia.tourist.activity.IMContactListActivity;
import com.evvinia.tourist.activity.PersonalActivity;
import com.evvinia.tourist.bean.IMSendMsgBean;
import com.evvinia.tourist.bean.PwdLoginData;
import com.evvinia.tourist.server.Store;
import com.evvinia.tourist.server.TouristServer;
import com.evvinia.tourist.untils.UserUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import net.x52im.mobileimsdk.android.core.LocalDataSender;
import net.x52im.mobileimsdk.android.core.LocalSocketProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** IM through the relay of the backend stand-in: chat, contact list, connection state, unread counters. */
@RunWith(RobolectricTestRunner.class)
public class ImChatTest {
    /**
     * The link-state test stops this server and assigns a new one, so tearDown always stops
     * whichever server is current.
     */
    private TouristServer server;

    @Before
    public void setUp() {
        // Logging out before the server starts means signIn's wait for a socket can only be met by
        // this test's own login.
        LocalDataSender.getInstance().sendLoginout(); // no IM session left over from another test class
        server = AppHost.start();
    }

    /** Screens left started would stay registered on the app-wide EventBus for the next test. */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    /**
     * setup() takes the screen through create, start and resume; the controller is kept so that
     * tearDown can pause, stop and destroy it.
     */
    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        screens.add(controller);
        return controller.get();
    }

    @After
    public void tearDown() {
        // Screens are ended in the order they were opened, before the IM logout and the server
        // stop.
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
        // The logout is repeated here as well as in setUp, so the next test class also starts
        // without an IM session.
        LocalDataSender.getInstance().sendLoginout();
        server.stop();
    }

    /** Signs in as the login paths do (UserUtil.saveUserInfoData), which also logs in to the IM relay. */
    private void signIn(String userId) throws Exception {
        // The store's user record becomes login data: it is turned into a Gson tree, its ico is
        // rewritten, and it is read back as PwdLoginData, so the two classes must share field
        // names.
        Store.User user = server.store().user(userId);
        server.store().issueToken(userId);
        JsonObject json = new Gson().toJsonTree(user).getAsJsonObject();
        json.addProperty("ico", "http://127.0.0.1:" + server.port() + user.ico);
        PwdLoginData data = new Gson().fromJson(json, PwdLoginData.class);
        UserUtil.saveUserInfoData(MyApplication.instance, data);
        // The test fails here if the IM login never produces a local socket within the time that
        // idleUntil allows.
        assertTrue(AppHost.idleUntil(() -> LocalSocketProvider.getInstance().getLocalSocket() != null));
    }

    /** User 2 on another phone: logs in to the relay and sends a chat message to user 1. */
    private void peerSends(String text) throws Exception {
        // The message is built with the same bean the app sends, so the receiving side parses its
        // own format.
        IMSendMsgBean msg = new IMSendMsgBean();
        msg.setMsgContent(text);
        msg.setSendTime(System.currentTimeMillis());
        msg.setFromUserId("2");
        msg.setFromUserName("山野向导");
        msg.setFromUserHeadUrl("");
        msg.setToUserId("1");
        // The tag is the send time plus "-peer", for example 1709510400000-peer; it is also passed
        // as the fp field of /im/send.
        msg.setMsgTag(msg.getSendTime() + "-peer");
        // User 2 logs in to the relay again on each call with its seeded token, and both requests
        // must answer exactly {"code":0}.
        assertEquals("{\"code\":0}", relay("/im/login", "userId", "2", "token", "seed-token-2"));
        // The whole bean is sent as JSON in the content field, from user 2 to user 1.
        assertEquals("{\"code\":0}", relay("/im/send", "from", "2", "to", "1", "content", new Gson().toJson(msg), "fp", msg.getMsgTag()));
    }

    /**
     * keyValues alternates keys and values, so ("userId", "2", "token", "seed-token-2") gives two
     * form fields; an odd count throws at keyValues[i + 1].
     */
    private String relay(String path, String... keyValues) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < keyValues.length; i += 2) {
            form.add(keyValues[i], keyValues[i + 1]);
        }
        Request request = new Request.Builder().url("http://127.0.0.1:" + server.port() + path).post(form.build()).build();
        // try-with-resources closes the response once the body has been read into a string, and a
        // new OkHttpClient is made for each call.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }

    /**
     * Every chat opened through this helper is a chat with user 2, with an empty head URL.
     */
    private IMChatActivity openChat() {
        Intent intent = new Intent(MyApplication.instance, IMChatActivity.class)
                .putExtra(IMChatActivity.IM_CHAT_TO_USER_ID, "2")
                .putExtra(IMChatActivity.IM_CHAT_TO_USER_NAME, "山野向导")
                .putExtra(IMChatActivity.IM_CHAT_TO_USER_HEAD, "");
        return open(IMChatActivity.class, intent);
    }

    /**
     * Rows are counted from the adapter's data list, so the count does not depend on the list
     * having been laid out.
     */
    private static List<?> shown(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    private static void click(View view) {
        view.performClick();
        // Idling the main looper runs the work that the click posted before the caller asserts
        // anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void chatSendsThroughTheRelayReceivesAndKeepsHistory() throws Exception {
        signIn("1");
        IMChatActivity chat = openChat();
        RecyclerView list = chat.findViewById(R.id.imChat_rv_msg);
        ((EditText) chat.findViewById(R.id.imChat_et_editMsg)).setText("好啊，周一见");
        click(chat.findViewById(R.id.imChat_tv_sendMsg));
        // The sent message shows as one row, and the server holds it in user 2's inbox because
        // user 2 has no open connection.
        assertTrue(AppHost.idleUntil(() -> shown(list).size() == 1));
        List<Store.ImMessage> waiting = server.store().imInbox.get("2");
        // The stored content is the bean's JSON, so its text is parsed back out of it.
        assertEquals("好啊，周一见", new Gson().fromJson(waiting.get(0).content, IMSendMsgBean.class).getMsgContent());

        peerSends("带上防晒");
        // The peer's message arrives as the second row, after the one user 1 sent.
        assertTrue(AppHost.idleUntil(() -> shown(list).size() == 2));
        assertEquals("带上防晒", ((IMSendMsgBean) shown(list).get(1)).getMsgContent());
        assertEquals(0, IMUtils.searchToUserBadgeNum("2")); // read while the chat is open

        // A second chat screen loads both messages from local history and does not receive them
        // again from the relay.
        IMChatActivity reopened = openChat();
        RecyclerView history = reopened.findViewById(R.id.imChat_rv_msg);
        assertTrue(AppHost.idleUntil(() -> shown(history).size() == 2));
    }

    @Test
    public void emptyMessageIsRefusedBeforeAnySend() throws Exception {
        signIn("1");
        IMChatActivity chat = openChat();
        ((EditText) chat.findViewById(R.id.imChat_et_editMsg)).setText("   ");
        click(chat.findViewById(R.id.imChat_tv_sendMsg));
        assertEquals("不能发送空白消息", ShadowToast.getTextOfLatestToast());
        // The 200 ms wait gives any send that had started time to reach the server before the
        // inbox is checked for user 2.
        AppHost.idleFor(200);
        assertFalse(server.store().imInbox.containsKey("2"));
    }

    @Test
    public void chatShowsTheLinkStateAndRefusesToSendWhileDown() throws Exception {
        // This screen is opened before any sign-in, so its status line shows the socket_net_error
        // text at once.
        IMChatActivity offline = openChat();
        TextView status = offline.findViewById(R.id.imChat_tv_netStatus);
        assertEquals(offline.getString(R.string.socket_net_error), status.getText().toString());

        signIn("1");
        IMChatActivity chat = openChat();
        TextView state = chat.findViewById(R.id.imChat_tv_netStatus);
        // Once the link is up, the status either hides or empties, and both outcomes are accepted.
        assertTrue(AppHost.idleUntil(() -> state.getVisibility() != View.VISIBLE || state.getText().length() == 0));
        server.stop();
        // Stopping the server drops the IM connection; getText() is a CharSequence, hence
        // contentEquals.
        assertTrue(AppHost.idleUntil(() -> chat.getString(R.string.socket_net_error).contentEquals(state.getText())));
        ((EditText) chat.findViewById(R.id.imChat_et_editMsg)).setText("还在吗");
        // While the link is down, the send is refused with a toast.
        click(chat.findViewById(R.id.imChat_tv_sendMsg));
        assertEquals("当前无网络连接，无法发送。", ShadowToast.getTextOfLatestToast());
        // A fresh server is started and stored in the field, and tearDown then stops it.
        server = AppHost.start();
    }

    @Test
    public void messageToAnUnknownUserIsNotShownAsSent() throws Exception {
        signIn("1");
        // User 99 is unknown to the server, and no name or head extras are given.
        Intent intent = new Intent(MyApplication.instance, IMChatActivity.class).putExtra(IMChatActivity.IM_CHAT_TO_USER_ID, "99");
        IMChatActivity chat = open(IMChatActivity.class, intent);
        EditText edit = chat.findViewById(R.id.imChat_et_editMsg);
        edit.setText("你好");
        click(chat.findViewById(R.id.imChat_tv_sendMsg));
        // After 500 ms, the refused message has no row, its text is still in the input box and
        // LitePal has no record for account 99.
        AppHost.idleFor(500);
        assertTrue(shown(chat.findViewById(R.id.imChat_rv_msg)).isEmpty());
        assertEquals("你好", edit.getText().toString());
        assertEquals(0, LitePal.where("msgOtherAccount = ?", "99").find(IMSendMsgBean.class).size());
    }

    @Test
    public void retryThatFailsAgainKeepsTheFailedMessage() throws Exception {
        signIn("1");
        // A message marked as failed is saved straight into LitePal, as an earlier send to the
        // unknown user 99 would have left it.
        IMSendMsgBean failed = new IMSendMsgBean();
        failed.setMsgContent("你好");
        failed.setSendTime(System.currentTimeMillis());
        failed.setFromUserId("1");
        failed.setToUserId("99");
        failed.setMsgOwnAccount("1");
        failed.setMsgOtherAccount("99");
        failed.setMsgTag(failed.getSendTime() + "-failed");
        failed.setIsError(true);
        failed.save();
        Intent intent = new Intent(MyApplication.instance, IMChatActivity.class).putExtra(IMChatActivity.IM_CHAT_TO_USER_ID, "99");
        RecyclerView list = open(IMChatActivity.class, intent).findViewById(R.id.imChat_rv_msg);
        assertTrue(AppHost.idleUntil(() -> shown(list).size() == 1));
        // Rows exist as child views only after a measure and a layout; measure(0, 0) passes
        // unspecified specs.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        // Tapping the row's fail icon retries the send; because user 99 is still unknown, the
        // retry fails again and must neither add a row nor a second record.
        click(list.getChildAt(0).findViewById(R.id.chat_item_fail));
        AppHost.idleFor(500);
        assertEquals(1, shown(list).size());
        assertEquals(1, LitePal.where("msgOtherAccount = ?", "99").find(IMSendMsgBean.class).size());
    }

    @Test
    public void contactListShowsThePeerWithItsUnreadCountAndOpensTheChat() throws Exception {
        signIn("1");
        // Both messages arrive while no chat is open, so the total unread badge rises to 2.
        peerSends("明天几点出发？");
        peerSends("我在码头等你");
        assertTrue(AppHost.idleUntil(() -> IMUtils.searchMyMsgBadgeNum() == 2));
        PersonalActivity personal = open(PersonalActivity.class, null);
        click(personal.findViewById(R.id.personal_toolBar_iv_IMMessage));
        // The personal page's IM icon starts the contact list for a result, and that intent is
        // used to open it.
        Intent open = shadowOf(personal).getNextStartedActivityForResult().intent;
        IMContactListActivity contacts = open(IMContactListActivity.class, open);
        RecyclerView list = contacts.findViewById(R.id.imContactList_rv_contact);
        assertTrue(AppHost.idleUntil(() -> shown(list).size() == 1));
        // Opening the contact list does not clear the peer's badge, which is still 2.
        assertEquals(2, IMUtils.searchToUserBadgeNum("2"));
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        // The contact row shows the newer of the two messages.
        assertEquals("我在码头等你", ((TextView) list.getChildAt(0).findViewById(R.id.item_imContactList_tv_content)).getText().toString());
        click(list.getChildAt(0));
        Intent chat = shadowOf(contacts).getNextStartedActivity();
        assertEquals("2", chat.getStringExtra(IMChatActivity.IM_CHAT_TO_USER_ID));
        assertEquals("山野向导", chat.getStringExtra(IMChatActivity.IM_CHAT_TO_USER_NAME));
        open(IMChatActivity.class, chat);
        // Opening the chat from the contact row clears all unread messages, so the total badge
        // drops to 0.
        assertEquals(0, IMUtils.searchMyMsgBadgeNum());
    }
}
