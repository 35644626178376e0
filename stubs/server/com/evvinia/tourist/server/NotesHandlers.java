// Backend stand-in (stubs/server): travel notes: feeds, templates, drafts, release, my notes, favourites, a user's page, follows, private messages.
package com.evvinia.tourist.server;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static com.evvinia.tourist.server.TouristServer.envelope;
import static com.evvinia.tourist.server.TouristServer.fail;
import static com.evvinia.tourist.server.TouristServer.ok;

/**
 * Notes are the shared store.notes (the home feed lists them too); what only this area knows of a
 * note (text, labels, city, counters) is kept here by note id, with the templates and the drafts,
 * seeded from seed-notes.json (the seeded counts go to store.seededCounts); who collects a note is store.collects.
 */
class NotesHandlers {

    /** What the notes screens show of a note beyond Store.Note. */
    static class NoteText extends Store.Counts {
        String content;
        List<String> labels;
        String areaId;
        String lng;
        String lat;
        String templateId;
    }

    static class Module {
        String id;
        int type;
        String content;
        int left;
        int top;
        int width;
        int height;
        int fontSize;
        String fontColor;
        String borderColor;
        String borderStyle;
        int borderWidth;
        String shape;
        String style;
    }

    static class Template {
        String id;
        String imgPath;
        List<Module> modules = new ArrayList<>();
    }

    static class Draft {
        String id;
        String userId;
        String templateId;
        String path;
        long createTime;
        List<Map<String, String>> diaryData = new ArrayList<>();
    }

    /** The seed file's shape. */
    static class Seed {
        Map<String, NoteText> noteTexts = new LinkedHashMap<>();
        List<Template> templates = new ArrayList<>();
        List<Draft> drafts = new ArrayList<>();
    }

    private final Store store;
    private final Seed seed;

