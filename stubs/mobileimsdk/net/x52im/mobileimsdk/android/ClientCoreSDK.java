// Replacement for the MobileIMSDK client (stubs/mobileimsdk): only the members this app calls; talks to the project's IM relay over HTTP with OkHttp 3.12 instead of a socket.
package net.x52im.mobileimsdk.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import net.x52im.mobileimsdk.android.conf.ConfigEntity;
import net.x52im.mobileimsdk.android.event.ChatBaseEvent;
import net.x52im.mobileimsdk.android.event.ChatMessageEvent;
import net.x52im.mobileimsdk.android.event.MessageQoSEvent;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.netty.channel.Channel;
import io.netty.channel.embedded.EmbeddedChannel;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/*
 * IM relay protocol (what the backend stand-in implements). Every call is an HTTP POST with
 * form fields to http://ConfigEntity.serverIP:ConfigEntity.serverPort + path:
 *   /im/login  userId, token            -> {"code":0}  0 = logged in, any other code = refused
 *   /im/send   from, to, content, fp     -> {"code":0}  0 = stored for user "to"
 *   /im/poll   userId                   -> [{"fp":"..","from":"..","content":"..","typeu":0}, ...]
 *              the messages waiting for userId, oldest first; each is answered once and then
 *              dropped. The server may hold the request while nothing waits (at most 20 s).
 * After a login answered 0 the client polls again about every second; each message goes to
 * ChatMessageEvent.onRecieveMessage(fp, from, content, typeu) on the main thread. A failed poll
 * reports ChatBaseEvent.onLinkClose(-1); the next good poll reports onLoginResponse(0).
 * Codes as in MobileIMSDK: 0 = success, 1 = not logged in, 3 = send failed, 203 = init not called.
 */
public class ClientCoreSDK {

    public static final int CODE_OK = 0;
    public static final int CODE_NO_LOGIN = 1;
    public static final int CODE_SEND_FAILED = 3;
    public static final int CODE_NOT_INITIALED = 203;

    private static final ClientCoreSDK INSTANCE = new ClientCoreSDK();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();
    private OkHttpClient http;
    private Context context;
    private ChatBaseEvent chatBaseEvent;
    private ChatMessageEvent chatMessageEvent;
    private MessageQoSEvent messageQoSEvent;
    private volatile String currentLoginUserId;
    private volatile String currentLoginToken;
    private volatile Thread pollThread;
    private Channel channel;

    public static ClientCoreSDK getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (http == null) {
            http = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
        }
    }

    public boolean isInitialed() {
        return context != null;
    }

    /** Stops polling and forgets the logged-in user. */
    public void release() {
        pollThread = null;
        currentLoginUserId = null;
        currentLoginToken = null;
        setConnected(false);
    }

    public String getCurrentLoginUserId() {
        return currentLoginUserId;
    }

    public String getCurrentLoginToken() {
        return currentLoginToken;
    }

    public ChatBaseEvent getChatBaseEvent() {
        return chatBaseEvent;
    }

    public void setChatBaseEvent(ChatBaseEvent chatBaseEvent) {
        this.chatBaseEvent = chatBaseEvent;
    }

    public ChatMessageEvent getChatMessageEvent() {
        return chatMessageEvent;
    }

    public void setChatMessageEvent(ChatMessageEvent chatMessageEvent) {
        this.chatMessageEvent = chatMessageEvent;
    }

    public MessageQoSEvent getMessageQoSEvent() {
        return messageQoSEvent;
    }

    /**
     * Stored only: this stub never calls messagesLost or messagesBeReceived, unlike MobileIMSDK,
     * which reports lost and acknowledged messages through it.
     */
    public void setMessageQoSEvent(MessageQoSEvent messageQoSEvent) {
        this.messageQoSEvent = messageQoSEvent;
    }

    /** The connected link as a channel, or null while not logged in or the relay is unreachable. */
    public synchronized Channel getChannel() {
        return channel;
    }

    private synchronized boolean setConnected(boolean connected) {
        boolean was = channel != null;
        if (connected && channel == null) {
            // An in-memory netty EmbeddedChannel that carries no traffic, unlike the socket
            // channel of MobileIMSDK; it only marks the link as up.
            channel = new EmbeddedChannel();
        } else if (!connected && channel != null) {
            channel.close();
            channel = null;
        }
        return was;
    }

    /** Posts the form to the relay and returns the body; throws when the relay answers no 2xx. */
    public String post(String path, String... keyValues) throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            form.add(keyValues[i], keyValues[i + 1] == null ? "" : keyValues[i + 1]);
        }
        Request request = new Request.Builder()
                .url("http://" + ConfigEntity.serverIP + ":" + ConfigEntity.serverPort + path)
                .post(form.build())
                .build();
        try (Response response = http.newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("IM relay answered " + response.code() + " to " + path);
            }
            return response.body().string();
        }
    }

    /** Posts the form and reads the "code" of the answer. */
    public int postForCode(String path, String... keyValues) throws IOException {
        JsonObject answer = gson.fromJson(post(path, keyValues), JsonObject.class);
        return answer != null && answer.has("code") ? answer.get("code").getAsInt() : CODE_SEND_FAILED;
    }

    /** Called on the main thread once the relay accepted the login: reports it and starts polling. */
    public void loginAnswered(String userId, String token, int code) {
        if (code == CODE_OK) {
            currentLoginUserId = userId;
            currentLoginToken = token;
            setConnected(true);
            startPolling(userId);
        }
        if (chatBaseEvent != null) {
            chatBaseEvent.onLoginResponse(code);
        }
    }

    private void startPolling(final String userId) {
        Thread thread = new Thread(() -> pollLoop(userId), "im-poll");
        thread.setDaemon(true);
        pollThread = thread;
        thread.start();
    }

    private void pollLoop(String userId) {
        Thread self = Thread.currentThread();
        while (pollThread == self) {
            try {
                String body = post("/im/poll", "userId", userId);
                List<Message> messages = gson.fromJson(body, new TypeToken<List<Message>>() {
                }.getType());
                if (pollThread != self) {
                    return;
                }
                if (!setConnected(true)) {
                    mainHandler.post(() -> {
                        if (chatBaseEvent != null) {
                            chatBaseEvent.onLoginResponse(CODE_OK);
                        }
                    });
                }
                if (messages != null) {
                    for (final Message m : messages) {
                        mainHandler.post(() -> {
                            if (chatMessageEvent != null) {
                                chatMessageEvent.onRecieveMessage(m.fp, m.from, m.content, m.typeu);
                            }
                        });
                    }
                }
            } catch (Exception e) {
                if (pollThread != self) {
                    return;
                }
                Log.w("IM", "poll failed: " + e);
                if (setConnected(false)) {
                    mainHandler.post(() -> {
                        if (chatBaseEvent != null) {
                            chatBaseEvent.onLinkClose(-1);
                        }
                    });
                }
            }
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private static class Message {
        String fp;
        String from;
        String content;
        int typeu;
    }
}
