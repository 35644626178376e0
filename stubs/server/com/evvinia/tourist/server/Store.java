// Backend stand-in (stubs/server): the server's in-memory data, seeded from seed.json, with the calls tests use to arrange state.
package com.evvinia.tourist.server;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Everything the server knows. The public lists are read from seed.json (classpath resource
 * com/evvinia/tourist/server/seed.json); the transient maps are filled while it runs. Tests reach
 * it through TouristServer.store() and may read and change it directly.
 */
public class Store {

    public static final long TOKEN_LIFETIME_MILLIS = 30L * 24 * 60 * 60 * 1000;

    // ---- seeded ----
    public AppVersion app = new AppVersion();
    public StartPage startPage = new StartPage();
    /** The IM password the app logs in to the relay with (besides a valid access token). */
    public String imPassword = "";
    /** HTML pages served at /web/NAME (agreements, the start page's ad). */
    public Map<String, String> pages = new LinkedHashMap<>();
    public List<Image> images = new ArrayList<>();
    public List<User> users = new ArrayList<>();
    public List<Note> notes = new ArrayList<>();
    public List<HotWord> hotSearch = new ArrayList<>();
    public List<Message> messages = new ArrayList<>();

    // ---- filled at run time ----
    public final transient Map<String, Token> tokens = new HashMap<>();
    /** The last SMS code sent to each mobile number. */
    public final transient Map<String, String> smsCodes = new HashMap<>();
    /** Files served at /files/NAME: the seeded pictures and every upload. */
    public final transient Map<String, StoredFile> files = new LinkedHashMap<>();
    public final transient List<ActiveRecord> activity = new ArrayList<>();
    public final transient List<ErrorLog> errorLogs = new ArrayList<>();
    public final transient Map<String, List<ImMessage>> imInbox = new HashMap<>();
    public final transient Set<String> imOnline = new HashSet<>();
    private final transient Random random = new Random();
    private transient int uploadCount;

    public static class AppVersion {
        public String version;
        public String content;
        public String downloadUrl;
        public int isPart;
    }

    public static class StartPage {
        public String path;
        public String url;
    }

    /** A picture made at start-up and served at /files/NAME. */
    public static class Image {
        public String name;
        public int width;
        public int height;
        public String color;
    }

    /** A user with the fields of the app's PwdLoginData, plus the password. */
    public static class User {
        public String id;
        public String mobile;
        public String passWord;
        public String accessToken;
        public String userName;
        public String nickName;
        public String aliasId;
        public String address;
        public String ico;
        public String bgImg;
        public String selfdomSign;
        public int sex;
        public int age;
        public long birthTime;
        public String unionId;
        public String qqOpenid;
        public String wbOpenid;
        public int isGuide;
        /** Number of the user's order waiting for its deposit, or null. */
        public String orderNo;
    }

    /** A travel note or video as the feeds list it. */
    public static class Note {
        public String id;
        public String userId;
        public String title;
        public String path;
        public String fileUrlTwo;
        public String sceneryId;
        public String sceneryName;
        /** The video's length in milliseconds. */
        public int videotime2;
        public int isDraft;
        public long createTime;
        public int clicks;
        /** Shown in the home page banner. */
        public boolean banner;
    }

    public static class HotWord {
        /** 2 = travel note word, 3 = scenic spot word. */
        public int type;
        public String value;
        public int count;
    }

    public static class Message {
        public String id;
        /** Sender user id; empty for a system message. */
        public String senderId;
        public String recipientId;
        /** A system message's title and the name it is sent under. */
        public String title;
        public String vest;
        public String content;
        public long createTime;
        public boolean read;
    }

    public static class Token {
        public final String userId;
        public long expiresAt;

        Token(String userId, long expiresAt) {
            this.userId = userId;
            this.expiresAt = expiresAt;
        }
    }

    public static class StoredFile {
        public final String name;
        public final String type;
        public final byte[] bytes;

        StoredFile(String name, String type, byte[] bytes) {
            this.name = name;
            this.type = type;
            this.bytes = bytes;
        }
    }

    public static class ActiveRecord {
        public final String userId;
        public final long time;

        ActiveRecord(String userId, long time) {
            this.userId = userId;
            this.time = time;
        }
    }

    public static class ErrorLog {
        public final String userId;
        public final String mobileType;
        public final String file;

        ErrorLog(String userId, String mobileType, String file) {
            this.userId = userId;
            this.mobileType = mobileType;
            this.file = file;
        }
    }

    /** An IM message waiting for its receiver's next poll (field names as the relay sends them). */
    public static class ImMessage {
        public final String fp;
        public final String from;
        public final String content;
        public final int typeu;

        ImMessage(String fp, String from, String content, int typeu) {
            this.fp = fp;
            this.from = from;
            this.content = content;
            this.typeu = typeu;
        }
    }