    NotesHandlers(Store store) {
        this.store = store;
        try (InputStream in = NotesHandlers.class.getResourceAsStream("seed-notes.json")) {
            if (in == null) {
                throw new IOException("com/evvinia/tourist/server/seed-notes.json is not on the classpath");
            }
            Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8);
            seed = TouristServer.GSON.fromJson(reader, Seed.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        store.seededCounts.putAll(seed.noteTexts);
    }

    void register(TouristServer server) {
        server.route("/app/travel_notes", this::travelNotes);
        server.route("/app/travel_notes_user", this::hotPeople);
        server.route("/app/bannerlist", this::bannerList);
        server.route("/app/querycontent", this::queryContent);
        server.route("/app/travel_template", this::templates);
        server.route("/app/travel_save", this::saveDraft);
        server.route("/app/drafts_list", this::draftsList);
        server.route("/app/drafts_data", this::draftData);
        server.route("/app/travel_release", this::release);
        server.route("/app/my_travel_data", this::myNotes);
        server.route("/app/all_travel_notes", this::userNotes);
        server.route("/app/attention", this::follow);
        server.route("/app/cancelattention", this::unfollow);
        server.route("/app/message_detail", this::conversation);
        server.route("/app/message_send", this::sendMessage);
    }

    // ---- feeds ----

    /**
     * searchType 1 recommended (banner notes first, then newest), 2 hot (most clicked), 3 new and
     * 4 near (newest: the call sends no position); sceneryId narrows to one scenic spot.
     */
    private Object travelNotes(Req req) {
        if (!req.get("sceneryId").isEmpty()) {
            return null; // a scenic spot's posts: SearchHandlers
        }
        List<Store.Note> list = published();
        Comparator<Store.Note> newest = Comparator.comparingLong((Store.Note n) -> n.createTime).reversed();
        int searchType = req.getInt("searchType", 1);
        if (searchType == 1) {
            list.sort(Comparator.comparing((Store.Note n) -> !n.banner).thenComparing(newest));
        } else if (searchType == 2) {
            list.sort(Comparator.comparingInt((Store.Note n) -> n.clicks).reversed());
        } else {
            list.sort(newest);
        }
        return ok(page(req, list, req.getInt("page", 1), req.getInt("rows", 10)));
    }

    /** List of HotPeopleData: the authors of published notes, most clicked first. */
    private Object hotPeople(Req req) {
        Map<String, Integer> clicks = new LinkedHashMap<>();
        for (Store.Note note : published()) {
            clicks.merge(note.userId, note.clicks, Integer::sum);
        }
        List<String> ids = new ArrayList<>(clicks.keySet());
        ids.sort(Comparator.comparingInt((String id) -> clicks.get(id)).reversed());
        List<Map<String, Object>> result = new ArrayList<>();
        for (String id : ids) {
            Store.User user = store.user(id);
            if (user != null) {
                Map<String, Object> person = new LinkedHashMap<>();
                person.put("id", user.id);
                person.put("nickName", user.nickName);
                person.put("ico", req.url(user.ico));
                result.add(person);
            }
        }
        return ok(result);
    }

    /** BannerListBean: the pictures of the banner notes, newest first; type 0 = pictures. */
    private Object bannerList(Req req) {
        List<Store.Note> list = published();
        list.sort(Comparator.comparingLong((Store.Note n) -> n.createTime).reversed());
        List<Map<String, Object>> items = new ArrayList<>();
        for (Store.Note note : list) {
            if (note.banner) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("value", req.url(note.path));
                items.add(item);
            }
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("items", items);
        result.put("type", 0);
        return ok(result);
    }

    /** type 2: the published notes whose title, text or labels hold the value; other types are another area's. */
    private Object queryContent(Req req) {
        if (req.getInt("type", 0) != 2) {
            return null;
        }
        List<Store.Note> found = new ArrayList<>();
        String value = req.get("value").trim();
        for (Store.Note note : published()) {
            NoteText text = text(note);
            String all = note.title + " " + text.content + " " + text.labels + " " + note.sceneryName;
            if (all.contains(value)) {
                found.add(note);
            }
        }
        found.sort(Comparator.comparingLong((Store.Note n) -> n.createTime).reversed());
        return ok(page(req, found, req.getInt("page", 1), req.getInt("rows", 10)));
    }

    // ---- templates, drafts, release ----

    /** TempLateData: the templates in order, paged. */
    private Object templates(Req req) {
        int page = Math.max(1, req.getInt("page", 1));
        int rows = Math.max(1, req.getInt("rows", 10));
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = (page - 1) * rows; i < Math.min(page * rows, seed.templates.size()); i++) {
            out.add(template(req, seed.templates.get(i)));
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("rows", out);
        result.put("total", seed.templates.size());
        return ok(result);
    }

    /**
     * Keeps a draft: draftContext is a JSON list of {moduleId, content} for the text boxes; each
     * picture comes as a file "module_ID.jpg" under imgs and is stored for module ID.
     */
    private Object saveDraft(Req req) {
        Store.User user = store.user(req.get("userId"));
        if (user == null) {
            return fail("请先登录");
        }
        Template template = templateById(req.get("templateId"));
        if (template == null) {
            return fail("模版不存在");
        }
        Draft draft = new Draft();
        draft.id = String.valueOf(seed.drafts.size() + 1);
        draft.userId = user.id;
        draft.templateId = template.id;
        draft.createTime = System.currentTimeMillis();
        List<Map<String, String>> texts = TouristServer.GSON.fromJson(req.get("draftContext").isEmpty() ? "[]" : req.get("draftContext"),
                new TypeToken<List<Map<String, String>>>() {
                }.getType());
        draft.diaryData.addAll(texts);
        List<Req.Upload> images = req.files.get("imgs");
        for (int i = 0; images != null && i < images.size(); i++) {
            String name = images.get(i).fileName;
            String moduleId = name.replaceAll("^module_", "").replaceAll("\\.[^.]*$", "");
            String path = store.saveUpload(images.get(i));
            Map<String, String> data = new LinkedHashMap<>();
            data.put("moduleId", moduleId);
            data.put("content", path);
            draft.diaryData.add(data);
            if (draft.path == null) {
                draft.path = path;
            }
        }
        if (draft.path == null) {
            draft.path = template.imgPath;
        }
        seed.drafts.add(draft);
        return envelope(TouristServer.OK, "保存成功", null);
    }

    /** DraftsData: the user's drafts, newest first. */
    private Object draftsList(Req req) {
        List<Draft> list = new ArrayList<>();
        for (Draft draft : seed.drafts) {
            if (draft.userId.equals(req.get("userId"))) {
                list.add(0, draft);
            }
        }
        int page = Math.max(1, req.getInt("page", 1));
        int rows = Math.max(1, req.getInt("rows", 10));
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = (page - 1) * rows; i < Math.min(page * rows, list.size()); i++) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", list.get(i).id);
            row.put("path", req.url(list.get(i).path));
            out.add(row);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("rows", out);
        result.put("total", list.size());
        return ok(result);
    }

    /** DraftsDetailData: the draft's template and its saved module contents (pictures as URLs). */
    private Object draftData(Req req) {
        for (Draft draft : seed.drafts) {
            if (draft.id.equals(req.get("id"))) {
                List<Map<String, String>> data = new ArrayList<>();
                for (Map<String, String> entry : draft.diaryData) {
                    Map<String, String> copy = new LinkedHashMap<>(entry);
                    copy.put("content", req.url(entry.get("content")));
                    data.add(copy);
                }
                Map<String, Object> result = new LinkedHashMap<>();
                result.put("template", template(req, templateById(draft.templateId)));
                result.put("diaryData", data);
                return ok(result);
            }
        }
        return fail("草稿不存在");
    }

