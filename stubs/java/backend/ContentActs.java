// Backend stand-in: the content acts of the replacement server (the app's own server can't be had
// here): channels, article lists and details, audio, video, live, CPPCC, learn, committee members,
// the e-paper, search, and likes, collections, comments and follows on them.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static backend.Store.distinct;
import static backend.Store.el;
import static backend.Store.filter;
import static backend.Store.find;
import static backend.Store.groupBy;
import static backend.Store.list;
import static backend.Store.num;
import static backend.Store.obj;
import static backend.Store.ok;
import static backend.Store.page;
import static backend.Store.pick;
import static backend.Store.status;
import static backend.Store.str;
import static backend.Store.where;

class ContentActs {

    private final Store st;

    ContentActs(Store st) {
        this.st = st;
    }

    static void register(Map<String, Backend.Act> a, Store st) {
        ContentActs c = new ContentActs(st);
        // channels
        a.put("module.news.type.list", c::classList);
        a.put("module.video.type.list", c::classList);
        a.put("module.cppcc.category.list", c::classList);
        a.put("module.learn.category.list", c::classList);
        a.put("module.member.class.list", r -> c.classList(withModule(r, "2")));
        // lists
        a.put("module.news.data.list", c::newsList);
        a.put("module.video.item.list", r -> page(new JsonObject(), "video_list", c.rows(c.inClass(r), r), r, 10));
        a.put("module.live.video.list", r -> page(new JsonObject(), "live_list", c.rows(c.inClass(r), r), r, 15));
        a.put("module.audio.class.article.list", c::audioClassList);
        a.put("module.audio.more.list", c::audioMoreList);
        a.put("module.audio.home.data", c::audioHome);
        a.put("module.cppcc.category.article.list", c::cppccCategoryList);
        a.put("module.learn.article.list", r -> page(new JsonObject(), "article_list", c.rows(c.inClass(r), r), r, 10));
        a.put("module.member.class.article.list", r -> c.memberClassList(r, "class_list"));
        a.put("module.member.study.article.list", r -> c.memberClassList(r, "article_list"));
        // details
        a.put("module.news.article.content", r -> c.detail(r, "article_info"));
        a.put("module.cppcc.article.info", r -> c.detail(r, "article_info"));
        a.put("module.member.article.details.info", r -> c.detail(r, "article_info"));
        a.put("module.news.video.detail.info", r -> c.detail(r, "video_info"));
        a.put("module.audio.play.info", r -> c.detail(r, "article_info"));
        a.put("module.live.video.new.states", c::liveState);
        a.put("module.app.verify.article.info", r -> {
            JsonObject art = st.article(r.s("article_id"));
            JsonObject res = ok();
            // the app opens the pushed resource only on disabled == 1: the resource can be shown
            res.addProperty("disabled", art != null && !"1".equals(str(art, "disabled")) ? 1 : 0);
            return res;
        });
        a.put("module.once.read.to.service", c::read);
        a.put("module.newspaper.once.read.to.service", c::read);
        // regions, provinces, CPPCC numbers, committee members
        a.put("module.province.list", c::provinces);
        a.put("module.region.list", r -> {
            JsonObject res = ok();
            res.add("region_list", st.seed.get("regions"));
            return res;
        });
        a.put("module.cppcc.number.list", c::numbers);
        a.put("module.cppcc.number.list.by.region", c::numbers);
        a.put("module.cppcc.number.article.list", c::numberArticles);
        a.put("module.cppcc.group.article.daily.list", c::groupDaily);
        a.put("module.member.class.more.list", r -> {
            JsonObject res = ok();
            res.add("committee_list", el(c.members(r.user())));
            return res;
        });
        a.put("module.member.details.article.list", c::memberDetails);
        // interactions
        a.put("member.user.support.operate", c::support);
        a.put("member.user.collect.operate", c::collect);
        a.put("member.user.follow.operate", c::follow);
        a.put("member.user.comment.operate", c::comment);
        a.put("article.get.comment.list", c::commentList);
        // e-paper
        a.put("newspaper.all.page.img", c::pages);
        a.put("newspaper.layout.article.list", c::layout);
        a.put("newspaper.article.catalog.get", c::catalog);
        a.put("newspaper.article.info.get", c::paperArticle);
        a.put("newspaper.latest.all.article", r -> {
            JsonObject issue = c.issue(r.s("item_id"));
            return page(new JsonObject(), "magazine_article_list", c.paperRows(issue, null, r), r, 0);
        });
        a.put("newspaper.history.items.get", c::history);
        a.put("newspaper.select.history.list", c::historyDates);
        a.put("module.app.ad.position.ad.list", r -> {
            JsonObject res = ok();
            res.add("app_ad_list", st.seed.getAsJsonObject("ads").get("catalog_banner"));
            res.add("ad_position_info", obj("ad_position_id", r.s("ad_position_id", "1"), "ad_position_name", "目录广告"));
            return res;
        });
        // search
        a.put("article.search.list", c::searchArticles);
        a.put("newspaper.article.search.list", c::searchPaper);
        a.put("audio.item.search.list", r -> page(new JsonObject(), "audio_list",
                c.columnRows(Store.search(where(st.channels, "module_id", "19"), r.s("keyword"), "class_name")), r, 10));
        a.put("magazine.item.search.list", r -> page(new JsonObject(), "magazine_list", new ArrayList<>(), r, 10));
        a.put("module.get.hot.keywords", r -> page(new JsonObject(), "keywords", list(st.seed, "hot_keywords"), r, 10));
    }

