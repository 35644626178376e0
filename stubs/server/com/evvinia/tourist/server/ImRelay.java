// Backend stand-in (stubs/server): the IM relay for the MobileIMSDK replacement (protocol: stubs/mobileimsdk ClientCoreSDK).
package com.evvinia.tourist.server;

import java.util.Collections;
import java.util.Map;

/**
 * /im/login userId, token -> {"code":0} for a known user with the IM password or a valid access
 * token, else {"code":1}. /im/send from, to, content, fp -> {"code":0} once queued for "to"
 * (1 = sender not logged in, 3 = no such receiver). /im/poll userId -> the waiting messages,
 * oldest first, each answered once.
 */
class ImRelay {

    private final Store store;

    ImRelay(Store store) {
        this.store = store;
    }

    void register(TouristServer server) {
        server.route("/im/login", this::login);
        server.route("/im/send", this::send);
        server.route("/im/poll", req -> store.imTake(req.get("userId")));
    }

    private Object login(Req req) {
        String userId = req.get("userId");
        String token = req.get("token");
        boolean known = store.user(userId) != null;
        Store.User byToken = store.userByToken(token);
        if (!known || !(token.equals(store.imPassword) || byToken != null && byToken.id.equals(userId))) {
            return code(1);
        }
        store.imOnline.add(userId);
        return code(0);
    }

    private Object send(Req req) {
        if (!store.imOnline.contains(req.get("from"))) {
            return code(1);
        }
        if (store.user(req.get("to")) == null) {
            return code(3);
        }
        store.imSend(req.get("from"), req.get("to"), req.get("content"), req.get("fp"));
        return code(0);
    }

    private static Map<String, Object> code(int code) {
        return Collections.singletonMap("code", code);
    }
}