    /** Publishes a note: the picture under "file", the city name as areaId, labels as a JSON list. */
    private Object release(Req req) {
        Store.User user = store.user(req.get("userId"));
        if (user == null) {
            return fail("请先登录");
        }
        if (req.get("title").trim().isEmpty()) {
            return fail("请输入标题");
        }
        Req.Upload file = req.file("file");
        if (file == null) {
            return fail("请上传游记图片");
        }
        Store.Note note = new Store.Note();
        note.id = String.valueOf(nextNoteId());
        note.userId = user.id;
        note.title = req.get("title").trim();
        note.path = store.saveUpload(file);
        note.fileUrlTwo = note.path;
        note.sceneryName = req.get("areaId");
        note.createTime = System.currentTimeMillis();
        store.notes.add(note);
        NoteText text = new NoteText();
        text.content = req.get("content");
        text.labels = req.get("labels").isEmpty() ? null
                : TouristServer.GSON.fromJson(req.get("labels"), new TypeToken<List<String>>() {
                }.getType());
        text.areaId = req.get("areaId");
        text.lng = req.get("lng");
        text.lat = req.get("lat");
        text.templateId = req.get("diaryTemplateId");
        seed.noteTexts.put(note.id, text);
        return envelope(TouristServer.OK, "发布成功", null);
    }

    // ---- my notes, favourites, a user's page, follows ----

    /** MyTravelData: the user's published notes, newest first, paged, grouped by day. */
    private Object myNotes(Req req) {
        List<Store.Note> mine = new ArrayList<>();
        for (Store.Note note : published()) {
            if (note.userId.equals(req.get("userId"))) {
                mine.add(note);
            }
        }
        mine.sort(Comparator.comparingLong((Store.Note n) -> n.createTime).reversed());
        int page = Math.max(1, req.getInt("page", 1));
        int rows = Math.max(1, req.getInt("rows", 10));
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Map<String, List<Map<String, Object>>> byDay = new LinkedHashMap<>();
        for (int i = (page - 1) * rows; i < Math.min(page * rows, mine.size()); i++) {
            Map<String, Object> row = row(req, mine.get(i));
            row.put("nickName", row.get("userNickName"));
            byDay.computeIfAbsent(day.format(new Date(mine.get(i).createTime)), k -> new ArrayList<>()).add(row);
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map.Entry<String, List<Map<String, Object>>> entry : byDay.entrySet()) {
            Map<String, Object> group = new LinkedHashMap<>();
            group.put("dateKey", entry.getKey());
            group.put("dataSet", entry.getValue());
            out.add(group);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("rows", out);
        result.put("total", mine.size());
        return ok(result);
    }

    /** UserAllTravelListBean: user userId's profile, follow counts, whether myUserId follows them, and their notes. */
    private Object userNotes(Req req) {
        Store.User user = store.user(req.get("userId"));
        if (user == null) {
            return fail("用户不存在");
        }
        List<Store.Note> list = new ArrayList<>();
        for (Store.Note note : published()) {
            if (note.userId.equals(user.id)) {
                list.add(note);
            }
        }
        list.sort(Comparator.comparingLong((Store.Note n) -> n.createTime).reversed());
        Map<String, Object> result = page(req, list, req.getInt("pageNo", 1), req.getInt("pageSize", 10));
        for (Object row : (List<?>) result.get("rows")) {
            @SuppressWarnings("unchecked")
            Map<String, Object> map = (Map<String, Object>) row;
            map.put("clicksNum", note((String) map.get("id")).clicks);
        }
        result.put("ico", req.url(user.ico));
        result.put("bgImg", req.url(user.bgImg));
        result.put("nickName", user.nickName);
        result.put("userName", user.userName);
        result.put("selfdomSign", user.selfdomSign);
        result.put("focusCount", store.followCount(user.id, true));
        result.put("myFocusCount", store.followCount(user.id, false));
        result.put("isAttentioned", store.follows(req.get("myUserId"), user.id));
        return ok(result);
    }

    /** attUserId follows user areattUserId, or scenic spot areattSceneryId. */
    private Object follow(Req req) {
        String target = followTarget(req);
        if (store.user(req.get("attUserId")) == null) {
            return fail("请先登录");
        }
        if (target.isEmpty()) {
            return fail("关注对象不存在");
        }
        if (target.equals(req.get("attUserId"))) {
            return fail("不能关注自己");
        }
        if (!store.follows(req.get("attUserId"), target)) {
            store.follow(req.get("attUserId"), target, true);
        }
        return envelope(TouristServer.OK, "关注成功", null);
    }

    private Object unfollow(Req req) {
        if (!store.follows(req.get("attUserId"), followTarget(req))) {
            return fail("尚未关注");
        }
        store.follow(req.get("attUserId"), followTarget(req), false);
        return envelope(TouristServer.OK, "已取消关注", null);
    }

    /** A user id, or "scenery:ID" for a scenic spot. */
    private static String followTarget(Req req) {
        return req.get("areattSceneryId").isEmpty() ? req.get("areattUserId") : "scenery:" + req.get("areattSceneryId");
    }

    // ---- private messages ----

    /** MessageDetailData: the letters between userId and recipientId either way, newest first, paged. */
    private Object conversation(Req req) {
        String me = req.get("userId");
        String other = req.get("recipientId");
        List<Store.Message> list = new ArrayList<>();
        for (Store.Message message : store.messages) {
            if ((message.senderId.equals(me) && message.recipientId.equals(other))
                    || (message.senderId.equals(other) && message.recipientId.equals(me))) {
                list.add(0, message);
            }
        }
        int page = Math.max(1, req.getInt("page", 1));
        int rows = Math.max(1, req.getInt("rows", 10));
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = (page - 1) * rows; i < Math.min(page * rows, list.size()); i++) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("userId", list.get(i).senderId);
            row.put("content", list.get(i).content);
            out.add(row);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("rows", out);
        result.put("total", list.size());
        return ok(result);
    }