    private static Backend.Req withModule(Backend.Req r, String module) {
        if (r.s("module_id") == null) r.p.addProperty("module_id", module);
        return r;
    }

    // ---------------------------------------------------------------- rows

    /** Articles of the param's module and class (content rows and ad rows), newest first. */
    private List<JsonObject> inClass(Backend.Req r) {
        String m = r.s("module_id", ""), c = r.s("class_id", "");
        List<JsonObject> l = filter(st.articles, a -> (m.isEmpty() || m.equals(str(a, "module_id"))) && (c.isEmpty() || c.equals(str(a, "class_id")))
                || a.has("also") && a.getAsJsonArray("also").contains(el(m + "/" + c)));
        return st.sort(l, r.s("order_type"));
    }

    private List<JsonObject> rows(List<JsonObject> arts, Backend.Req r) {
        JsonObject user = r.user();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : arts) out.add(row(a, r, user));
        return out;
    }

    /**
     * One article as every list bean reads it: the keys of all article list beans together
     * (each bean takes the ones it declares), with counts and this user's flags.
     */
    JsonObject row(JsonObject a, Backend.Req r, JsonObject user) {
        String id = str(a, "article_id");
        JsonObject o = pick(a, "article_id", "module_id", "class_id", "title", "introtitle", "vice_title", "author",
                "summary", "source_from", "publish_time", "mp3_http_file", "file_length", "video_path", "tag_name",
                "link_path", "com_id", "group_id", "live_status", "live_url", "item_id", "page_id");
        for (String k : new String[]{"introtitle", "vice_title", "com_id", "group_id", "mp3_http_file", "file_length", "link_path",
                "video_path", "source_from", "share_title", "share_content", "share_url", "share_image"}) {
            if (!o.has(k)) o.addProperty(k, "");
        }
        o.addProperty("article_type", str(a, "article_type").isEmpty() ? "1" : str(a, "article_type"));
        o.addProperty("article_attr", str(a, "article_attr").isEmpty() ? "1" : str(a, "article_attr"));
        o.addProperty("is_top", str(a, "is_top").isEmpty() ? "0" : str(a, "is_top"));
        o.addProperty("order_index", str(a, "order_index").isEmpty() ? "0" : str(a, "order_index"));
        o.addProperty("create_time", str(a, "publish_time"));
        o.addProperty("has_audio", str(a, "mp3_http_file").isEmpty() ? "0" : "1");
        o.addProperty("is_allowcomment", "1");
        o.addProperty("tx_video_path", str(a, "tx_video_path"));
        o.addProperty("view_count", String.valueOf(st.views(a)));
        o.addProperty("support_count", String.valueOf(st.likes(a)));
        o.addProperty("comment_count", String.valueOf(st.commentCount(id)));
        o.addProperty("is_support", st.supported(user, r, id) ? 1 : 0);
        o.addProperty("is_collect", Store.collected(user, id) ? 1 : 0);
        o.addProperty("is_comment", Store.commented(user, st.comments, id) ? 1 : 0);
        o.addProperty("is_read", 0);
        o.addProperty("audio_time", num(a, "file_length"));
        o.addProperty("art_word_count", str(a, "content").length());
        JsonArray imgs = new JsonArray();
        if (a.has("images")) for (com.google.gson.JsonElement e : a.getAsJsonArray("images")) imgs.add(obj("article_image_path", e, "article_id", id, "is_zip", "0"));
        o.add("article_image_list", imgs);
        o.addProperty("style_type_id", a.has("style_type_id") ? num(a, "style_type_id") : Math.min(imgs.size(), 3) == 3 ? 3 : imgs.size() > 0 ? 1 : 0);
        JsonObject group = find(list(st.seed, "cppcc_numbers"), "group_id", str(a, "group_id"));
        JsonObject com = find(list(st.seed, "committee"), "com_id", str(a, "com_id"));
        o.addProperty("group_name", str(group, "group_name"));
        o.addProperty("group_description", str(group, "group_description"));
        o.addProperty("is_follow_group", Store.follows(user, "group", str(a, "group_id")) ? 1 : 0);
        o.addProperty("com_name", str(com, "com_name"));
        o.addProperty("com_description", str(com, "com_description"));
        o.addProperty("is_follow_com", Store.follows(user, "com", str(a, "com_id")) ? 1 : 0);
        JsonObject cls = find(where(st.channels, "module_id", str(a, "module_id")), "class_id", str(a, "class_id"));
        o.addProperty("class_name", str(cls, "class_name"));
        if (a.has("live_status")) o.addProperty("is_auth", liveAuth(a, user));
        // e-paper articles keep their own key names too
        o.addProperty("magazine_article_id", id);
        o.addProperty("item_name", str(st.seed.getAsJsonObject("newspaper"), "item_name"));
        o.addProperty("pub_date", str(a, "publish_time").length() >= 10 ? str(a, "publish_time").substring(0, 10) : "");
        // search beans read camelCase keys
        o.addProperty("articleId", id);
        o.addProperty("classId", str(a, "class_id"));
        o.addProperty("moduleId", str(a, "module_id"));
        o.addProperty("fileLength", str(a, "file_length"));
        o.addProperty("publishTime", str(a, "publish_time"));
        return o;
    }

    /** A detail: the row plus body, share fields and related items. */
    private JsonObject detail(Backend.Req r, String key) {
        JsonObject a = st.article(r.s("article_id"));
        if (a == null || "2".equals(str(a, "article_type"))) return status(127, "文章不存在或已下线");
        JsonObject user = r.user();
        JsonObject o = row(a, r, user);
        String cover = o.getAsJsonArray("article_image_list").size() > 0
                ? str(o.getAsJsonArray("article_image_list").get(0).getAsJsonObject(), "article_image_path") : "{base}img/cover/share.png";
        o.addProperty("content", str(a, "content"));
        o.addProperty("share_title", str(a, "title"));
        o.addProperty("share_content", str(a, "summary"));
        o.addProperty("share_url", "{base}page/article_" + str(a, "article_id") + ".html");
        o.addProperty("share_image", cover);
        o.addProperty("video_url", str(a, "video_path"));
        o.addProperty("video_cover", cover);
        o.addProperty("audio_cover", cover);
        List<JsonObject> same = filter(where(where(st.articles, "module_id", str(a, "module_id")), "class_id", str(a, "class_id")),
                x -> !"2".equals(str(x, "article_type")));
        List<JsonObject> audio = new ArrayList<>();
        for (JsonObject x : same) audio.add(pick(x, "article_id", "class_id", "module_id", "title"));
        o.add("audio_list", el(audio));
        List<JsonObject> rec = filter(same, x -> x != a);
        o.add("recommend_list", el(rows(rec.subList(0, Math.min(4, rec.size())), r)));
        JsonObject res = ok();
        res.add(key, o);
        return res;
    }

    // ---------------------------------------------------------------- channels and lists

    private JsonObject classList(Backend.Req r) {
        List<JsonObject> out = new ArrayList<>();
        List<JsonObject> cs = where(st.channels, "module_id", r.s("module_id"));
        cs.sort(Comparator.comparingInt(c -> num(c, "order_index")));
        for (JsonObject c : cs) {
            JsonObject o = pick(c, "class_id", "class_name", "class_img", "order_index");
            o.addProperty("class_type", str(c, "class_name"));
            o.addProperty("class_default_img", str(c, "class_img"));
            o.addProperty("is_lock", str(c, "is_lock").isEmpty() ? "0" : str(c, "is_lock"));
            o.addProperty("resource_type", str(c, "module_id"));
            out.add(o);
        }
        JsonObject res = ok();
        res.add("class_list", el(out));
        if (out.isEmpty()) res.add("status_info", status(127, "暂无数据").get("status_info"));
        return res;
    }

    /** News list: class filter, province and date filters (two-sessions class), order_type, banners. */
    private JsonObject newsList(Backend.Req r) {
        List<JsonObject> l = inClass(r);
        JsonObject res = new JsonObject();
        String prov = r.s("province_id");
        if (prov != null && !prov.isEmpty() && !"-1".equals(prov)) {
            if ("0".equals(prov)) prov = str(st.seed, "ip_province_id"); // "0": the province of the caller's IP
            JsonObject p = find(list(st.seed, "provinces"), "province_id", prov);
            String pid = prov;
            l = filter(l, a -> pid.equals(str(a, "province_id")));
            if (p != null) res.add("province_info", obj("provinceId", pid, "provinceName", str(p, "province_name"),
                    "shortName", str(p, "short_name"), "startTime", str(p, "start_time")));
        }
        String from = r.s("start_time"), to = r.s("end_time");
        if (from != null && !from.isEmpty()) l = filter(l, a -> str(a, "publish_time").compareTo(from) >= 0);
        if (to != null && !to.isEmpty()) l = filter(l, a -> str(a, "publish_time").substring(0, 10).compareTo(to) <= 0);
        res.add("banner_list", banners(r.s("class_id")));
        return page(res, "article_list", rows(l, r), r, 10);
    }

    private com.google.gson.JsonElement banners(String classId) {
        JsonObject b = st.seed.getAsJsonObject("banners");
        return b != null && classId != null && b.has(classId) ? b.get(classId) : new JsonArray();
    }

    private JsonObject audioClassList(Backend.Req r) {
        JsonObject home = st.seed.getAsJsonObject("audio_home");
        String cls = r.s("class_id");
        List<JsonObject> l;
        if (cls != null && (cls.equals(str(home.getAsJsonObject("today"), "class_id")) || cls.equals(str(home.getAsJsonObject("last"), "class_id")))) {
            l = st.sort(filter(where(st.articles, "module_id", "19"), a -> !str(a, "mp3_http_file").isEmpty()), "6");
        } else {
            l = inClass(withModule(r, "19"));
        }
        return page(new JsonObject(), "article_list", rows(l, r), r, 10);
    }

    /** Audio columns (classes of module 19) as the column beans read them. */
    private List<JsonObject> columnRows(List<JsonObject> columns) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : columns) {
            List<JsonObject> arts = where(where(st.articles, "module_id", "19"), "class_id", str(c, "class_id"));
            int views = 0;
            String last = "";
            for (JsonObject a : arts) {
                views += st.views(a);
                if (str(a, "publish_time").compareTo(last) > 0) last = str(a, "publish_time");
            }
            JsonObject first = arts.isEmpty() ? new JsonObject() : st.sort(arts, "6").get(0);
            out.add(obj("class_id", str(c, "class_id"), "class_type", str(c, "class_name"), "class_img", str(c, "class_img"),
                    "class_default_img", str(c, "class_img"), "is_lock", "0", "order_index", str(c, "order_index"),
                    "view_count", String.valueOf(views), "publish_time", last, "title", str(first, "title"),
                    "article_id", str(first, "article_id"), "module_id", "19",
                    "item_id", str(c, "class_id"), "item_name", str(c, "class_name"), "cover_image", str(c, "class_img"),
                    "chapter_num", String.valueOf(arts.size()), "click_count", String.valueOf(views), "file_length", "0"));
        }
        return out;
    }

    private List<JsonObject> columns(String section) {
        List<JsonObject> cols = where(st.channels, "module_id", "19");
        if ("cooperation".equals(section)) cols = filter(cols, c -> "1".equals(str(c, "cooperation")));
        List<JsonObject> rows = columnRows(cols);
        if ("hot".equals(section)) rows.sort(Comparator.comparingInt((JsonObject o) -> num(o, "view_count")).reversed());
        if ("guess".equals(section)) java.util.Collections.reverse(rows);
        return rows;
    }

    private JsonObject audioMoreList(Backend.Req r) {
        JsonObject home = st.seed.getAsJsonObject("audio_home");
        String section = "hot";
        for (String k : home.keySet()) if (str(home.getAsJsonObject(k), "class_id").equals(r.s("class_id"))) section = k;
        return page(new JsonObject(), "class_list", columns(section), r, 10);
    }

    private JsonObject audioHome(Backend.Req r) {
        JsonObject home = st.seed.getAsJsonObject("audio_home");
        List<JsonObject> latest = rows(st.sort(where(st.articles, "module_id", "19"), "6"), r);
        JsonObject res = ok();
        String[][] sections = {{"hot", "hot_column", "hot_list"}, {"today", "taday_column", "today_list"},
                {"cooperation", "cooperation_column", "cooperation_list"}, {"last", "last_column", "last_list"},
                {"guess", "guess_column", "guess_list"}};
        for (String[] s : sections) {
            JsonObject sec = home.getAsJsonObject(s[0]);
            List<JsonObject> items = s[0].equals("today") || s[0].equals("last") ? latest : columns(s[0]);
            res.add(s[1], obj("class_id", str(sec, "class_id"), "class_name", str(sec, "class_name"),
                    s[2], el(items.subList(0, Math.min(items.size(), s[0].equals("today") ? 3 : 4)))));
        }
        return res;
    }

    // ---------------------------------------------------------------- CPPCC and members

    private JsonObject groupRow(JsonObject g, JsonObject user) {
        JsonObject o = pick(g, "group_id", "group_name", "group_cover", "group_description", "province_id", "city_id", "area_id");
        String id = str(g, "group_id");
        o.addProperty("count_article", String.valueOf(where(st.articles, "group_id", id).size()));
        o.addProperty("group_fans", String.valueOf(num(g, "group_fans") + followers("group", id)));
        o.addProperty("is_follow_group", Store.follows(user, "group", id) ? 1 : 0);
        return o;
    }

    private int followers(String type, String id) {
        int n = 0;
        for (JsonObject u : st.users) if (Store.follows(u, type, id)) n++;
        return n;
    }

    private List<JsonObject> members(JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : list(st.seed, "committee")) {
            JsonObject o = pick(m, "com_id", "com_name", "com_description", "com_cover", "com_sectors_id", "sectors_name", "order_index");
            o.addProperty("com_fans", String.valueOf(num(m, "com_fans") + followers("com", str(m, "com_id"))));
            o.addProperty("is_follow_com", Store.follows(user, "com", str(m, "com_id")) ? 1 : 0);
            out.add(o);
        }
        return out;
    }

    private JsonObject numbers(Backend.Req r) {
        JsonObject user = r.user();
        List<JsonObject> g = list(st.seed, "cppcc_numbers");
        for (String k : new String[]{"province_id", "city_id", "area_id"}) {
            String v = r.s(k);
            if (v != null && !v.isEmpty() && !"0".equals(v) && !"-1".equals(v)) g = where(g, k, v);
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : g) out.add(groupRow(x, user));
        return page(new JsonObject(), "group_list", out, r, 20);
    }

    private JsonObject numberArticles(Backend.Req r) {
        JsonObject g = find(list(st.seed, "cppcc_numbers"), "group_id", r.s("group_id"));
        JsonObject res = new JsonObject();
        if (g != null) res.add("group_info", groupRow(g, r.user()));
        return page(res, "article_list", rows(st.sort(where(st.articles, "group_id", r.s("group_id", "-")), "6"), r), r, 20);
    }

    /** Recommend page: each CPPCC number's articles grouped by day, newest day first. */
    private JsonObject groupDaily(Backend.Req r) {
        JsonObject user = r.user();
        List<JsonObject> arts = st.sort(filter(st.articles, a -> !str(a, "group_id").isEmpty()), "6");
        Map<String, List<JsonObject>> byKey = new java.util.LinkedHashMap<>();
        for (JsonObject a : arts) {
            byKey.computeIfAbsent(str(a, "group_id") + "|" + str(a, "publish_time").substring(0, 10), k -> new ArrayList<>()).add(a);
        }
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<String, List<JsonObject>> e : byKey.entrySet()) {
            String gid = e.getKey().split("\\|")[0];
            JsonObject g = find(list(st.seed, "cppcc_numbers"), "group_id", gid);
            out.add(obj("group_id", gid, "date", e.getKey().split("\\|")[1], "group_name", str(g, "group_name"),
                    "is_follow_group", Store.follows(user, "group", gid) ? 1 : 0, "article_list", rows(e.getValue(), r)));
        }
        return page(new JsonObject(), "group_list", out, r, 20);
    }

    /** CPPCC category: "103" the followed numbers' articles, "104" ranked by views, others by class. */
    private JsonObject cppccCategoryList(Backend.Req r) {
        String cls = r.s("class_id", "");
        JsonObject user = r.user();
        List<JsonObject> l;
        if ("103".equals(cls)) {
            l = st.sort(filter(st.articles, a -> !str(a, "group_id").isEmpty() && Store.follows(user, "group", str(a, "group_id"))), "6");
        } else if ("104".equals(cls)) {
            l = st.sort(filter(st.articles, a -> "3".equals(str(a, "module_id"))), "2");
        } else {
            l = inClass(withModule(r, "3"));
        }
        JsonObject res = new JsonObject();
        res.add("banner_list", banners(cls));
        return page(res, "article_list", rows(l, r), r, 20);
    }

    /**
     * Member class lists under the list key the act's callers read (class lists "class_list", the
     * study list "article_list"): articles of the class; class "100" (attention) also carries the
     * members as recommend_list.
     */
    private JsonObject memberClassList(Backend.Req r, String listKey) {
        JsonObject res = new JsonObject();
        res.add("banner_list", banners(r.s("class_id")));
        res.add("recommend_list", el(members(r.user())));
        List<JsonObject> l = inClass(withModule(r, "2"));
        if ("100".equals(r.s("class_id"))) {
            JsonObject user = r.user();
            l = st.sort(filter(st.articles, a -> !str(a, "com_id").isEmpty() && (user == null || Store.follows(user, "com", str(a, "com_id")))), "6");
        }
        return page(res, listKey, rows(l, r), r, 15);
    }

    private JsonObject memberDetails(Backend.Req r) {
        JsonObject user = r.user();
        JsonObject m = find(members(user), "com_id", r.s("com_id"));
        if (m == null) return status(127, "委员不存在");
        JsonObject res = new JsonObject();
        res.add("com_info", m);
        return page(res, "com_article_list", rows(st.sort(where(st.articles, "com_id", r.s("com_id")), "6"), r), r, 15);
    }

    private JsonObject provinces(Backend.Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<String, List<JsonObject>> e : groupBy(list(st.seed, "provinces"), "head_letter").entrySet()) {
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject p : e.getValue()) items.add(pick(p, "province_id", "province_name", "head_letter", "short_name"));
            out.add(obj("head_letter", e.getKey(), "list", items));
        }
        JsonObject res = ok();
        res.add("provinceList", el(out));
        return res;
    }

    // ---------------------------------------------------------------- live and reads

    /** 0 not logged in, 1 may watch, 2 authentication under review, 3 rejected, 4 not authenticated. */
    private static int liveAuth(JsonObject live, JsonObject user) {
        if (!"1".equals(str(live, "auth_required"))) return 1;
        if (user == null) return 0;
        String s = user.has("auth") ? str(user.getAsJsonObject("auth"), "status") : "";
        return "1".equals(s) ? 1 : "0".equals(s) ? 2 : "2".equals(s) ? 3 : 4;
    }

    private JsonObject liveState(Backend.Req r) {
        JsonObject a = st.article(r.s("article_id"));
        if (a == null) return status(127, "直播不存在");
        JsonObject res = ok();
        int auth = liveAuth(a, r.user());
        res.add("liveInfo", obj("is_auth", String.valueOf(auth), "live_status", str(a, "live_status"),
                "live_url", auth == 1 ? str(a, "live_url") : ""));
        return res;
    }

    private JsonObject read(Backend.Req r) {
        JsonObject a = st.article(r.s("article_id"));
        if (a == null) return status(127, "文章不存在");
        a.addProperty("view_count", st.views(a) + 1);
        JsonObject user = r.user();
        if (user != null) {
            Store.userList(user, "history").add(obj("article_id", str(a, "article_id"), "entry_time", r.s("entry_time", ""),
                    "out_time", r.s("out_time", ""), "article_attr", str(a, "article_attr")));
        }
        return ok();
    }

    // ---------------------------------------------------------------- interactions

    private static JsonObject operated(boolean done, String already) {
        JsonObject res = done ? ok() : status(128, already);
        res.addProperty("operate_status", done ? 1 : 0);
        return res;
    }

    private JsonObject support(Backend.Req r) {
        JsonObject user = r.user();
        String token = r.s("token");
        if (user == null && token != null && !token.isEmpty()) return Store.tokenInvalid(token);
        JsonObject a = st.article(r.s("article_id"));
        if (a == null) return status(127, "文章不存在");
        java.util.Set<String> s = st.supports.computeIfAbsent(Store.who(user, r), k -> new java.util.HashSet<>());
        boolean cancel = "2".equals(r.s("operate_type"));
        boolean done = cancel ? s.remove(str(a, "article_id")) : s.add(str(a, "article_id"));
        JsonObject res = operated(done, cancel ? "尚未点赞" : "已点赞");
        res.addProperty("support_count", String.valueOf(st.likes(a)));
        return res;
    }

    private JsonObject collect(Backend.Req r) {
        JsonObject user = r.user();
        if (user == null) return Store.tokenInvalid(r.s("token"));
        JsonObject a = st.article(r.s("article_id"));
        if (a == null) return status(127, "文章不存在");
        JsonArray cs = Store.userList(user, "collects");
        boolean has = Store.collected(user, str(a, "article_id"));
        boolean cancel = "2".equals(r.s("operate_type"));
        boolean done = cancel == has;
        if (done && cancel) {
            for (int i = 0; i < cs.size(); i++) {
                if (str(cs.get(i).getAsJsonObject(), "article_id").equals(str(a, "article_id"))) cs.remove(i--);
            }
        } else if (done) {
            cs.add(obj("article_id", str(a, "article_id"), "operate_time", Store.now()));
        }
        JsonObject res = operated(done, cancel ? "尚未收藏" : "已收藏");
        res.add("collect_info", obj("status", Store.collected(user, str(a, "article_id")) ? 1 : 0));
        return res;
    }

    /** follow_type "1" a committee member (com_id), "2" a CPPCC number (group_id); operate_type "1" follow, "2" unfollow. */
    private JsonObject follow(Backend.Req r) {
        JsonObject user = r.user();
        if (user == null) return Store.tokenInvalid(r.s("token"));
        String type = "2".equals(r.s("follow_type")) ? "group" : "com";
        String id = r.s("id", "");
        boolean exists = "group".equals(type) ? find(list(st.seed, "cppcc_numbers"), "group_id", id) != null
                : find(list(st.seed, "committee"), "com_id", id) != null;
        if (!exists) return status(127, "关注对象不存在");
        JsonObject f = Store.userMap(user, "follows");
        boolean cancel = "2".equals(r.s("operate_type"));
        boolean done = cancel == f.has(type + ":" + id);
        if (done && cancel) f.remove(type + ":" + id);
        else if (done) f.addProperty(type + ":" + id, Store.now());
        return operated(done, cancel ? "尚未关注" : "已关注");
    }

    /** A comment on an article (comment_type "2": on a column, by class_id); with a comment_id, a reply to it. */
    private JsonObject comment(Backend.Req r) {
        JsonObject user = r.user();
        if (user == null) return Store.tokenInvalid(r.s("token"));
        String content = r.s("content", "").trim();
        if (content.isEmpty()) return status(101, "评论内容不能为空");
        String parent = r.s("comment_id");
        JsonObject target = parent == null || parent.isEmpty() || "0".equals(parent) ? null : find(st.comments, "id", parent);
        if (target != null) {
            Store.userList(target, "reply").add(obj("user_id", str(user, "user_id"), "nick_name", str(user, "nick_name"),
                    "user_avatar", str(user, "avatar"), "content", content, "operate_time", Store.now()));
            return operated(true, "");
        }
        boolean column = "2".equals(r.s("comment_type"));
        String articleId = column ? "0" : r.s("article_id", "");
        if (!column && st.article(articleId) == null) return status(127, "文章不存在");
        st.comments.add(obj("id", st.newId(), "article_id", articleId, "comment_type", column ? "2" : "1",
                "class_id", r.s("class_id", ""), "user_id", str(user, "user_id"), "content", content,
                "operate_time", Store.now(), "reply", new JsonArray()));
        return operated(true, "");
    }

    private JsonObject commentList(Backend.Req r) {
        boolean column = "2".equals(r.s("comment_type"));
        List<JsonObject> l = column
                ? filter(st.comments, c -> "2".equals(str(c, "comment_type")) && str(c, "class_id").equals(r.s("class_id")))
                : filter(st.comments, c -> !"2".equals(str(c, "comment_type")) && str(c, "article_id").equals(r.s("article_id")));
        List<JsonObject> out = new ArrayList<>();
        for (int i = l.size() - 1; i >= 0; i--) out.add(commentRow(l.get(i)));
        return page(new JsonObject(), "comment_list", out, r, 10);
    }

    JsonObject commentRow(JsonObject c) {
        JsonObject u = find(st.users, "user_id", str(c, "user_id"));
        JsonObject o = pick(c, "id", "article_id", "user_id", "content", "operate_time");
        o.addProperty("user_name", str(u, "user_name"));
        o.addProperty("nick_name", str(u, "nick_name"));
        o.addProperty("user_avatar", str(u, "avatar"));
        o.add("reply", c.has("reply") ? c.get("reply") : new JsonArray());
        return o;
    }

    // ---------------------------------------------------------------- e-paper

    /** The issue by item_id; the latest one when item_id is absent or "0". */
    JsonObject issue(String itemId) {
        JsonObject i = find(st.issues, "item_id", itemId);
        if (i != null) return i;
        JsonObject latest = null;
        for (JsonObject x : st.issues) if (latest == null || str(x, "pub_date").compareTo(str(latest, "pub_date")) > 0) latest = x;
        return latest;
    }

    private JsonObject itemInfo(JsonObject issue) {
        JsonObject np = st.seed.getAsJsonObject("newspaper");
        String[] d = str(issue, "pub_date").split("-");
        return obj("item_id", str(issue, "item_id"), "item_name", str(np, "item_name"), "item_volume", str(issue, "volume"),
                "item_number_volume", str(issue, "volume"), "resource_id", str(np, "resource_id"), "item_year", d[0],
                "item_month", d[1], "item_number", d[2], "pub_date", str(issue, "pub_date"),
                "coverImg", str(list(issue, "pages").get(0), "cover_img"));
    }

    private JsonObject pageRow(JsonObject issue, JsonObject p) {
        JsonObject o = pick(p, "page_id", "page_name", "page_number", "cover_img");
        JsonObject np = st.seed.getAsJsonObject("newspaper");
        int likes = 0;
        for (JsonObject a : list(p, "articles")) likes += st.likes(a);
        o.addProperty("support_count", String.valueOf(likes));
        o.addProperty("has_hotspot", list(p, "articles").isEmpty() ? "0" : "1");
        o.addProperty("item_id", str(issue, "item_id"));
        o.addProperty("resource_id", str(np, "resource_id"));
        o.addProperty("item_name", str(np, "item_name"));
        o.addProperty("item_volume", str(issue, "volume"));
        o.addProperty("volume", str(issue, "volume"));
        o.addProperty("pub_date", str(issue, "pub_date"));
        o.addProperty("use_point_status", str(p, "use_point_status").isEmpty() ? "1" : str(p, "use_point_status"));
        return o;
    }

    /** E-paper article rows of an issue (one page, or all pages) as NewspaperArticleListBean reads them. */
    private List<JsonObject> paperRows(JsonObject issue, String pageId, Backend.Req r) {
        List<JsonObject> out = new ArrayList<>();
        if (issue == null) return out;
        JsonObject user = r.user();
        for (JsonObject p : list(issue, "pages")) {
            if (pageId != null && !pageId.equals(str(p, "page_id"))) continue;
            for (JsonObject pa : list(p, "articles")) {
                JsonObject a = st.article(str(pa, "article_id"));
                JsonObject o = row(a, r, user);
                o.addProperty("vicetitle", str(a, "vice_title"));
                o.addProperty("introduction", str(a, "summary"));
                o.addProperty("art_support_count", o.get("support_count").getAsString());
                o.addProperty("pdf_support_count", o.get("support_count").getAsString());
                o.addProperty("resource_id", str(st.seed.getAsJsonObject("newspaper"), "resource_id"));
                o.addProperty("volume", str(issue, "volume"));
                o.addProperty("pdf_page_id", str(p, "page_id"));
                o.addProperty("pdf_page_num", str(p, "page_number"));
                o.addProperty("page_name", str(p, "page_name"));
                o.addProperty("pageId", str(p, "page_id"));
                o.addProperty("subitem_id", str(p, "page_id"));
                o.addProperty("category_id", "1");
                o.addProperty("pub_date", str(issue, "pub_date"));
                o.addProperty("use_point_status", str(p, "use_point_status").isEmpty() ? "1" : str(p, "use_point_status"));
                for (String k : new String[]{"point_left_top", "point_right_top", "point_right_bottom", "point_left_bottom"}) {
                    o.addProperty(k, str(a, k));
                }
                List<JsonObject> pts = new ArrayList<>();
                if (a.has("points")) for (com.google.gson.JsonElement e : a.getAsJsonArray("points")) pts.add(obj("point", e));
                o.add("point_list", el(pts));
                o.addProperty("has_cover", o.getAsJsonArray("article_image_list").size() > 0 ? 1 : 0);
                o.addProperty("cover_img_path", o.getAsJsonArray("article_image_list").size() > 0
                        ? str(o.getAsJsonArray("article_image_list").get(0).getAsJsonObject(), "article_image_path") : "");
                out.add(o);
            }
        }
        return out;
    }

    private JsonObject pages(Backend.Req r) {
        JsonObject issue = issue(r.s("item_id"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : list(issue, "pages")) out.add(pageRow(issue, p));
        JsonObject res = ok();
        res.add("page_list_info", el(out));
        return res;
    }

    private JsonObject layout(Backend.Req r) {
        JsonObject issue = issue(r.s("item_id"));
        String pageId = r.s("page_id");
        if (find(list(issue, "pages"), "page_id", pageId) == null) {
            // the page id names the issue when the item id is missing
            for (JsonObject i : st.issues) if (find(list(i, "pages"), "page_id", pageId) != null) issue = i;
        }
        return page(new JsonObject(), "newspaper_article_list", paperRows(issue, pageId, r), r, 0);
    }

    private JsonObject catalog(Backend.Req r) {
        JsonObject issue = issue(r.s("item_id"));
        List<JsonObject> cat = new ArrayList<>();
        for (JsonObject p : list(issue, "pages")) {
            cat.add(obj("page_id", str(p, "page_id"), "page_name", str(p, "page_name"), "page_number", str(p, "page_number"),
                    "item_id", str(issue, "item_id"), "magazine_article_list", paperRows(issue, str(p, "page_id"), r)));
        }
        JsonObject res = ok();
        res.add("item_info", itemInfo(issue));
        res.add("catalog_info", el(cat));
        return res;
    }

    private JsonObject paperArticle(Backend.Req r) {
        JsonObject a = st.article(r.s("article_id"));
        if (a == null || !"5".equals(str(a, "article_attr"))) return status(127, "文章不存在");
        JsonObject issue = issue(str(a, "item_id"));
        JsonObject p = find(list(issue, "pages"), "page_id", str(a, "page_id"));
        JsonObject o = row(a, r, r.user());
        o.addProperty("content", str(a, "content"));
        o.addProperty("vicetitle", str(a, "vice_title"));
        o.addProperty("has_image", o.getAsJsonArray("article_image_list").size() > 0 ? "1" : "0");
        o.addProperty("art_support_count", o.get("support_count").getAsString());
        o.addProperty("articleclass_type", 1);
        o.addProperty("editor", str(a, "author"));
        o.addProperty("resource_id", str(st.seed.getAsJsonObject("newspaper"), "resource_id"));
        o.addProperty("subitem_id", str(a, "page_id"));
        o.addProperty("pdf_page_id", str(a, "page_id"));
        o.addProperty("page_name", str(p, "page_name"));
        o.addProperty("page_number", str(p, "page_number"));
        o.addProperty("item_volume", str(issue, "volume"));
        o.addProperty("rand_view_count", o.get("view_count").getAsString());
        o.addProperty("category_id", "1");
        o.addProperty("qr_img_url", "{base}img/qr.png");
        o.addProperty("share_title", str(a, "title"));
        o.addProperty("share_content", str(a, "summary"));
        o.addProperty("share_url", "{base}page/article_" + str(a, "article_id") + ".html");
        o.addProperty("share_image", "{base}img/cover/share.png");
        o.addProperty("is_allowcomment", 1);
        JsonObject res = ok();
        res.add("newspaper_article_info", o);
        return res;
    }

    /** Issues newest first, filtered by item_year / item_month / item_date when given. */
    private List<JsonObject> issuesOn(Backend.Req r) {
        List<JsonObject> l = new ArrayList<>(st.issues);
        l.sort(Comparator.comparing((JsonObject i) -> str(i, "pub_date")).reversed());
        String[] keys = {"item_year", "item_month", "item_date"};
        for (int k = 0; k < 3; k++) {
            String v = r.s(keys[k]);
            if (v == null || v.isEmpty()) continue;
            int part = k, want = Integer.parseInt(v.trim());
            l = filter(l, i -> Integer.parseInt(str(i, "pub_date").split("-")[part]) == want);
        }
        return l;
    }

    private JsonObject history(Backend.Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject i : issuesOn(r)) out.add(itemInfo(i));
        return page(new JsonObject(), "history_item_list", out, r, 10);
    }

    private JsonObject historyDates(Backend.Req r) {
        List<JsonObject> all = issuesOn(r);
        List<JsonObject> years = new ArrayList<>();
        for (String y : distinct(filter(all, i -> true), "pub_date").stream().map(d -> d.substring(0, 4)).distinct().toArray(String[]::new)) {
            List<JsonObject> months = new ArrayList<>();
            List<JsonObject> inYear = filter(all, i -> str(i, "pub_date").startsWith(y));
            for (String m : inYear.stream().map(i -> str(i, "pub_date").substring(5, 7)).distinct().toArray(String[]::new)) {
                List<JsonObject> days = new ArrayList<>();
                for (JsonObject i : filter(inYear, i -> str(i, "pub_date").substring(5, 7).equals(m))) {
                    days.add(obj("days", str(i, "pub_date").substring(8, 10), "pub_date", str(i, "pub_date")));
                }
                months.add(obj("item_month", m, "date_result", days));
            }
            years.add(obj("item_year", y, "month_list", months));
        }
        JsonObject res = ok();
        res.add("history_item_list", el(years));
        return res;
    }

    // ---------------------------------------------------------------- search

    /** article_attr "1" articles, "2" videos, "3" audio (each bean reads its own list key). */
    private JsonObject searchArticles(Backend.Req r) {
        String attr = r.s("article_attr", "1");
        List<JsonObject> l = filter(st.articles, a -> !"2".equals(str(a, "article_type")) && !"5".equals(str(a, "article_attr"))
                && attr.equals(str(a, "article_attr").isEmpty() ? "1" : str(a, "article_attr")));
        List<JsonObject> rows = rows(st.sort(Store.search(l, r.s("keyword"), "title", "content", "summary"), "6"), r);
        JsonObject res = page(new JsonObject(), "searchArticleList", rows, r, 10);
        res.add("video_list", res.get("searchArticleList"));
        res.add("audio_article_list", res.get("searchArticleList"));
        return res;
    }

    private JsonObject searchPaper(Backend.Req r) {
        List<JsonObject> l = filter(st.articles, a -> "5".equals(str(a, "article_attr")));
        String item = r.s("item_id");
        if (item != null && !item.isEmpty() && !"0".equals(item) && !"1".equals(r.s("is_all_search"))) l = where(l, "item_id", item);
        return page(new JsonObject(), "newspaper_article_list",
                rows(st.sort(Store.search(l, r.s("keyword"), "title", "content"), "6"), r), r, 10);
    }
}
