// Replacement for the MobileIMSDK client (stubs/mobileimsdk): only the members this app calls; login and message sending as AsyncTasks against the IM relay (protocol in ClientCoreSDK).
package net.x52im.mobileimsdk.android.core;

import android.os.AsyncTask;
import android.util.Log;

import net.x52im.mobileimsdk.android.ClientCoreSDK;

import java.util.UUID;

public class LocalDataSender {

    private static final LocalDataSender INSTANCE = new LocalDataSender();

    public static LocalDataSender getInstance() {
        return INSTANCE;
    }

    /** Logs out locally: polling stops and the link reads as closed. */
    public int sendLoginout() {
        // Nothing reaches the relay, unlike MobileIMSDK, which sends a logout packet to the server
        // before releasing.
        ClientCoreSDK.getInstance().release();
        return ClientCoreSDK.CODE_OK;
    }

    /** Sends one message to a user; onPostExecute gets 0 when the relay stored it. */
    public static class SendCommonDataAsync extends AsyncTask<Object, Integer, Integer> {

        protected final String dataContent;
        protected final String toUserId;

        public SendCommonDataAsync(String dataContent, String toUserId) {
            this.dataContent = dataContent;
            this.toUserId = toUserId;
        }

        @Override
        protected Integer doInBackground(Object... params) {
            ClientCoreSDK sdk = ClientCoreSDK.getInstance();
            if (!sdk.isInitialed()) {
                return ClientCoreSDK.CODE_NOT_INITIALED;
            }
            String from = sdk.getCurrentLoginUserId();
            if (from == null) {
                return ClientCoreSDK.CODE_NO_LOGIN;
            }
            try {
                // Sent once with a fresh fingerprint; MobileIMSDK instead resends unacknowledged
                // QoS messages.
                return sdk.postForCode("/im/send", "from", from, "to", toUserId,
                        "content", dataContent, "fp", UUID.randomUUID().toString());
            } catch (Exception e) {
                Log.w("IM", "send failed: " + e);
                return ClientCoreSDK.CODE_SEND_FAILED;
            }
        }
    }

    /** Logs in to the relay; fireAfterSendLogin gets the code, then ChatBaseEvent.onLoginResponse when the relay answered. */
    public static class SendLoginDataAsync extends AsyncTask<Object, Integer, Integer> {

        protected final String loginUserId;
        protected final String loginToken;
        private boolean answered;

        public SendLoginDataAsync(String loginUserId, String loginToken) {
            this.loginUserId = loginUserId;
            this.loginToken = loginToken;
        }

        @Override
        protected Integer doInBackground(Object... params) {
            ClientCoreSDK sdk = ClientCoreSDK.getInstance();
            if (!sdk.isInitialed()) {
                return ClientCoreSDK.CODE_NOT_INITIALED;
            }
            try {
                int code = sdk.postForCode("/im/login", "userId", loginUserId, "token", loginToken);
                answered = true;
                return code;
            } catch (Exception e) {
                Log.w("IM", "login failed: " + e);
                return ClientCoreSDK.CODE_SEND_FAILED;
            }
        }

        @Override
        protected void onPostExecute(Integer code) {
            fireAfterSendLogin(code);
            if (answered) {
                ClientCoreSDK.getInstance().loginAnswered(loginUserId, loginToken, code);
            }
        }

        protected void fireAfterSendLogin(int code) {
        }
    }
}
