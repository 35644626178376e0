// Backend stand-in (stubs/server): search (notes, scenic spots, users), scenic spot pages, follows, banners, tags and the scenic spot list.
package com.evvinia.tourist.server;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;

import static com.evvinia.tourist.server.TouristServer.fail;
import static com.evvinia.tourist.server.TouristServer.ok;

/**
 * Searches what the store holds by the words given: published notes by title or scenic spot name,
 * scenic spots (from seed-search.json) by name, alias, city or address, users by nick name. The
 * `type` of QUERYCONTENT and SEARCH_CONTENT selects users (1), notes (2) or scenic spots (3).
 */
class SearchHandlers {

    private final Store store;
    private final Seed seed;

    /** seed-search.json: the scenic spots, their tags and the first follows (as Store.followPairs). */
    static class Seed {
        List<Spot> spots = new ArrayList<>();
        List<Tag> tags = new ArrayList<>();
        List<String> follows = new ArrayList<>();
    }

    static class Spot {
        String id;
        String name;
        String alias;
        String province;
        String city;
        String cityCode;
        String county;
        String address;
        double lat;
        double lng;
        int grade;
        int commentsNum;
        float favorableRate;
        String image;
        String background;
        String introduction;
        int thumbsNum;
        int collectNum;
        List<String> tags = new ArrayList<>();
        long createTime;
        String businessHours;
        String getTicketAddress;
        String reminder;
        List<Picture> pictures = new ArrayList<>();

        /** The pictures of the spot's ticket page; its image when it has none of its own. */
        List<Picture> pictures() {
            if (!pictures.isEmpty()) {
                return pictures;
            }
            Picture picture = new Picture();
            picture.path = image;
            picture.remarks = name;
            return Collections.singletonList(picture);
        }
    }

    static class Picture {
        String path;
        String remarks;
    }

    static class Tag {
        String id;
        String name;
    }

