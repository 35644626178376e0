// Backend stand-in (stubs/server): the endpoints of one area of the app: the video feed and detail, likes, collects, shares, pushed lines, comments, reports and blocks.
package com.evvinia.tourist.server;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.evvinia.tourist.server.TouristServer.OK;
import static com.evvinia.tourist.server.TouristServer.envelope;
import static com.evvinia.tourist.server.TouristServer.fail;
import static com.evvinia.tourist.server.TouristServer.ok;

class VideoHandlers {

    /** What seed-video.json holds: scenic spot details, pushed lines and the first likes, collects, shares and comments. */
    static class Seed {
        Map<String, Scenery> sceneries = new HashMap<>();
        Map<String, Map<String, String>> pushes = new HashMap<>();
        Map<String, Set<String>> applauds = new HashMap<>();
        Map<String, Set<String>> collects = new HashMap<>();
        Map<String, Integer> forwards = new HashMap<>();
        List<Store.Comment> comments = new ArrayList<>();
    }

    static class Scenery {
        String city;
        String image;
        String labels;
    }

    private final Store store;
    private final Seed seed;
    private int commentSeq;

    VideoHandlers(Store store) {
        this.store = store;
        try (InputStream in = VideoHandlers.class.getResourceAsStream("seed-video.json")) {
            if (in == null) {
                throw new IOException("com/evvinia/tourist/server/seed-video.json is not on the classpath");
            }
            seed = TouristServer.GSON.fromJson(new InputStreamReader(in, "UTF-8"), Seed.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        seed.applauds.forEach((k, v) -> store.applauds.put(k, new HashSet<>(v)));
        seed.collects.forEach((k, v) -> store.collects.put(k, new HashSet<>(v)));
        store.forwards.putAll(seed.forwards);
        store.comments.addAll(seed.comments);
        for (Store.Comment c : seed.comments) {
            commentSeq = Math.max(commentSeq, Integer.parseInt(c.id));
        }
        // The page a shared video links to (ShareView: /web/video_share.html?id=...).
        store.pages.put("video_share.html", "<html><body><h3>旅途视频</h3><p>打开应用观看这段视频。</p></body></html>");
    }

    void register(TouristServer server) {
        server.route("/app/travel_notes", this::travelNotes);
        server.route("/app/travel_notes_details", this::travelNotesDetails);
        server.route("/app/saveandupdateapplaud", req -> toggle(req, store.applauds, "点赞成功", "已取消点赞"));
        server.route("/app/saveandupdatecolled", req -> toggle(req, store.collects, "收藏成功", "已取消收藏"));
        server.route("/app/save_user_forward", this::saveUserForward);
        server.route("/app/get_pus_commodity", this::getPushCommodity);
        server.route("/app/notes_comments", this::notesComments);
        server.route("/app/addcomment", this::addComment);
        server.route("/app/addclicks", this::addClicks);
        server.route("/app/deletecomment", this::deleteComment);
        server.route("/app/report_record", this::reportRecord);
        server.route("/app/pullblack", this::pullBlack);
    }

    /**
     * A page of published notes as CollectListBean rows (they also carry the fields of the notes
     * feed beans). searchType 1 recommended and 2 hot: most clicked first; 3 new and 4 nearby:
     * newest first. sceneryId keeps one scenic spot's notes; userId fills the like and collect flags.
     */
    private Object travelNotes(Req req) {
        if (req.get("userId").isEmpty() || !req.get("sceneryId").isEmpty()) {
            return null; // the notes lists and a scenic spot's posts: NotesHandlers, SearchHandlers
        }
        int page = Math.max(1, req.getInt("page", 1));
        int rows = Math.max(1, req.getInt("rows", 10));
        String sceneryId = req.get("sceneryId");
        List<Store.Note> found = new ArrayList<>();
        for (Store.Note note : store.notes) {
            if (note.isDraft == 0 && (sceneryId.isEmpty() || sceneryId.equals(note.sceneryId))) {
                found.add(note);
            }
        }
        int type = req.getInt("searchType", 1);
        found.sort(type <= 2 ? Comparator.comparingInt((Store.Note n) -> n.clicks).reversed()
                : Comparator.comparingLong((Store.Note n) -> n.createTime).reversed());
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = (page - 1) * rows; i < Math.min(page * rows, found.size()); i++) {
            list.add(video(req, found.get(i), req.get("userId")));
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("rows", list);
        result.put("total", found.size());
        return ok(result);
    }

    /** CollectBean of one published note, with the user's like and collect state. */
    private Object travelNotesDetails(Req req) {
        Store.Note note = note(req.get("id"));
        return note == null ? fail("视频不存在或已删除") : ok(video(req, note, req.get("userId")));
    }

    /**
     * Likes (SAVEANDUPDATEAPPLAUD) and collects (SAVEANDUPDATECOLLED) toggle: a user who has not yet
     * liked the target likes it, one who has takes the like back. likeType/collectType are not read,
     * as the app's callers send them in opposite senses (the current state or the wanted one).
     */
    private Object toggle(Req req, Map<String, Set<String>> marks, String added, String removed) {
        String userId = req.get("userId");
        if (store.user(userId) == null) {
            return fail("请先登录");
        }
        int targetType = req.getInt("targetType", 0);
        String targetId = req.get("targetId");
        if (targetType != 0 && targetType != 2) {
            return null; // a line (targetType 3): LineHandlers
        }
        if (targetType == 0 && note(targetId) == null || targetType == 2 && comment(targetId) == null) {
            return fail("内容不存在或已删除");
        }
        Set<String> users = marks.computeIfAbsent(targetType + ":" + targetId, k -> new HashSet<>());
        if (users.remove(userId)) {
            return envelope(OK, removed, null);
        }
        users.add(userId);
        return envelope(OK, added, null);
    }

    /** Counts one share of the video. */
    private Object saveUserForward(Req req) {
        Store.Note note = note(req.get("id"));
        if (note == null) {
            return fail("视频不存在或已删除");
        }
        store.forwards.merge(note.id, 1, Integer::sum);
        return ok(null);
    }

    /** CommodityPushInfoBean: the travel line pushed beside the video, if it has one. */
    private Object getPushCommodity(Req req) {
        Map<String, String> push = seed.pushes.get(req.get("vedioId"));
        if (push == null) {
            return fail("该视频没有推荐线路");
        }
        Map<String, Object> line = new LinkedHashMap<>(push);
        line.put("path", req.url(push.get("path")));
        return ok(line);
    }

    /**
     * CommentBean: a page of the target's top-level comments, newest first, each with its replies,
     * leaving out what users blocked by userId wrote. With id only the comment that holds the
     * comment of that id is listed (a message links to it).
     */
    private Object notesComments(Req req) {
        if (note(req.get("targetId")) == null) {
            return null; // a self-tour's comments: SelfTourHandlers
        }
        String userId = req.get("userId");
        String targetId = req.get("targetId");
        Set<String> blocked = store.blocked.getOrDefault(userId, new HashSet<>());
        List<Store.Comment> tops = new ArrayList<>();
        for (Store.Comment c : store.comments) {
            if (c.targetId.equals(targetId) && c.parentId.isEmpty() && !blocked.contains(c.userId)) {
                tops.add(c);
            }
        }
        tops.sort(Comparator.comparingLong((Store.Comment c) -> c.createTime).reversed());
        if (!req.get("id").isEmpty()) {
            Store.Comment linked = comment(req.get("id"));
            String topId = linked == null ? "" : linked.parentId.isEmpty() ? linked.id : linked.parentId;
            tops.removeIf(c -> !c.id.equals(topId));
        }
        int page = Math.max(1, req.getInt("page", 1));
        int rows = Math.max(1, req.getInt("rows", 10));
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = (page - 1) * rows; i < Math.min(page * rows, tops.size()); i++) {
            Store.Comment top = tops.get(i);
            Map<String, Object> row = commentRow(req, top, userId);
            List<Map<String, Object>> replies = new ArrayList<>();
            for (Store.Comment c : store.comments) {
                if (top.id.equals(c.parentId) && !blocked.contains(c.userId)) {
                    Map<String, Object> reply = commentRow(req, c, userId);
                    Store.User receiver = store.user(c.receiveId);
                    reply.put("receiveId", c.receiveId);
                    reply.put("receiveName", receiver == null ? "" : receiver.nickName);
                    replies.add(reply);
                }
            }
            row.put("slaveComments", replies);
            list.add(row);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("rows", list);
        result.put("total", tops.size());
        result.put("applauded", marked(store.applauds, "0:" + targetId, userId));
        result.put("collected", marked(store.collects, "0:" + targetId, userId));
        return ok(result);
    }

    /** Stores a comment, or a reply when parentId names a comment; the result is the new comment's id. */
    private Object addComment(Req req) {
        if (note(req.get("targetId")) == null) {
            return null;
        }
        Store.User user = store.user(req.get("userId"));
        if (user == null) {
            return fail("请先登录");
        }
        String content = req.get("content").trim();
        if (content.isEmpty()) {
            return fail("评论内容不能为空");
        }
        String parentId = req.get("parentId");
        if (!parentId.isEmpty() && comment(parentId) == null) {
            return fail("评论不存在或已删除");
        }
        Store.Comment c = new Store.Comment();
        c.id = String.valueOf(++commentSeq);
        c.targetId = req.get("targetId");
        c.targetType = req.getInt("targetType", 0);
        c.parentId = parentId;
        c.userId = user.id;
        c.receiveId = req.get("receiveId");
        c.content = content;
        c.createTime = System.currentTimeMillis();
        store.comments.add(c);
        return envelope(OK, "评论成功", c.id);
    }

    /** Counts one view of the note. */
    private Object addClicks(Req req) {
        Store.Note note = note(req.get("targetId"));
        if (note == null) {
            return fail("内容不存在或已删除");
        }
        note.clicks++;
        return ok(null);
    }

    /** Deletes the comment of that id and the replies under it. */
    private Object deleteComment(Req req) {
        String id = req.get("id");
        if (comment(id) == null) {
            return null;
        }
        store.comments.removeIf(c -> c.id.equals(id) || c.parentId.equals(id));
        return envelope(OK, "删除成功", null);
    }

    /** Keeps a report; a user reports the same content once. */
    private Object reportRecord(Req req) {
        if (note(req.get("targetId")) == null && comment(req.get("targetId")) == null) {
            return null;
        }
        String userId = req.get("userId");
        if (store.user(userId) == null) {
            return fail("请先登录");
        }
        for (Store.Report r : store.reports) {
            if (r.userId.equals(userId) && r.targetId.equals(req.get("targetId"))) {
                return fail("您已举报过该内容");
            }
        }
        Store.Report report = new Store.Report();
        report.userId = userId;
        report.type = req.getInt("type", 1);
        report.targetId = req.get("targetId");
        report.coverUid = req.get("coverUid");
        report.coverContent = req.get("coverContent");
        store.reports.add(report);
        return envelope(OK, "举报成功，我们会尽快处理", null);
    }

    /** userId blocks shieldUid: what shieldUid writes is no longer listed for userId. */
    private Object pullBlack(Req req) {
        String userId = req.get("userId");
        String shieldUid = req.get("shieldUid");
        if (store.user(userId) == null) {
            return fail("请先登录");
        }
        if (store.user(shieldUid) == null || shieldUid.equals(userId)) {
            return fail("不能拉黑该用户");
        }
        store.blocked.computeIfAbsent(userId, k -> new HashSet<>()).add(shieldUid);
        return envelope(OK, "已加入黑名单", null);
    }

    private Map<String, Object> video(Req req, Store.Note note, String userId) {
        Scenery scenery = seed.sceneries.getOrDefault(note.sceneryId, new Scenery());
        Store.User author = store.user(note.userId);
        Store.Counts counts = store.noteCounts(note.id);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", note.id);
        row.put("title", note.title);
        row.put("content", note.title);
        row.put("path", req.url(note.path));
        row.put("image", req.url(scenery.image));
        row.put("fileUrl", req.url(note.path));
        row.put("fileUrlTwo", req.url(note.fileUrlTwo));
        row.put("videotime2", note.videotime2);
        row.put("sceneryId", note.sceneryId);
        row.put("sceneryName", note.sceneryName);
        row.put("city", scenery.city);
        row.put("labels", scenery.labels);
        row.put("createTime", note.createTime);
        row.put("userNickName", author == null ? "" : author.nickName);
        row.put("userIco", author == null ? "" : req.url(author.ico));
        row.put("applaudNum", counts.applaudNum);
        row.put("collectNum", counts.collectNum);
        row.put("commentNum", counts.commentNum);
        row.put("forwardNumber", store.forwards.getOrDefault(note.id, 0));
        row.put("applaudType", marked(store.applauds, "0:" + note.id, userId));
        row.put("collectType", marked(store.collects, "0:" + note.id, userId));
        return row;
    }

    private Map<String, Object> commentRow(Req req, Store.Comment c, String userId) {
        Store.User author = store.user(c.userId);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", c.id);
        row.put("userId", c.userId);
        row.put("removeUserId", c.userId);
        row.put("sendName", author == null ? "" : author.nickName);
        row.put("ico", author == null ? "" : req.url(author.ico));
        row.put("content", c.content);
        row.put("createTime", c.createTime);
        row.put("audit", 1);
        row.put("applaudNum", store.applauds.getOrDefault("2:" + c.id, new HashSet<>()).size());
        row.put("applaudType", marked(store.applauds, "2:" + c.id, userId));
        return row;
    }

    private static boolean marked(Map<String, Set<String>> marks, String key, String userId) {
        Set<String> users = marks.get(key);
        return users != null && users.contains(userId);
    }

    private Store.Note note(String id) {
        for (Store.Note note : store.notes) {
            if (note.id.equals(id) && note.isDraft == 0) {
                return note;
            }
        }
        return null;
    }

    private Store.Comment comment(String id) {
        for (Store.Comment c : store.comments) {
            if (c.id.equals(id)) {
                return c;
            }
        }
        return null;
    }
}
