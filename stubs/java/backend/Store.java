// Backend stand-in: the in-memory state of the replacement server (the app's own server can't be
// had here), seeded from stubs/backend-data.json, with the JSON helpers every act uses.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

/**
 * Server state. Lists of JSON objects straight from the data file (channels, articles, ...) plus
 * what users do (accounts, tokens, SMS codes, likes, collections, follows, comments, feedback,
 * uploads, analytics batches). All access is under the server's lock.
 */
public class Store {

    /** System property naming another data file. */
    public static final String DATA_PROPERTY = "backend.data";

    static final long SMS_TTL_MS = 5 * 60 * 1000L;

    final JsonObject seed;
    final List<JsonObject> channels;
    public final List<JsonObject> articles;
    final List<JsonObject> issues;
    public final List<JsonObject> users;
    public final List<JsonObject> comments;
    public final List<JsonObject> opinions;
    final List<JsonObject> messages;
    final Map<String, JsonObject> tokens = new HashMap<>();
    /** phone → {code, expires} of the last code sent. */
    final Map<String, String[]> smsCodes = new HashMap<>();
    /** captcha ticket → randstr, each usable once. */
    final Map<String, String> captchas = new HashMap<>();
    /** identity (user id or imei) → article ids liked. */
    final Map<String, Set<String>> supports = new HashMap<>();
    /** posted analytics batches (form fields appid, dev, t, count, data). */
    public final List<Map<String, String>> analytics = new ArrayList<>();
    /** uploaded files by path under /upload/files/. */
    final Map<String, byte[]> files = new HashMap<>();
    private final Random random = new Random();
    private int nextId = 90000;

    Store(String dataFile) throws IOException {
        try (Reader in = Files.newBufferedReader(Paths.get(dataFile), StandardCharsets.UTF_8)) {
            seed = new JsonParser().parse(in).getAsJsonObject();
        }
        channels = list(seed, "channels");
        articles = list(seed, "articles");
        issues = list(seed.getAsJsonObject("newspaper"), "issues");
        users = list(seed, "users");
        comments = list(seed, "comments");
        opinions = list(seed, "opinions");
        messages = list(seed, "messages");
        // newspaper articles join the article list (content type 5), so search, comments, likes
        // and collections treat them like any other article
        for (JsonObject issue : issues) {
            for (JsonObject page : list(issue, "pages")) {
                for (JsonObject a : list(page, "articles")) {
                    a.addProperty("module_id", "5");
                    a.addProperty("class_id", str(page, "page_id"));
                    a.addProperty("article_attr", "5");
                    a.addProperty("item_id", str(issue, "item_id"));
                    a.addProperty("page_id", str(page, "page_id"));
                    if (!a.has("publish_time")) a.addProperty("publish_time", str(issue, "pub_date") + " 06:00:00");
                    articles.add(a);
                }
            }
        }
        for (JsonObject u : users) {
            if (u.has("token")) tokens.put(str(u, "token"), u);
        }
    }

    /** The data file: the system property, else stubs/backend-data.json under the working directory. */
    static String dataFile() {
        return System.getProperty(DATA_PROPERTY, "stubs/backend-data.json");
    }

    // ---------------------------------------------------------------- JSON helpers

    static List<JsonObject> list(JsonObject o, String key) {
        List<JsonObject> out = new ArrayList<>();
        if (o != null && o.has(key) && o.get(key).isJsonArray()) {
            for (JsonElement e : o.getAsJsonArray(key)) out.add(e.getAsJsonObject());
            // keep the list and the object in step: the object now refers to this list's items
        }
        return out;
    }

