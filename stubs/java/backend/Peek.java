// Backend stand-in: read-only looks into the in-memory state for tests (what the server stored).
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class Peek {

    private Peek() {
    }

    private static JsonObject user(Store st, String userId) {
        return Store.find(st.users, "user_id", userId);
    }

    /** type "group" a CPPCC number, "com" a committee member. */
    public static boolean follows(Store st, String userId, String type, String id) {
        return Store.follows(user(st, userId), type, id);
    }

    public static boolean liked(Store st, String userId, String articleId) {
        Set<String> s = st.supports.get("u" + userId);
        return s != null && s.contains(articleId);
    }

    public static boolean collected(Store st, String userId, String articleId) {
        return Store.collected(user(st, userId), articleId);
    }

    /** The comment texts on an article, each followed by its replies' texts. */
    public static List<String> comments(Store st, String articleId) {
        List<String> out = new ArrayList<>();
        for (JsonObject c : Store.where(st.comments, "article_id", articleId)) {
            out.add(Store.str(c, "content"));
            for (JsonObject r : Store.list(c, "reply")) out.add(Store.str(r, "content"));
        }
        return out;
    }

    /** The article ids in the user's reading history on the server. */
    public static List<String> history(Store st, String userId) {
        List<String> out = new ArrayList<>();
        JsonObject u = user(st, userId);
        if (u != null && u.has("history")) for (JsonObject h : Store.list(u, "history")) out.add(Store.str(h, "article_id"));
        return out;
    }
}