    SearchHandlers(Store store) {
        this.store = store;
        try (InputStream in = SearchHandlers.class.getResourceAsStream("seed-search.json")) {
            if (in == null) {
                throw new IOException("com/evvinia/tourist/server/seed-search.json is not on the classpath");
            }
            seed = TouristServer.GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Seed.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        store.followPairs.addAll(seed.follows);
    }

    void register(TouristServer server) {
        server.route("/app/querycontent", this::queryContent);
        server.route("/app/search_content", this::searchContent);
        server.route("/app/scenic_user_list", this::scenicUserList);
        server.route("/app/scenic_user_detail", this::scenicUserDetail);
        server.route("/app/travel_notes", this::travelNotes);
        server.route("/app/taglist", this::tagList);
        server.route("/app/scebiclist", this::scenicList);
        server.route("/app/attentionlist", this::attentionList);
    }

    // ---- searches ----

    /** QUERYCONTENT: type 2 notes (VideoSearchData / TravelRecordBean rows), else scenic spots (ScenicAreaBean rows). */
    private Object queryContent(Req req) {
        String value = words(req);
        return ok(page(req, "page", "rows", spotsMatching(value), s -> spotRow(req, s, null)));
    }

    /** SEARCH_CONTENT: SearchUserData (type 1), SearchNoteData (type 2) or SearchScenicData (type 3). */
    private Object searchContent(Req req) {
        String value = words(req);
        int type = req.getInt("type", 2);
        if (type == 1) {
            List<Store.User> users = new ArrayList<>();
            for (Store.User user : store.users) {
                if (!value.isEmpty() && user.nickName != null && user.nickName.contains(value)
                        && !user.id.equals(req.get("userId"))) {
                    users.add(user);
                }
            }
            return ok(page(req, "page", "rows", users, u -> {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", u.id);
                row.put("nickName", u.nickName);
                row.put("ico", req.url(u.ico));
                row.put("selfdomSign", u.selfdomSign);
                row.put("isAttention", store.follows(req.get("userId"), u.id) ? 1 : 0);
                return row;
            }));
        }
        if (type == 2) {
            return ok(page(req, "page", "rows", notesMatching(value), n -> noteRow(req, n, req.get("userId"))));
        }
        return ok(page(req, "page", "rows", spotsMatching(value), s -> spotRow(req, s, null)));
    }

    private static String words(Req req) {
        return req.get("value") == null ? "" : req.get("value").trim();
    }

    /** Published notes whose title or scenic spot name holds the words, most clicked first. */
    private List<Store.Note> notesMatching(String value) {
        return published(n -> !value.isEmpty() && (n.title.contains(value) || (n.sceneryName != null && n.sceneryName.contains(value))),
                Comparator.comparingInt((Store.Note n) -> n.clicks).reversed());
    }

    private List<Store.Note> published(Predicate<Store.Note> filter, Comparator<Store.Note> order) {
        List<Store.Note> found = new ArrayList<>();
        for (Store.Note note : store.notes) {
            if (note.isDraft == 0 && filter.test(note)) {
                found.add(note);
            }
        }
        found.sort(order);
        return found;
    }

    private List<Spot> spotsMatching(String value) {
        List<Spot> found = new ArrayList<>();
        for (Spot spot : seed.spots) {
            if (!value.isEmpty() && (spot.name.contains(value) || spot.alias.contains(value)
                    || spot.city.contains(value) || spot.province.contains(value) || spot.address.contains(value))) {
                found.add(spot);
            }
        }
        return found;
    }

    // ---- scenic spot pages ----

    /** SCENIC_USER_LIST: the recommended scenic spots, most followed first. */
    private Object scenicUserList(Req req) {
        List<Spot> spots = new ArrayList<>(seed.spots);
        spots.sort(Comparator.comparingInt(this::followers).reversed().thenComparing(s -> -s.thumbsNum));
        List<Map<String, Object>> result = new ArrayList<>();
        for (Spot spot : spots.subList(0, Math.min(6, spots.size()))) {
            result.add(spotDetail(req, spot, null));
        }
        return ok(result);
    }

    /** SCENIC_USER_DETAIL(id, userId): ScenicUserDetailBean with the follower count and the user's follow flag. */
    private Object scenicUserDetail(Req req) {
        Spot spot = spot(req.get("id"));
        if (spot == null) {
            return fail("景区不存在");
        }
        return ok(spotDetail(req, spot, req.get("userId")));
    }

    /**
     * TRAVEL_NOTES(page, rows, searchType[, sceneryId][, userId]): published notes, those of one
     * scenic spot when sceneryId is given; searchType 2 newest first, otherwise most clicked first.
     */
    private Object travelNotes(Req req) {
        String sceneryId = req.get("sceneryId");
        Comparator<Store.Note> order = req.getInt("searchType", 1) == 2
                ? Comparator.comparingLong((Store.Note n) -> n.createTime).reversed()
                : Comparator.comparingInt((Store.Note n) -> n.clicks).reversed();
        List<Store.Note> notes = published(n -> sceneryId.isEmpty() || sceneryId.equals(n.sceneryId), order);
        return ok(page(req, "page", "rows", notes, n -> noteRow(req, n, req.get("userId"))));
    }

    // ---- old home: banners, tags, scenic spot list ----

    /** TAGLIST(pageNo, pageSize): the scenic spot tags. */
    private Object tagList(Req req) {
        return ok(page(req, "pageNo", "pageSize", seed.tags, t -> {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", t.id);
            row.put("name", t.name);
            return row;
        }));
    }

    /**
     * SCEBICLIST: scenic spots of the city (SceneryCityCode, empty = all) and tag (tagId); cheapest
     * first with priceSort, most commented first with commentSort, else nearest first when a
     * location is given.
     */
    private Object scenicList(Req req) {
        String cityCode = req.get("SceneryCityCode");
        String tagId = req.get("tagId");
        double lat = number(req.get("SceneryLatitude"));
        double lng = number(req.get("SceneryLongitude"));
        boolean located = lat != 0 || lng != 0;
        List<Spot> spots = new ArrayList<>();
        for (Spot spot : seed.spots) {
            if ((cityCode.isEmpty() || cityCode.equals(spot.cityCode))
                    && (tagId.isEmpty() || spot.tags.contains(tagId))) {
                spots.add(spot);
            }
        }
        if (!empty(req.get("priceSort"))) {
            spots.sort(Comparator.comparingDouble(this::lowPrice));
        } else if (!empty(req.get("commentSort"))) {
            spots.sort(Comparator.comparingInt((Spot s) -> s.commentsNum).reversed());
        } else if (located) {
            spots.sort(Comparator.comparingDouble(s -> distance(lat, lng, s.lat, s.lng)));
        }
        return ok(page(req, "pageNo", "pageSize", spots, s -> spotRow(req, s, located ? new double[]{lat, lng} : null)));
    }

    // ---- rows ----

    /** One note with the fields of CollectBean, VideoSearchData.RowsBean, TravelRecordBean and SearchNoteData.RowsBean. */
    private Map<String, Object> noteRow(Req req, Store.Note note, String userId) {
        Store.User author = store.user(note.userId);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", note.id);
        row.put("title", note.title);
        row.put("content", note.title);
        row.put("path", req.url(note.path));
        row.put("image", req.url(note.path));
        row.put("fileUrl", req.url(note.fileUrlTwo));
        row.put("fileUrlTwo", req.url(note.fileUrlTwo));
        row.put("sceneryId", note.sceneryId);
        row.put("sceneryName", note.sceneryName);
        row.put("videotime", note.videotime2);
        row.put("videotime2", note.videotime2);
        row.put("createTime", note.createTime);
        row.put("clicksNum", note.clicks);
        Store.Counts counts = store.noteCounts(note.id);
        row.put("applaudNum", counts.applaudNum);
        row.put("collectNum", counts.collectNum);
        row.put("commentNum", counts.commentNum);
        row.put("applaudType", Store.videoMarks(store.applauds, note.id).contains(userId));
        row.put("collectType", Store.videoMarks(store.collects, note.id).contains(userId));
        if (author != null) {
            row.put("userIco", req.url(author.ico));
            row.put("userNickName", author.nickName);
            Map<String, Object> user = new LinkedHashMap<>();
            user.put("ico", req.url(author.ico));
            user.put("nickName", author.nickName);
            row.put("user", user);
        }
        return row;
    }

    /** One scenic spot with the fields of ScenicAreaBean and SearchScenicData.RowsBean; distance in metres from `from`. */
    private Map<String, Object> spotRow(Req req, Spot spot, double[] from) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", spot.id);
        row.put("sceneryID", Integer.parseInt(spot.id));
        row.put("sceneryName", spot.name);
        row.put("sceneryAliasName", spot.alias);
        row.put("sceneryProvinceName", spot.province);
        row.put("sceneryCityName", spot.city);
        row.put("sceneryCityCode", spot.cityCode);
        row.put("sceneryCountyName", spot.county);
        row.put("sceneryAddress", spot.address);
        row.put("sceneryLatitude", String.valueOf(spot.lat));
        row.put("sceneryLongitude", String.valueOf(spot.lng));
        row.put("sceneryGrade", spot.grade);
        row.put("lowPrice", lowPrice(spot));
        row.put("commentsNum", spot.commentsNum);
        row.put("favorableRate", spot.favorableRate);
        row.put("scenerySummary", spot.introduction);
        row.put("sceneryDetailIntroduce", spot.introduction);
        row.put("createTime", spot.createTime);
        if (from != null) {
            row.put("distance", Math.round(distance(from[0], from[1], spot.lat, spot.lng)));
        }
        List<Map<String, Object>> pictures = new ArrayList<>();
        Map<String, Object> picture = new LinkedHashMap<>();
        picture.put("id", spot.id);
        picture.put("sceneryId", Integer.parseInt(spot.id));
        picture.put("sceneryImgPath", req.url(spot.image));
        pictures.add(picture);
        row.put("pictureListInfo", pictures);
        return row;
    }

