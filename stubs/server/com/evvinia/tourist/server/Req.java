// Backend stand-in (stubs/server): one request as the handlers read it: form, multipart or JSON body, query string.
package com.evvinia.tourist.server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The fields of a request in the order sent (query string, then url-encoded or multipart form),
 * the uploaded files by field name, and the raw body of a JSON post.
 */
public class Req {

    /** One uploaded file of a multipart post. */
    public static class Upload {
        public final String fileName;
        public final byte[] bytes;

        Upload(String fileName, byte[] bytes) {
            this.fileName = fileName;
            this.bytes = bytes;
        }
    }

    public final String method;
    public final String path;
    public final LinkedHashMap<String, String> form = new LinkedHashMap<>();
    public final LinkedHashMap<String, List<Upload>> files = new LinkedHashMap<>();
    /** The body of a JSON post, otherwise null. */
    public final String body;
    private final Headers headers;

    Req(String method, URI uri, Headers headers, byte[] body) {
        this.method = method;
        this.path = uri.getPath();
        this.headers = headers;
        parseUrlEncoded(uri.getRawQuery());
        String type = headers.getFirst("Content-Type") == null ? "" : headers.getFirst("Content-Type");
        if (type.startsWith("application/json")) {
            this.body = new String(body, StandardCharsets.UTF_8);
            return;
        }
        this.body = null;
        if (type.startsWith("multipart/")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + "boundary=".length()));
        } else {
            parseUrlEncoded(new String(body, StandardCharsets.UTF_8));
        }
    }

    public String header(String name) {
        return headers.getFirst(name);
    }

    /** The field's value, or "" when it was not sent. */
    public String get(String name) {
        String value = form.get(name);
        return value == null ? "" : value;
    }

    public int getInt(String name, int fallback) {
        try {
            return Integer.parseInt(get(name).trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** The first file sent under the field name, or null. */
    public Upload file(String name) {
        List<Upload> list = files.get(name);
        return list == null || list.isEmpty() ? null : list.get(0);
    }

    public JsonObject json() {
        return body == null ? new JsonObject() : TouristServer.GSON.fromJson(body, JsonObject.class);
    }

    /** A stored path such as "/files/start.png" as a full URL on the host the app called. */
    public String url(String path) {
        if (path == null || !path.startsWith("/")) {
            return path;
        }
        String host = header("Host");
        return "http://" + (host == null ? "127.0.0.1" : host) + path;
    }

    private void parseUrlEncoded(String text) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(decode(key), decode(value));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private void parseMultipart(byte[] body, String boundary) {
        if (boundary.startsWith("\"")) {
            boundary = boundary.substring(1, boundary.length() - 1);
        }
        byte[] delimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, Arrays.copyOfRange(delimiter, 2, delimiter.length), 0);
        if (pos < 0) {
            return;
        }
        pos += delimiter.length - 2;
        // After each delimiter comes "--" (the end) or CRLF and the next part.
        while (pos + 2 <= body.length && !(body[pos] == '-' && body[pos + 1] == '-')) {
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), pos + 2);
            int end = headerEnd < 0 ? -1 : indexOf(body, delimiter, headerEnd + 4);
            if (end < 0) {
                return;
            }
            String partHeaders = new String(body, pos + 2, headerEnd - pos - 2, StandardCharsets.UTF_8);
            String name = attribute(partHeaders, "name");
            String fileName = attribute(partHeaders, "filename");
            byte[] content = Arrays.copyOfRange(body, headerEnd + 4, end);
            if (fileName == null) {
                form.put(name, new String(content, StandardCharsets.UTF_8));
            } else {
                files.computeIfAbsent(name, k -> new ArrayList<>()).add(new Upload(fileName, content));
            }
            pos = end + delimiter.length;
        }
    }

    private static String attribute(String partHeaders, String key) {
        Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(partHeaders);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
