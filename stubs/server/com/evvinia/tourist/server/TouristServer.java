// Backend stand-in (stubs/server): the core of the app's server on the JDK HttpServer: routing, request parsing, sign check, JSON replies, file serving.
package com.evvinia.tourist.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The backend stand-in. Each endpoint is a {@link Handler} registered by path; handler groups
 * (StartHandlers, HomeHandlers, AccountHandlers, ImRelay, ...) add their routes in the constructor.
 * Handlers run one at a time (under the store's lock) and return either a reply object, which is
 * written as JSON, or a {@link Raw} reply. /files/NAME serves the store's files, /web/NAME its pages.
 */
public class TouristServer {

    public static final int OK = 1000;
    public static final int FAIL = 1001;

    /** One endpoint: reads the request, works on the store, returns the reply. */
    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** A reply written as it is instead of as JSON. */
    public static class Raw {
        final int status;
        final String type;
        final byte[] bytes;

        public Raw(int status, String type, byte[] bytes) {
            this.status = status;
            this.type = type;
            this.bytes = bytes;
        }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final Map<String, Handler> routes = new HashMap<>();
    private final Store store;
    private final HttpServer http;
    private final ExecutorService executor;
    private final PublicKey signKey;

    private TouristServer(int port) throws IOException {
        store = Store.load();
        signKey = loadSignKey();
        new StartHandlers(store).register(this);
        new HomeHandlers(store).register(this);
        AccountHandlers account = new AccountHandlers(store);
        account.register(this);
        new ImRelay(store).register(this);
        new PersonalHandlers(store, account).register(this);
        new VideoHandlers(store).register(this);
        new NotesHandlers(store).register(this);
        SearchHandlers search = new SearchHandlers(store);
        search.register(this);
        new TicketHandlers(store, search).register(this);
        new LineHandlers(store).register(this);
        new SelfTourHandlers(store).register(this);
        new ShopHandlers(store).register(this);
        new MessageHandlers(store).register(this);
        new ToolHandlers(store).register(this);

        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "tourist-server");
            t.setDaemon(true);
            return t;
        });
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::exchange);
        http.setExecutor(executor);
        http.start();
    }

    /** Starts the server on the port (0 = any free port) with a fresh store from seed.json. */
    public static TouristServer start(int port) {
        try {
            return new TouristServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in cannot start on port " + port, e);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        TouristServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend stand-in listening on http://127.0.0.1:" + server.port());
        new CountDownLatch(1).await();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Run first by stop(): a host cancels the calls still in flight, whose failures would reach its next run. */
    public Runnable beforeStop = () -> { };

    public void stop() {
        beforeStop.run();
        http.stop(0);
        executor.shutdownNow();
    }

    /** The server's data, for tests to arrange and read state without HTTP. */
    public Store store() {
        return store;
    }

    /** Adds an endpoint at the path, e.g. "/app/check_token". */
    /**
     * A path that two areas serve gets both handlers: the earlier one answers null for a request
     * that is not its own, and the later one answers it.
     */
    public void route(String path, Handler handler) {
        Handler earlier = routes.get(path);
        routes.put(path, earlier == null ? handler : req -> {
            Object reply = earlier.handle(req);
            return reply != null ? reply : handler.handle(req);
        });
    }

    /** The ResponseData envelope with code 1000. */
    public static Map<String, Object> ok(Object result) {
        return envelope(OK, "操作成功", result);
    }

    /** The ResponseData envelope with an error code and message. */
    public static Map<String, Object> fail(String message) {
        return envelope(FAIL, message, null);
    }

    public static Map<String, Object> envelope(int code, String message, Object result) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("code", code);
        map.put("message", message);
        map.put("result", result);
        return map;
    }

    private void exchange(HttpExchange ex) throws IOException {
        try {
            Req req = new Req(ex.getRequestMethod(), ex.getRequestURI(), ex.getRequestHeaders(), readAll(ex.getRequestBody()));
            System.out.println(req.method + " " + req.path + (req.form.isEmpty() ? "" : " " + req.form)
                    + (req.files.isEmpty() ? "" : " files=" + req.files.keySet()));
            checkSign(req);
            Object reply;
            Handler handler = routes.get(req.path);
            if (handler != null) {
                synchronized (store) {
                    reply = handler.handle(req);
                }
                if (reply == null) {
                    reply = notFound();
                }
            } else if (req.path.startsWith("/files/")) {
                Store.StoredFile file;
                synchronized (store) {
                    file = store.files.get(req.path.substring("/files/".length()));
                }
                reply = file == null ? notFound() : new Raw(200, file.type, file.bytes);
            } else if (req.path.startsWith("/web/")) {
                String page;
                synchronized (store) {
                    page = store.pages.get(req.path.substring("/web/".length()));
                }
                reply = page == null ? notFound() : new Raw(200, "text/html;charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
            } else {
                reply = notFound();
            }
            Raw raw = reply instanceof Raw ? (Raw) reply
                    : new Raw(200, "application/json;charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
            send(ex, raw);
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, new Raw(500, "text/plain;charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8)));
        }
    }

    private static Raw notFound() {
        return new Raw(404, "text/plain;charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, Raw raw) throws IOException {
        ex.getResponseHeaders().set("Content-Type", raw.type);
        ex.sendResponseHeaders(raw.status, raw.bytes.length == 0 ? -1 : raw.bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(raw.bytes);
        }
    }

    /**
     * Checks the "sign" header: SHA256withRSA over the form fields joined in order as k=v&k=v.
     * A mismatch is only logged, as some callers sign other fields than they send.
     */
    private void checkSign(Req req) {
        String sign = req.header("sign");
        if (sign == null || req.body != null) {
            return;
        }
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> field : req.form.entrySet()) {
            if (text.length() > 0) {
                text.append('&');
            }
            text.append(field.getKey()).append('=').append(field.getValue());
        }
        boolean good;
        try {
            Signature verifier = Signature.getInstance("SHA256withRSA");
            verifier.initVerify(signKey);
            verifier.update(text.toString().getBytes(StandardCharsets.UTF_8));
            good = verifier.verify(Base64.getDecoder().decode(sign));
        } catch (Exception e) {
            good = false;
        }
        if (!good) {
            System.out.println("  sign does not match the fields sent to " + req.path + ": \"" + text + "\"");
        }
    }

    private static PublicKey loadSignKey() throws IOException {
        try (InputStream in = TouristServer.class.getResourceAsStream("/sign_public_key.txt")) {
            if (in == null) {
                throw new IOException("sign_public_key.txt is not on the classpath");
            }
            byte[] der = Base64.getDecoder().decode(new String(readAll(in), StandardCharsets.US_ASCII).trim());
            return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(der));
        } catch (java.security.GeneralSecurityException e) {
            throw new IOException("bad sign_public_key.txt", e);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