    /** ATTENTIONLIST: the scenic spots userId follows (attenType 1), paged by pageNo/pageSize; FollowListBean. */
    private Object attentionList(Req req) {
        List<Spot> followed = new ArrayList<>();
        for (Spot spot : seed.spots) {
            if (store.follows(req.get("userId"), "scenery:" + spot.id)) {
                followed.add(spot);
            }
        }
        return ok(page(req, "pageNo", "pageSize", followed, spot -> {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("sceneryId", spot.id);
            row.put("userName", spot.name);
            row.put("ico", req.url(spot.image));
            row.put("areaName", spot.city.replaceAll("市$", "")); // the app adds 市
            row.put("address", spot.address);
            return row;
        }));
    }

    /** ScenicUserDetailBean; attentionType is true when userId follows the spot. */
    private Map<String, Object> spotDetail(Req req, Spot spot, String userId) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", spot.id);
        row.put("name", spot.name);
        row.put("address", spot.address);
        row.put("image", req.url(spot.image));
        row.put("background", req.url(spot.background));
        row.put("introduction", spot.introduction);
        row.put("followNum", followers(spot));
        row.put("thumbsNum", spot.thumbsNum);
        row.put("collectNum", spot.collectNum);
        row.put("attentionType", !empty(userId) && store.follows(userId, "scenery:" + spot.id));
        return row;
    }

    // ---- helpers ----

    Spot spot(String id) {
        for (Spot spot : seed.spots) {
            if (spot.id.equals(id)) {
                return spot;
            }
        }
        return null;
    }

    /** The spot's lowest ticket price (TicketHandlers). */
    private double lowPrice(Spot spot) {
        return store.tickets.lowPrice(Integer.parseInt(spot.id));
    }

    private int followers(Spot spot) {
        return store.followCount("scenery:" + spot.id, false);
    }

    /** {rows, total}: page `pageKey` (from 1) of `rowsKey` items, all items when no page is given. */
    private static <T> Map<String, Object> page(Req req, String pageKey, String rowsKey, List<T> items,
                                                Function<T, Map<String, Object>> row) {
        int page = Math.max(1, req.getInt(pageKey, 1));
        int rows = req.get(rowsKey).isEmpty() ? Math.max(1, items.size()) : Math.max(1, req.getInt(rowsKey, 10));
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = (page - 1) * rows; i < Math.min(page * rows, items.size()); i++) {
            list.add(row.apply(items.get(i)));
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("total", items.size());
        result.put("rows", list);
        return result;
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static double number(String s) {
        try {
            return s == null ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Straight-line (great circle) distance in metres. */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
