// Backend stand-in (stubs/server): the home page feed and the hot search words.
package com.evvinia.tourist.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.evvinia.tourist.server.TouristServer.ok;

class HomeHandlers {

    private final Store store;

    HomeHandlers(Store store) {
        this.store = store;
    }

    void register(TouristServer server) {
        server.route("/app/home_page_main_data", this::homePageMainData);
        server.route("/app/hot_search", this::hotSearch);
    }

    /**
     * HomePageMainBean: one row holding list5 (banner notes, newest first, at most 5), list4 (the 4
     * newest notes) and list16 (page `page` of `rows` notes, most clicked first); total counts the
     * notes list16 pages through. Drafts are left out.
     */
    private Object homePageMainData(Req req) {
        int page = Math.max(1, req.getInt("page", 1));
        int rows = Math.max(1, req.getInt("rows", 10));
        List<Store.Note> published = new ArrayList<>();
        for (Store.Note note : store.notes) {
            if (note.isDraft == 0) {
                published.add(note);
            }
        }
        List<Store.Note> newest = new ArrayList<>(published);
        newest.sort(Comparator.comparingLong((Store.Note n) -> n.createTime).reversed());
        List<Map<String, Object>> banner = new ArrayList<>();
        for (Store.Note note : newest) {
            if (note.banner && banner.size() < 5) {
                banner.add(item(req, note));
            }
        }
        List<Map<String, Object>> latest = new ArrayList<>();
        for (Store.Note note : newest.subList(0, Math.min(4, newest.size()))) {
            latest.add(item(req, note));
        }
        List<Store.Note> hottest = new ArrayList<>(published);
        hottest.sort(Comparator.comparingInt((Store.Note n) -> n.clicks).reversed());
        List<Map<String, Object>> hot = new ArrayList<>();
        for (int i = (page - 1) * rows; i < Math.min(page * rows, hottest.size()); i++) {
            hot.add(item(req, hottest.get(i)));
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("list5", banner);
        row.put("list4", latest);
        row.put("list16", hot);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("total", hottest.size());
        result.put("rows", Collections.singletonList(row));
        return ok(result);
    }

    /** HomePageMainBean.RowsBean.HomePageMainItemBean; the like and collect flags are per user and this call has none. */
    private static Map<String, Object> item(Req req, Store.Note note) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", note.id);
        item.put("title", note.title);
        item.put("path", req.url(note.path));
        item.put("fileUrlTwo", req.url(note.fileUrlTwo));
        item.put("sceneryId", note.sceneryId);
        item.put("sceneryName", note.sceneryName);
        item.put("videotime2", note.videotime2);
        item.put("isDraft", note.isDraft);
        item.put("applaudType", false);
        item.put("collectType", false);
        return item;
    }

    /** List of HotSearchData: the most searched words first, at most 10 of each type. */
    private Object hotSearch(Req req) {
        List<Store.HotWord> words = new ArrayList<>(store.hotSearch);
        words.sort(Comparator.comparingInt((Store.HotWord w) -> w.count).reversed());
        Map<Integer, Integer> perType = new LinkedHashMap<>();
        List<Map<String, Object>> result = new ArrayList<>();
        for (Store.HotWord word : words) {
            int n = perType.merge(word.type, 1, Integer::sum);
            if (n <= 10) {
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("type", word.type);
                data.put("value", word.value);
                result.add(data);
            }
        }
        return ok(result);
    }
}