    private Object sendMessage(Req req) {
        if (store.user(req.get("userId")) == null) {
            return fail("请先登录");
        }
        if (store.user(req.get("recipientId")) == null) {
            return fail("收信人不存在");
        }
        if (req.get("content").trim().isEmpty()) {
            return fail("请输入内容");
        }
        store.addMessage(req.get("userId"), req.get("recipientId"), req.get("content"));
        return envelope(TouristServer.OK, "发送成功", null);
    }

    // ---- helpers ----

    private List<Store.Note> published() {
        List<Store.Note> list = new ArrayList<>();
        for (Store.Note note : store.notes) {
            if (note.isDraft == 0) {
                list.add(note);
            }
        }
        return list;
    }

    private Store.Note note(String id) {
        for (Store.Note note : store.notes) {
            if (note.id.equals(id)) {
                return note;
            }
        }
        return null;
    }

    private NoteText text(Store.Note note) {
        NoteText text = seed.noteTexts.get(note.id);
        return text == null ? new NoteText() : text;
    }

    private int nextNoteId() {
        int max = 0;
        for (Store.Note note : store.notes) {
            try {
                max = Math.max(max, Integer.parseInt(note.id));
            } catch (NumberFormatException ignored) {
                // ids that are not numbers do not count
            }
        }
        return max + 1;
    }

    /** {rows, total}: page `page` of `rows` notes as rows. */
    private Map<String, Object> page(Req req, List<Store.Note> list, int page, int rows) {
        page = Math.max(1, page);
        rows = Math.max(1, rows);
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = (page - 1) * rows; i < Math.min(page * rows, list.size()); i++) {
            out.add(row(req, list.get(i)));
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("rows", out);
        result.put("total", list.size());
        return result;
    }

    /**
     * One note with the fields of every notes bean (TravelNotesData.RowsBean, TravelRecordBean,
     * CollectBean, ...); collectType tells whether the asking user (userId) keeps it.
     */
    private Map<String, Object> row(Req req, Store.Note note) {
        NoteText text = text(note);
        Store.User author = store.user(note.userId);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", note.id);
        row.put("title", note.title);
        row.put("content", text.content);
        row.put("labels", text.labels == null ? null : TouristServer.GSON.toJson(text.labels));
        row.put("path", req.url(note.path));
        row.put("fileUrlTwo", req.url(note.fileUrlTwo));
        row.put("sceneryId", note.sceneryId);
        row.put("sceneryName", note.sceneryName);
        row.put("city", text.areaId);
        row.put("videotime2", note.videotime2);
        row.put("videotime", note.videotime2);
        row.put("fileUrl", req.url(note.fileUrlTwo));
        row.put("createTime", note.createTime);
        Store.Counts counts = store.noteCounts(note.id);
        row.put("applaudNum", counts.applaudNum);
        row.put("collectNum", counts.collectNum);
        row.put("commentNum", counts.commentNum);
        row.put("image", req.url(note.path));
        row.put("forwardNumber", 0);
        row.put("applaudType", Store.videoMarks(store.applauds, note.id).contains(req.get("userId")));
        row.put("collectType", Store.videoMarks(store.collects, note.id).contains(req.get("userId")));
        row.put("userId", note.userId);
        row.put("userNickName", author == null ? null : author.nickName);
        row.put("userIco", author == null ? null : req.url(author.ico));
        return row;
    }

    private Template templateById(String id) {
        for (Template template : seed.templates) {
            if (template.id.equals(id)) {
                return template;
            }
        }
        return null;
    }

    private static Map<String, Object> template(Req req, Template template) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("id", template.id);
        map.put("imgPath", req.url(template.imgPath));
        map.put("modules", template.modules);
        return map;
    }
}
