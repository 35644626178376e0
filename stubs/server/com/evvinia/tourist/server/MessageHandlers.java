// Backend stand-in (stubs/server): the endpoints of one area of the app: the message centre (list, read, delete).
package com.evvinia.tourist.server;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.evvinia.tourist.server.TouristServer.fail;
import static com.evvinia.tourist.server.TouristServer.ok;

/**
 * Store.messages as MessageListData rows: a message with a sender is a user message (message_type 3,
 * with the sender's name and picture and what it points at, from seed-message.json), one without a
 * sender a system message (message_type 2, with its title and the name it is sent under as vest).
 * Reading marks it read; deleting removes it.
 */
class MessageHandlers {

    /** What a user message points at: target_type 1 reply / 0 like (a note: diary_id), 2 a self-tour (target_id). */
    static class Target {
        int target_type;
        String target_id;
        String diary_id;
        String title;
    }

    static class Seed {
        Map<String, Target> targets = new HashMap<>();
    }

    private final Store store;
    private final Map<String, Target> targets;

    MessageHandlers(Store store) {
        this.store = store;
        try (InputStream in = MessageHandlers.class.getResourceAsStream("seed-message.json")) {
            targets = in == null ? new HashMap<>()
                    : TouristServer.GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Seed.class).targets;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    void register(TouristServer server) {
        server.route("/app/message_list", this::list);
        server.route("/app/message_read", this::read);
        server.route("/app/message_delete", this::delete);
    }

    /** The recipient's messages, newest first, paged by page/rows. */
    private Object list(Req req) {
        String recipientId = req.get("recipientId");
        if (store.user(recipientId) == null) {
            return fail("用户不存在");
        }
        List<Object> rows = new ArrayList<>();
        for (int i = store.messages.size() - 1; i >= 0; i--) {
            Store.Message m = store.messages.get(i);
            if (recipientId.equals(m.recipientId)) {
                rows.add(row(req, m));
            }
        }
        return ok(PersonalHandlers.page(rows, req.getInt("page", 1), req.getInt("rows", 10)));
    }

    private Map<String, Object> row(Req req, Store.Message m) {
        boolean fromUser = m.senderId != null && !m.senderId.isEmpty();
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", m.id);
        row.put("message_type", fromUser ? 3 : 2);
        row.put("recipient_id", m.recipientId);
        row.put("content", m.content);
        row.put("create_time", m.createTime);
        row.put("send_time", m.createTime);
        row.put("read_status", m.read ? 1 : 0);
        Target target = targets.get(m.id);
        row.put("target_type", target == null ? -1 : target.target_type);
        if (target != null) {
            row.put("target_id", target.target_id);
            row.put("diary_id", target.diary_id);
            row.put("title", target.title);
        }
        if (!fromUser) {
            row.put("title", m.title);
            row.put("vest", m.vest);
        }
        Store.User sender = fromUser ? store.user(m.senderId) : null;
        if (sender != null) {
            row.put("removeUserId", sender.id);
            row.put("nickName", sender.nickName);
            row.put("ico", req.url(sender.ico));
        }
        return row;
    }

    private Object read(Req req) {
        for (Store.Message m : store.messages) {
            if (m.id.equals(req.get("id"))) {
                m.read = true;
                return ok(null);
            }
        }
        return fail("消息不存在");
    }

    /** Deletes the message with the id, or, with only recipientId, all of that user's messages. */
    private Object delete(Req req) {
        String id = req.get("id");
        String recipientId = req.get("recipientId");
        if (id.isEmpty() && recipientId.isEmpty()) {
            return fail("参数错误");
        }
        int removed = 0;
        for (Iterator<Store.Message> it = store.messages.iterator(); it.hasNext(); ) {
            Store.Message m = it.next();
            if (id.isEmpty() ? recipientId.equals(m.recipientId) : m.id.equals(id)) {
                it.remove();
                removed++;
            }
        }
        return removed == 0 ? fail("消息不存在") : TouristServer.envelope(TouristServer.OK, "删除成功", null);
    }
}
