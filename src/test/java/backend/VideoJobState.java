package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/** What the backend stand-in stored, read by the video and live job tests. */
public final class VideoJobState {

    private VideoJobState() {
    }

    public static boolean liked(Store st, String userId, String articleId) {
        Set<String> s = st.supports.get("u" + userId);
        return s != null && s.contains(articleId);
    }

    public static boolean collected(Store st, String userId, String articleId) {
        return Store.collected(Store.find(st.users, "user_id", userId), articleId);
    }

    /** Comments on an article, replies included, as "user_id:content". */
    public static List<String> comments(Store st, String articleId) {
        List<String> out = new ArrayList<>();
        for (JsonObject c : st.comments) {
            if (articleId.equals(Store.str(c, "article_id"))) {
                out.add(Store.str(c, "user_id") + ":" + Store.str(c, "content"));
                if (c.has("reply")) {
                    for (com.google.gson.JsonElement r : c.getAsJsonArray("reply")) {
                        out.add(Store.str(r.getAsJsonObject(), "user_id") + ":" + Store.str(r.getAsJsonObject(), "content"));
                    }
                }
            }
        }
        return out;
    }

    /** Read records of a user, as "article_id". */
    public static List<String> reads(Store st, String userId) {
        List<String> out = new ArrayList<>();
        for (com.google.gson.JsonElement e : Store.userList(Store.find(st.users, "user_id", userId), "history")) {
            out.add(Store.str(e.getAsJsonObject(), "article_id"));
        }
        return out;
    }

    /** Sets a user's authentication status ("0" under review, "1" passed, "2" rejected; null: never applied). */
    public static void authStatus(Store st, String userId, String status) {
        JsonObject user = Store.find(st.users, "user_id", userId);
        if (status == null) {
            user.remove("auth");
        } else {
            if (!user.has("auth")) {
                user.add("auth", new JsonObject());
            }
            user.getAsJsonObject("auth").addProperty("status", status);
        }
    }
}
