// Backend stand-in: a small working replacement of the app's own server, which can't be had here.
// One HTTP server on loopback answering every act the app's services call at
// /rmzxb_api/rest6.php?act=...&param=<json>, plus uploads, the captcha page, placeholder images,
// media bytes, the update package and the analytics batch endpoint. It speaks JSON only and
// imports no app class.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * The server: binds 127.0.0.1 on the given port (0 = any free port) and routes each request.
 * Start it with {@link #start(int)} (tests, the app's start command) or {@link #main(String[])}.
 */
public class Backend {

    /** Act handler: gets the request, returns the object placed under "result". */
    interface Act {
        JsonObject run(Req r);
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    private final HttpServer server;
    private final Store store;
    private final Map<String, Act> acts = new HashMap<>();

    private Backend(int port, String dataFile) throws IOException {
        store = new Store(dataFile);
        ContentActs.register(acts, store);
        PersonActs.register(acts, store);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        }));
        // the dispatcher thread takes its daemon flag from the thread that starts it: a daemon,
        // so a server left running never keeps a test JVM alive (main() blocks instead)
        Thread starter = new Thread(server::start, "backend-start");
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Starts a server on the port (0 = any free port), seeded from the data file. */
    public static Backend start(int port) {
        try {
            return new Backend(port, Store.dataFile());
        } catch (IOException e) {
            throw new IllegalStateException("backend: cannot start on port " + port, e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** e.g. http://127.0.0.1:18080/ — what ApiManager.BASE_URL is set to. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The in-memory state, for tests that check what the server stored. */
    public Store store() {
        return store;
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        Backend b = start(port);
        System.out.println("backend: serving " + b.baseUrl() + " (data " + Store.dataFile() + ")");
        try {
            Thread.currentThread().join();
        } catch (InterruptedException e) {
            b.stop();
        }
    }

    // ---------------------------------------------------------------- routing

    private void handle(HttpExchange ex) throws IOException {
        try {
            Req r = new Req(ex, store);
            String path = ex.getRequestURI().getPath();
            byte[] body;
            String type = "application/json; charset=utf-8";
            int code = 200;
            synchronized (store) {
                if (path.endsWith("/rest6.php")) {
                    body = answer(r).getBytes(StandardCharsets.UTF_8);
                } else if (path.endsWith("/news_api/rest10.php")) {
                    // the client-IP lookup: answers with the caller's address
                    body = ex.getRemoteAddress().getAddress().getHostAddress().getBytes(StandardCharsets.UTF_8);
                    type = "text/plain";
                } else if (store.files.containsKey(path)) {
                    body = store.files.get(path);
                    type = "image/jpeg";
                } else if (path.startsWith("/upload/")) {
                    body = json(r, PersonActs.upload(r, store, path.substring(8)));
                } else if (path.endsWith("batchcommit")) {
                    store.analytics.add(r.form());
                    body = "{\"status\":\"success\",\"code\":100}".getBytes(StandardCharsets.UTF_8);
                } else if (path.startsWith("/img/")) {
                    body = path.endsWith(".gif") ? Media.gif() : Media.png(path);
                    type = path.endsWith(".gif") ? "image/gif" : "image/png";
                } else if (path.startsWith("/media/") || path.startsWith("/download/")) {
                    body = Media.bytes(path);
                    type = path.endsWith(".mp3") ? "audio/mpeg" : path.endsWith(".mp4") ? "video/mp4"
                            : "application/octet-stream";
                } else if (path.startsWith("/captcha")) {
                    body = Media.captchaPage(store.issueCaptcha()).getBytes(StandardCharsets.UTF_8);
                    type = "text/html; charset=utf-8";
                } else if (path.startsWith("/page/")) {
                    body = Media.page(path.substring(6)).getBytes(StandardCharsets.UTF_8);
                    type = "text/html; charset=utf-8";
                } else {
                    code = 404;
                    body = "not found".getBytes(StandardCharsets.UTF_8);
                    type = "text/plain";
                }
            }
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(code, body.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            byte[] b = ("{\"result\":{\"status_info\":{\"status_code\":500,\"status_message\":\"服务器错误\"}}}")
                    .getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(500, b.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(b);
            }
        } finally {
            ex.close();
        }
    }

    private String answer(Req r) {
        Act act = acts.get(r.act);
        JsonObject result;
        if (act == null) {
            result = Store.status(404, "未知接口：" + r.act);
        } else {
            result = act.run(r);
        }
        JsonObject top = new JsonObject();
        top.add("result", result);
        // once-read acts are parsed as a bare BaseResult: carry the status at the top as well
        if (r.act.endsWith("once.read.to.service")) {
            top.add("status_info", result.get("status_info"));
        }
        return withBase(GSON.toJson(top), r);
    }

    private static byte[] json(Req r, JsonObject result) {
        JsonObject top = new JsonObject();
        top.add("result", result);
        return withBase(GSON.toJson(top), r).getBytes(StandardCharsets.UTF_8);
    }

    /** URLs in the data and state are kept as "{base}path"; they point at this server as the client reached it. */
    static String withBase(String text, Req r) {
        return text.replace("{base}", r.base);
    }

    // ---------------------------------------------------------------- request

    /** One request: the act, its param JSON, the caller's user (by token) and the base URL. */
    static class Req {
        final String act;
        final JsonObject p;
        final String base;
        final String method;
        final byte[] body;
        final String contentType;
        final Map<String, String> query;
        private final Store store;

        Req(HttpExchange ex, Store store) throws IOException {
            this.store = store;
            method = ex.getRequestMethod();
            query = parseQuery(ex.getRequestURI().getRawQuery());
            act = query.getOrDefault("act", "");
            String host = ex.getRequestHeaders().getFirst("Host");
            base = "http://" + (host != null ? host : "127.0.0.1:" + ex.getLocalAddress().getPort()) + "/";
            body = readAll(ex.getRequestBody());
            contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            JsonObject param = null;
            String raw = query.get("param");
            if (raw == null && contentType.startsWith("application/x-www-form-urlencoded")) {
                raw = form().get("param");
            }
            if (raw != null && !raw.isEmpty()) {
                try {
                    JsonElement e = new JsonParser().parse(raw);
                    if (e.isJsonObject()) param = e.getAsJsonObject();
                } catch (RuntimeException ignored) {
                    // a malformed param reads as empty
                }
            }
            p = param != null ? param : new JsonObject();
        }

        /** A param value as text; null when absent or JSON null. */
        String s(String key) {
            JsonElement e = p.get(key);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }

        String s(String key, String def) {
            String v = s(key);
            return v == null || v.isEmpty() ? def : v;
        }

        int i(String key, int def) {
            try {
                return Integer.parseInt(s(key).trim());
            } catch (RuntimeException e) {
                return def;
            }
        }

        /** The user the param's token names, or null. */
        JsonObject user() {
            return store.userByToken(s("token"));
        }

        /** Form fields of a url-encoded body. */
        Map<String, String> form() {
            return parseQuery(new String(body, StandardCharsets.UTF_8));
        }

        /** Parts of a multipart body: name → bytes (file parts keep their bytes; text parts are UTF-8). */
        Map<String, byte[]> parts() {
            Map<String, byte[]> out = new LinkedHashMap<>();
            int b = contentType.indexOf("boundary=");
            if (b < 0) return out;
            String boundary = contentType.substring(b + 9).replace("\"", "").trim();
            byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, sep, 0);
            while (pos >= 0) {
                int start = pos + sep.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                int next = indexOf(body, sep, start);
                if (headEnd < 0 || next < 0) break;
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                String name = attr(head, "name");
                String file = attr(head, "filename");
                int end = next - 2; // the CRLF before the boundary
                byte[] data = new byte[Math.max(0, end - (headEnd + 4))];
                System.arraycopy(body, headEnd + 4, data, 0, data.length);
                String key = file != null ? name + "|" + file : name;
                int n = 1;
                while (out.containsKey(key)) key = name + "|" + file + "#" + (n++);
                out.put(key, data);
                pos = next;
            }
            return out;
        }

        private static String attr(String head, String name) {
            String marker = " " + name + "=\"";
            int i = head.indexOf(marker);
            if (i < 0) i = head.indexOf(";" + name + "=\"");
            if (i < 0) return null;
            int s = head.indexOf('"', i) + 1;
            return head.substring(s, head.indexOf('"', s));
        }
    }

    static Map<String, String> parseQuery(String q) {
        Map<String, String> m = new LinkedHashMap<>();
        if (q == null) return m;
        for (String kv : q.split("&")) {
            if (kv.isEmpty()) continue;
            int e = kv.indexOf('=');
            String k = e < 0 ? kv : kv.substring(0, e);
            String v = e < 0 ? "" : kv.substring(e + 1);
            try {
                m.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            } catch (IOException | IllegalArgumentException ex) {
                m.put(k, v);
            }
        }
        return m;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