    static String str(JsonObject o, String key) {
        if (o == null) return "";
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int num(JsonObject o, String key) {
        try {
            return Integer.parseInt(str(o, key).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Builds an object from key/value pairs; values may be String, Number, Boolean, JsonElement or a Collection. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) o.add((String) kv[i], el(kv[i + 1]));
        return o;
    }

    static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object x : (Collection<?>) v) a.add(el(x));
            return a;
        }
        return new JsonPrimitive(String.valueOf(v));
    }

    /** Copies the named keys (those present) from one object into a new one. */
    static JsonObject pick(JsonObject from, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) {
            if (from.has(k)) o.add(k, from.get(k));
        }
        return o;
    }

    static JsonObject status(int code, String message) {
        return obj("status_info", obj("status_code", code, "status_message", message));
    }

    static JsonObject ok() {
        return status(100, "操作成功");
    }

    static JsonObject tokenInvalid(String token) {
        return token == null || token.isEmpty() ? status(108, "请先登录") : status(109, "登录信息已失效，请重新登录");
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    String newId() {
        return String.valueOf(nextId++);
    }

    // ---------------------------------------------------------------- lists

    /**
     * Pages items into result under key, with page_info. An empty list gives status 127 (the app's
     * "no data" code), otherwise 100. A page_limit of 0/absent or no_page_limit "1" means all.
     */
    static JsonObject page(JsonObject result, String key, List<JsonObject> items, Backend.Req r, int defLimit) {
        int total = items.size();
        int limit = "1".equals(r.s("no_page_limit")) ? Math.max(total, 1) : r.i("page_limit", defLimit);
        if (limit <= 0) limit = Math.max(total, 1);
        int pageNum = Math.max(1, r.i("page_num", 1));
        int from = Math.min(total, (pageNum - 1) * limit);
        int to = Math.min(total, from + limit);
        result.add(key, el(new ArrayList<>(items.subList(from, to))));
        result.add("page_info", obj("total_item_num", total, "total_page_num", (total + limit - 1) / limit,
                "current_page_num", pageNum, "page_limit_num", limit));
        JsonObject st = total == 0 ? status(127, "暂无数据") : ok();
        result.add("status_info", st.get("status_info"));
        return result;
    }

    static <T> List<T> filter(Collection<T> items, Predicate<T> keep) {
        List<T> out = new ArrayList<>();
        for (T t : items) if (keep.test(t)) out.add(t);
        return out;
    }

    /** Objects whose key equals the value; an empty/absent value keeps all. */
    static List<JsonObject> where(Collection<JsonObject> items, String key, String value) {
        if (value == null || value.isEmpty()) return new ArrayList<>(items);
        return filter(items, o -> value.equals(str(o, key)));
    }

    static JsonObject find(Collection<JsonObject> items, String key, String value) {
        for (JsonObject o : items) if (value != null && value.equals(str(o, key))) return o;
        return null;
    }

    /** Keyword search over the given keys (case-insensitive, HTML tags ignored). */
    static List<JsonObject> search(Collection<JsonObject> items, String keyword, String... keys) {
        String k = keyword == null ? "" : keyword.trim().toLowerCase(Locale.ROOT);
        return filter(items, o -> {
            for (String key : keys) {
                if (str(o, key).replaceAll("<[^>]*>", "").toLowerCase(Locale.ROOT).contains(k)) return true;
            }
            return false;
        });
    }

    /**
     * Sorts articles by order_type: 1 default (top first, then newest), 2/3 views down/up,
     * 4/5 likes down/up, 6/7 time down/up.
     */
    List<JsonObject> sort(List<JsonObject> items, String orderType) {
        Comparator<JsonObject> time = Comparator.comparing(o -> str(o, "publish_time"));
        Comparator<JsonObject> c;
        switch (orderType == null ? "1" : orderType) {
            case "2": c = Comparator.<JsonObject>comparingInt(this::views).reversed(); break;
            case "3": c = Comparator.comparingInt(this::views); break;
            case "4": c = Comparator.<JsonObject>comparingInt(this::likes).reversed(); break;
            case "5": c = Comparator.comparingInt(this::likes); break;
            case "7": c = time; break;
            case "6":
            default:
                c = time.reversed();
                if (!"6".equals(orderType)) {
                    c = Comparator.<JsonObject>comparingInt(o -> "1".equals(str(o, "is_top")) ? 0 : 1).thenComparing(c);
                }
        }
        List<JsonObject> out = new ArrayList<>(items);
        out.sort(c.thenComparing(time.reversed()));
        return out;
    }

    // ---------------------------------------------------------------- articles and counts

    JsonObject article(String id) {
        return find(articles, "article_id", id);
    }

    int views(JsonObject a) {
        return num(a, "view_count");
    }

    int likes(JsonObject a) {
        int n = num(a, "support_count");
        String id = str(a, "article_id");
        for (Set<String> s : supports.values()) if (s.contains(id)) n++;
        return n;
    }

    int commentCount(String articleId) {
        int n = 0;
        for (JsonObject c : comments) if (articleId.equals(str(c, "article_id"))) n++;
        return n;
    }

    /** The identity likes are kept under: the user, else the device. */
    static String who(JsonObject user, Backend.Req r) {
        return user != null ? "u" + str(user, "user_id") : "d" + r.s("imei", "none");
    }

    boolean supported(JsonObject user, Backend.Req r, String articleId) {
        Set<String> s = supports.get(who(user, r));
        return s != null && s.contains(articleId);
    }

    static boolean collected(JsonObject user, String articleId) {
        return user != null && user.has("collects") && find(list(user, "collects"), "article_id", articleId) != null;
    }

    static boolean follows(JsonObject user, String type, String id) {
        return user != null && user.has("follows") && user.getAsJsonObject("follows").has(type + ":" + id);
    }

    static boolean commented(JsonObject user, List<JsonObject> comments, String articleId) {
        if (user == null) return false;
        for (JsonObject c : comments) {
            if (articleId.equals(str(c, "article_id")) && str(user, "user_id").equals(str(c, "user_id"))) return true;
        }
        return false;
    }

    // ---------------------------------------------------------------- users

    JsonObject userByToken(String token) {
        return token == null ? null : tokens.get(token);
    }

    public JsonObject userByMobile(String mobile) {
        return find(users, "mobile", mobile);
    }

    /** The review of a user's authentication (what the server's staff do): "1" passed, or "2" rejected with a reason. */
    public void reviewAuth(String mobile, boolean pass, String reason) {
        JsonObject u = userByMobile(mobile);
        if (u == null || !u.has("auth")) return;
        u.getAsJsonObject("auth").addProperty("status", pass ? "1" : "2");
        u.getAsJsonObject("auth").addProperty("cancle_reason", pass ? "" : reason);
    }

    /** A new account for the phone, stored with the password as sent (Base64 of its MD5). */
    JsonObject register(String mobile, String password) {
        JsonObject u = obj("user_id", newId(), "mobile", mobile, "user_name", mobile, "password", password == null ? "" : password,
                "nick_name", "用户" + mobile.substring(Math.max(0, mobile.length() - 4)), "sex", "1",
                "avatar", "{base}img/avatar/default.png", "usable_credits", "0", "frozen_credits", "0",
                "create_time", now());
        users.add(u);
        return u;
    }

    /** Issues a fresh token for the user (the old one stays valid until replaced by the next login). */
    String login(JsonObject u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        if (u.has("token")) tokens.remove(str(u, "token"));
        u.addProperty("token", token);
        tokens.put(token, u);
        return token;
    }

    /** Sends (prints) a 6-digit code for the phone; it expires after 5 minutes or on use. */
    String sendSms(String mobile) {
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        smsCodes.put(mobile, new String[]{code, String.valueOf(System.currentTimeMillis() + SMS_TTL_MS)});
        System.out.println("backend: SMS code " + code + " sent to " + mobile);
        return code;
    }

    /** The last code sent to the phone, or null (tests read it as a user reads the SMS). */
    /** The seed data, as the acts read it: tests change it before a run (e.g. a newer version). */
    public JsonObject seed() {
        return seed;
    }

    public String lastSmsCode(String mobile) {
        String[] c = smsCodes.get(mobile);
        return c == null ? null : c[0];
    }

    /** Checks and uses up a code: true when it is the phone's current, unexpired code. */
    boolean useSms(String mobile, String code) {
        String[] c = smsCodes.get(mobile);
        if (c == null || code == null || !c[0].equals(code.trim())) return false;
        smsCodes.remove(mobile);
        return Long.parseLong(c[1]) >= System.currentTimeMillis();
    }

    /** A new captcha ticket/randstr pair for the captcha page. */
    public String[] issueCaptcha() {
        String ticket = "t" + UUID.randomUUID().toString().replace("-", "");
        String randstr = "@" + Integer.toString(random.nextInt(0xFFFFFF), 36);
        captchas.put(ticket, randstr);
        return new String[]{ticket, randstr};
    }

    boolean useCaptcha(String ticket, String randstr) {
        String r = ticket == null ? null : captchas.get(ticket);
        if (r == null || !r.equals(randstr)) return false;
        captchas.remove(ticket);
        return true;
    }

    /** The member_info object the login screens and the profile read. */
    static JsonObject memberInfo(JsonObject u) {
        JsonObject auth = u.has("auth") ? u.getAsJsonObject("auth") : new JsonObject();
        String vs = auth.has("status") ? str(auth, "status") : "-1";
        JsonObject answers = auth.has("answers") ? auth.getAsJsonObject("answers") : new JsonObject();
        return obj("token", str(u, "token"), "user_name", str(u, "user_name"), "mobile", str(u, "mobile"),
                "nick_name", str(u, "nick_name"), "avatar", str(u, "avatar"), "sex", str(u, "sex"), "user_sex", str(u, "sex"),
                "job", str(u, "job_name"), "user_job_id", str(u, "job_id"), "user_tag_id", str(u, "tag_id"),
                "birthdate", str(u, "birthdate"), "login_status", "1", "validate_status", vs, "user_validate_status", vs,
                "user_group", "1", "card_timestamp", "", "buy_item_id", "", "buy_package_id", "", "psbc_status", "0",
                "journal_status", "0", "issue_status", "0", "self_resource_status", "0",
                "verify_info", obj("status", vs, "nick_name", str(u, "nick_name"), "avatar", str(u, "avatar"),
                        "real_name", str(answers, "1"), "idcard", str(answers, "2"), "birthprovince", "", "birthcity", "",
                        "birthzone", "", "birthstreet", ""));
    }

    /** A user's list kept inside the user object (collects, addresses, credits, ...), created on demand. */
    static JsonArray userList(JsonObject u, String key) {
        if (!u.has(key) || !u.get(key).isJsonArray()) u.add(key, new JsonArray());
        return u.getAsJsonArray(key);
    }

    static JsonObject userMap(JsonObject u, String key) {
        if (!u.has(key) || !u.get(key).isJsonObject()) u.add(key, new JsonObject());
        return u.getAsJsonObject(key);
    }

    static List<JsonObject> objects(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : a) out.add(e.getAsJsonObject());
        return out;
    }

    /** Distinct values of a key, in first-seen order. */
    static List<String> distinct(Collection<JsonObject> items, String key) {
        Set<String> s = new LinkedHashSet<>();
        for (JsonObject o : items) s.add(str(o, key));
        return new ArrayList<>(s);
    }

    static Map<String, List<JsonObject>> groupBy(Collection<JsonObject> items, String key) {
        Map<String, List<JsonObject>> m = new LinkedHashMap<>();
        for (JsonObject o : items) m.computeIfAbsent(str(o, key), k -> new ArrayList<>()).add(o);
        return m;
    }
}
