package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * What the backend stand-in stored, read by the job tests (and one review decision they set). The
 * readers hold the store's lock, as its server thread does while it answers.
 */
public final class Peek {

    private Peek() {
    }

    private static JsonObject user(Store st, String userId) {
        return Store.find(st.users, "user_id", userId);
    }

    /** type "group" a CPPCC number, "com" a committee member. */
    public static boolean follows(Store st, String userId, String type, String id) {
        synchronized (st) {
            return Store.follows(user(st, userId), type, id);
        }
    }

    public static boolean liked(Store st, String userId, String articleId) {
        synchronized (st) {
            Set<String> s = st.supports.get("u" + userId);
            return s != null && s.contains(articleId);
        }
    }

    public static boolean collected(Store st, String userId, String articleId) {
        synchronized (st) {
            return Store.collected(user(st, userId), articleId);
        }
    }

    /** The comment texts on an article, each followed by its replies' texts. */
    public static List<String> comments(Store st, String articleId) {
        List<String> out = new ArrayList<>();
        synchronized (st) {
            for (JsonObject c : Store.where(st.comments, "article_id", articleId)) {
                out.add(Store.str(c, "content"));
                for (JsonObject r : Store.list(c, "reply")) out.add(Store.str(r, "content"));
            }
        }
        return out;
    }

    /** The comments on an article, replies included, as "user_id:content". */
    public static List<String> commentsByUser(Store st, String articleId) {
        List<String> out = new ArrayList<>();
        synchronized (st) {
            for (JsonObject c : Store.where(st.comments, "article_id", articleId)) {
                out.add(Store.str(c, "user_id") + ":" + Store.str(c, "content"));
                for (JsonObject r : Store.list(c, "reply")) out.add(Store.str(r, "user_id") + ":" + Store.str(r, "content"));
            }
        }
        return out;
    }

    /** Sets a user's authentication status ("0" under review, "1" passed, "2" rejected; null: never applied). */
    public static void authStatus(Store st, String userId, String status) {
        JsonObject user = user(st, userId);
        if (status == null) {
            user.remove("auth");
        } else {
            if (!user.has("auth")) {
                user.add("auth", new JsonObject());
            }
            user.getAsJsonObject("auth").addProperty("status", status);
        }
    }

    /** A channel the server's staff add to a module. */
    public static void addChannel(Store st, String moduleId, String classId, String name) {
        st.channels.add(Store.obj("module_id", moduleId, "class_id", classId, "class_name", name, "order_index", "9"));
    }

    /** The article ids in the user's reading history on the server. */
    public static List<String> history(Store st, String userId) {
        List<String> out = new ArrayList<>();
        synchronized (st) {
            JsonObject u = user(st, userId);
            if (u != null && u.has("history")) for (JsonObject h : Store.list(u, "history")) out.add(Store.str(h, "article_id"));
        }
        return out;
    }
}