    /** A fresh store from the seed file on the classpath. */
    public static Store load() throws IOException {
        try (InputStream in = Store.class.getResourceAsStream("seed.json")) {
            if (in == null) {
                throw new IOException("com/evvinia/tourist/server/seed.json is not on the classpath");
            }
            Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8);
            Store store = TouristServer.GSON.fromJson(reader, Store.class);
            for (User user : store.users) {
                if (user.accessToken != null && !user.accessToken.isEmpty()) {
                    store.tokens.put(user.accessToken, new Token(user.id, Long.MAX_VALUE));
                }
            }
            for (Image image : store.images) {
                store.files.put(image.name, new StoredFile(image.name, "image/png", png(image.width, image.height, image.color)));
            }
            return store;
        }
    }

    // ---- users and tokens ----

    public User user(String id) {
        for (User user : users) {
            if (user.id.equals(id)) {
                return user;
            }
        }
        return null;
    }

    public User userByMobile(String mobile) {
        for (User user : users) {
            if (user.mobile != null && user.mobile.equals(mobile)) {
                return user;
            }
        }
        return null;
    }

    /** The user a still valid token belongs to, or null. */
    public User userByToken(String token) {
        Token t = tokens.get(token);
        return t == null || t.expiresAt < System.currentTimeMillis() ? null : user(t.userId);
    }

    /** Adds a user with the next free id and display id 10000 + id, as seeded; the mobile number is also the user name. */
    public User addUser(String mobile, String passWord, String nickName) {
        int max = 0;
        for (User user : users) {
            try {
                max = Math.max(max, Integer.parseInt(user.id));
            } catch (NumberFormatException ignored) {
                // ids that are not numbers do not count
            }
        }
        User user = new User();
        user.id = String.valueOf(max + 1);
        user.mobile = mobile;
        user.passWord = passWord;
        user.userName = mobile;
        user.nickName = nickName;
        user.aliasId = String.valueOf(10000 + max + 1);
        users.add(user);
        return user;
    }

    /** Issues a new access token for the user, valid for TOKEN_LIFETIME_MILLIS. */
    public String issueToken(String userId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, new Token(userId, System.currentTimeMillis() + TOKEN_LIFETIME_MILLIS));
        User user = user(userId);
        if (user != null) {
            user.accessToken = token;
        }
        return token;
    }

    public void expireToken(String token) {
        Token t = tokens.get(token);
        if (t != null) {
            t.expiresAt = System.currentTimeMillis() - 1;
        }
    }

    // ---- SMS codes ----

    /** "Sends" a new six-digit code to the mobile number: keeps it and prints it. */
    public String sendSmsCode(String mobile, int busType) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile, code);
        System.out.println("  SMS to " + mobile + " (busType " + busType + "): code " + code);
        return code;
    }

    /** True if the code is the one last sent to the mobile number; a matching code is used up. */
    public boolean useSmsCode(String mobile, String code) {
        if (code == null || code.isEmpty() || !code.equals(smsCodes.get(mobile))) {
            return false;
        }
        smsCodes.remove(mobile);
        return true;
    }

    // ---- app version, messages, files ----

    public void setAppVersion(String version, String content) {
        app.version = version;
        app.content = content;
    }

    public Message addMessage(String senderId, String recipientId, String content) {
        Message message = new Message();
        message.id = String.valueOf(messages.size() + 1);
        message.senderId = senderId == null ? "" : senderId;
        message.recipientId = recipientId;
        message.content = content;
        message.createTime = System.currentTimeMillis();
        messages.add(message);
        return message;
    }

    /** Keeps an uploaded file and returns the path it is served at, e.g. "/files/u1_error.log". */
    public String saveUpload(Req.Upload upload) {
        String name = "u" + (++uploadCount) + "_" + upload.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        String lower = name.toLowerCase();
        String type = lower.endsWith(".png") ? "image/png"
                : lower.endsWith(".jpg") || lower.endsWith(".jpeg") ? "image/jpeg"
                : lower.endsWith(".txt") || lower.endsWith(".log") ? "text/plain;charset=utf-8"
                : "application/octet-stream";
        files.put(name, new StoredFile(name, type, upload.bytes));
        return "/files/" + name;
    }

    // ---- IM relay ----

    /** Queues a message for the receiver's next poll. */
    public ImMessage imSend(String from, String to, String content, String fp) {
        ImMessage message = new ImMessage(fp == null || fp.isEmpty() ? UUID.randomUUID().toString() : fp, from, content, 0);
        imInbox.computeIfAbsent(to, k -> new ArrayList<>()).add(message);
        return message;
    }

    /** Takes the messages waiting for the user, oldest first. */
    public List<ImMessage> imTake(String userId) {
        List<ImMessage> waiting = imInbox.remove(userId);
        return waiting == null ? new ArrayList<>() : waiting;
    }

    /** A plain PNG of one colour ("#RRGGBB"). */
    static byte[] png(int width, int height, String color) throws IOException {
        int rgb = Integer.parseInt(color.substring(1), 16);
        byte[] row = new byte[1 + width * 3];
        for (int x = 0; x < width; x++) {
            row[1 + x * 3] = (byte) (rgb >> 16);
            row[2 + x * 3] = (byte) (rgb >> 8);
            row[3 + x * 3] = (byte) rgb;
        }
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        try (DeflaterOutputStream deflate = new DeflaterOutputStream(pixels)) {
            for (int y = 0; y < height; y++) {
                deflate.write(row);
            }
        }
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        DataOutputStream h = new DataOutputStream(header);
        h.writeInt(width);
        h.writeInt(height);
        h.write(new byte[]{8, 2, 0, 0, 0});
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", header.toByteArray());
        chunk(out, "IDAT", pixels.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        d.writeInt(data.length);
        d.write(typeBytes);
        d.write(data);
        d.writeInt((int) crc.getValue());
    }

    // ---- lines, line orders and self-tours (LineHandlers, SelfTourHandlers) ----
    public final transient LineHandlers.Data lineData = new LineHandlers.Data();

    // ---- follows (notes area) ----

    /** Who follows whom, as "followerId>targetId"; a scenic spot target is "scenery:ID". */
    public final transient Set<String> followPairs = new HashSet<>();

    public boolean follows(String followerId, String targetId) {
        return followPairs.contains(followerId + ">" + targetId);
    }

    public void follow(String followerId, String targetId, boolean on) {
        if (on) {
            followPairs.add(followerId + ">" + targetId);
        } else {
            followPairs.remove(followerId + ">" + targetId);
        }
    }

    /** How many the user follows (following = true) or how many follow the user. */
    public int followCount(String userId, boolean following) {
        int n = 0;
        for (String pair : followPairs) {
            if (following ? pair.startsWith(userId + ">") : pair.endsWith(">" + userId)) {
                n++;
            }
        }
        return n;
    }

    // ---- scenic tickets and ticket orders: filled by TicketHandlers from seed-tickets.json ----
    public transient TicketHandlers.Data tickets;

    // ---- shop (ShopHandlers) ----

    /** The shop's goods, carts, addresses and orders; ShopHandlers fills it from seed-shop.json. */
    public transient ShopHandlers.Shop shop;

    // ---- videos and comments (VideoHandlers, seeded from seed-video.json) ----

    /** A comment on a video, note or self-tour; a reply names its top-level comment as parentId. */
    public static class Comment {
        public String id;
        public String targetId;
        public int targetType;
        public String parentId = "";
        public String userId;
        public String receiveId = "";
        public String content;
        public long createTime;
    }

    /** A user's report of a comment or other content. */
    public static class Report {
        public String userId;
        public int type;
        public String targetId;
        public String coverUid;
        public String coverContent;
    }

    /** The users who like / collect each target, keyed "targetType:targetId" (0 video, 2 comment). */
    public final transient Map<String, Set<String>> applauds = new HashMap<>();
    public final transient Map<String, Set<String>> collects = new HashMap<>();

    /** The users in applauds or collects who mark the video with this id. */
    public static Set<String> videoMarks(Map<String, Set<String>> marks, String videoId) {
        return marks.getOrDefault("0:" + videoId, Collections.emptySet());
    }

    /** A note's likes, collects and comments. */
    public static class Counts {
        public int applaudNum;
        public int collectNum;
        public int commentNum;
    }

    /** The seeded counts of each note, by note id (NotesHandlers reads them from seed-notes.json). */
    public final transient Map<String, Counts> seededCounts = new HashMap<>();

    /** The note's likes, collects and comments (replies included): the seeded counts plus those in applauds, collects and comments. */
    public Counts noteCounts(String noteId) {
        Counts seeded = seededCounts.getOrDefault(noteId, new Counts());
        Counts counts = new Counts();
        counts.applaudNum = seeded.applaudNum + videoMarks(applauds, noteId).size();
        counts.collectNum = seeded.collectNum + videoMarks(collects, noteId).size();
        counts.commentNum = seeded.commentNum + (int) comments.stream().filter(c -> c.targetId.equals(noteId)).count();
        return counts;
    }

    /** Times each video was shared, by video id. */
    public final transient Map<String, Integer> forwards = new HashMap<>();
    public final transient List<Comment> comments = new ArrayList<>();
    public final transient List<Report> reports = new ArrayList<>();
    /** The users each user has blocked. */
    public final transient Map<String, Set<String>> blocked = new HashMap<>();
}
