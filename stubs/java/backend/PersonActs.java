// Backend stand-in: the account and personal-centre acts of the replacement server (the app's own
// server can't be had here): config, ads, version, SMS codes, login and registration, profile,
// addresses, authentication, the user's lists, feedback, messages, points, coupons and uploads.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static backend.Store.el;
import static backend.Store.find;
import static backend.Store.list;
import static backend.Store.obj;
import static backend.Store.objects;
import static backend.Store.ok;
import static backend.Store.page;
import static backend.Store.pick;
import static backend.Store.status;
import static backend.Store.str;
import static backend.Store.userList;

/**
 * Fills the act map with handlers for the account and personal-centre acts, each keyed by the act
 * name the client sends. Acts that need a signed-in user are wrapped by gated, which resolves the
 * token's user and answers Store.tokenInvalid when there is none. Handlers read fixed data from
 * the Store's seed JSON, or change the user's JsonObject and its lists in place, so later acts see
 * those changes. The SMS-checked acts (SMS-code login, password reset, mobile binding) pass only
 * with a code the Store recorded for that phone through member.smscode.send. Multipart uploads are
 * not in the map: the static upload method handles them, reading the token from a form part.
 */
class PersonActs {

    /** A gated act: runs only for the user the token names. */
    interface UserAct {
        JsonObject run(Backend.Req r, JsonObject user);
    }

    private final Store st;

    private PersonActs(Store st) {
        this.st = st;
    }

    private static Backend.Act gated(UserAct a) {
        return r -> {
            JsonObject u = r.user();
            return u == null ? Store.tokenInvalid(r.s("token")) : a.run(r, u);
        };
    }

    static void register(Map<String, Backend.Act> a, Store st) {
        PersonActs p = new PersonActs(st);
        JsonObject seed = st.seed;
        // app start
        a.put("module.app.config.get", r -> {
            JsonObject res = ok();
            JsonObject c = seed.getAsJsonObject("config");
            for (String k : c.keySet()) res.add(k, c.get(k));
            return res;
        });
        a.put("module.app.open.ad.get", r -> with(ok(), "ad_list", seed.getAsJsonObject("ads").get("open")));
        a.put("module.app.get.pop.ad", r -> with(ok(), "ad_list", seed.getAsJsonObject("ads").get("popup")));
        a.put("module.app.get.story.info", r -> seed.has("story") ? with(ok(), "story_info", seed.get("story")) : status(127, "暂无故事"));
        a.put("module.app.version.get", p::version);
        a.put("module.app.get.person.functions", r -> {
            JsonObject f = seed.getAsJsonObject("functions");
            return with(with(ok(), "top_functions", f.get("top")), "under_functions", f.get("under"));
        });
        a.put("module.get.question.list", r -> with(ok(), "list", seed.get("questions")));
        a.put("module.app.tencent.captcha", r -> st.useCaptcha(r.s("ticket"), r.s("randstr")) ? ok() : status(110, "验证失败，请重新验证"));
        // account
        a.put("member.smscode.send", p::sendSms);
        a.put("member.mobilenum.judge", r -> st.userByMobile(r.s("mobile_num")) != null ? ok() : status(127, "该手机号尚未注册"));
        a.put("member.user.login", p::login);
        a.put("member.user.weixin.login", p::weixinLogin);
        a.put("member.user.find.password", p::resetPassword);
        a.put("member.getuser.by.token", gated((r, u) -> with(ok(), "member_info", Store.memberInfo(u))));
        a.put("member.user.login.log", gated((r, u) -> {
            userList(u, "login_log").add(obj("login_time", r.s("login_time", ""), "out_time", r.s("out_time", "")));
            return ok();
        }));
        a.put("member.user.change.password", gated(p::changePassword));
        a.put("member.user.binding.mobile", gated(p::bindMobile));
        // profile
        a.put("member.nickname.change", gated((r, u) -> set(u, "nick_name", r.s("nick_name"))));
        a.put("member.sex.change", gated((r, u) -> set(u, "sex", r.s("sex"))));
        a.put("member.user.set.job", gated(p::setJob));
        a.put("member.user.set.tag", gated((r, u) -> p.setTag(u, r.s("user_tag"))));
        a.put("member.user.modify.info", gated(p::modifyInfo));
        a.put("member.user.get.job.list", r -> with(ok(), "job_list", seed.get("jobs")));
        a.put("member.user.get.tag.list", r -> with(ok(), "tag_list", seed.get("age_groups")));
        // addresses
        a.put("member.user.address.list", gated((r, u) -> {
            List<JsonObject> l = objects(userList(u, "addresses"));
            return l.isEmpty() ? with(status(127, "暂无收货地址"), "address_list", new JsonArray()) : with(ok(), "address_list", el(l));
        }));
        a.put("member.user.address.set", gated(p::saveAddress));
        a.put("member.user.address.operate", gated(p::addressOperate));
        // authentication
        a.put("member.auth.question.list", r -> with(ok(), "auth_list", seed.get("auth_questions")));
        a.put("member.auth.question.submit", gated((r, u) -> p.submitAuth(r, u, false)));
        a.put("member.auth.question.modify", gated((r, u) -> p.submitAuth(r, u, true)));
        a.put("member.get.user.auth.info", gated(p::authInfo));
        // the user's lists
        a.put("member.user.collect.list", gated(p::collectList));
        a.put("member.user.comment.list", gated(p::commentList));
        a.put("member.user.follow.list", gated(p::followList));
        a.put("module.app.message.list", p::messages);
        a.put("module.app.opinion.get", gated((r, u) -> {
            List<JsonObject> mine = Store.where(st.opinions, "user_id", str(u, "user_id"));
            java.util.Collections.reverse(mine);
            return page(new JsonObject(), "opinion_list", mine, r, 10);
        }));
        // points and coupons
        a.put("member.get.user.coupon.list", gated((r, u) -> page(new JsonObject(), "coupon_list", objects(userList(u, "coupons")), r, 10)));
        a.put("member.get.coupon.detail.info", gated((r, u) -> {
            JsonObject c = find(objects(userList(u, "coupons")), "code_id", r.s("code_id"));
            return c == null ? status(127, "优惠券不存在") : with(ok(), "coupon_info", c);
        }));
        a.put("shop.user.credits.account.info", gated((r, u) -> with(ok(), "user_credits_account_info",
                obj("nick_name", str(u, "nick_name"), "avatar", str(u, "avatar"), "usable_credits", str(u, "usable_credits"),
                        "frozen_credits", str(u, "frozen_credits")))));
        a.put("shop.user.credits.detial.list", gated((r, u) -> page(new JsonObject(), "credits_detial_list", objects(userList(u, "credits")), r, 20)));
    }

    static JsonObject with(JsonObject o, String key, Object value) {
        o.add(key, el(value));
        return o;
    }

    private static JsonObject set(JsonObject u, String key, String value) {
        if (value == null || value.trim().isEmpty()) return status(101, "内容不能为空");
        u.addProperty(key, value.trim());
        return ok();
    }

    private static boolean isMobile(String m) {
        return m != null && m.matches("1\\d{10}");
    }

    // ---------------------------------------------------------------- version

    private JsonObject version(Backend.Req r) {
        JsonObject latest = st.seed.getAsJsonObject("version");
        String sent = r.s("version_num", "0");
        JsonObject res = ok();
        // a newer version offers its package; the same version offers its hot patch, if any
        if (compareVersions(str(latest, "version_num"), sent) >= 0) {
            res.add("version_info", latest);
        } else {
            res.add("version_info", obj("version_num", sent, "is_compel", 0, "download_address", "", "description", "已是最新版本",
                    "hot_update_name", "", "hot_update_url", ""));
        }
        return res;
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parse(x[i]) : 0, q = i < y.length ? parse(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ---------------------------------------------------------------- SMS, login, passwords

    private JsonObject sendSms(Backend.Req r) {
        String m = r.s("mobile_num");
        if (!isMobile(m)) return status(101, "请输入正确的手机号码");
        st.sendSms(m);
        return with(status(100, "验证码已发送"), "sms_send_info", obj("sms_send_status", 1, "is_register", st.userByMobile(m) != null ? 1 : 0));
    }

    /** login_type "2": phone and password; "1": phone and SMS code, registering an unknown phone (with the password sent, if any). */
    private JsonObject login(Backend.Req r) {
        String m = r.s("user_name");
        if (!isMobile(m)) return status(101, "请输入正确的手机号码");
        JsonObject u = st.userByMobile(m);
        if ("1".equals(r.s("login_type"))) {
            if (!st.useSms(m, r.s("sms_code"))) return status(104, "验证码错误或已过期");
            if (u == null) u = st.register(m, r.s("password"));
            else if (r.s("password") != null && !r.s("password").isEmpty()) u.addProperty("password", r.s("password"));
        } else {
            if (u == null) return status(102, "该手机号尚未注册");
            if (str(u, "password").isEmpty() || !str(u, "password").equals(r.s("password"))) return status(103, "账号或密码错误");
        }
        st.login(u);
        return with(status(100, "登录成功"), "member_info", Store.memberInfo(u));
    }

    private JsonObject weixinLogin(Backend.Req r) {
        String union = r.s("unionid");
        if (union == null || union.isEmpty()) return status(101, "授权信息不完整");
        JsonObject u = find(st.users, "unionid", union);
        if (u == null) {
            String nick = r.s("nick_name", "");
            try {
                nick = new String(Base64.getMimeDecoder().decode(nick), StandardCharsets.UTF_8);
            } catch (IllegalArgumentException ignored) {
                // a name that is not Base64 is kept as sent
            }
            u = obj("user_id", st.newId(), "unionid", union, "user_type", r.s("user_type", "2"), "mobile", "", "user_name", "",
                    "password", "", "nick_name", nick, "sex", r.s("sex", "1"), "avatar", r.s("headimgurl", ""),
                    "usable_credits", "0", "frozen_credits", "0", "create_time", Store.now());
            st.users.add(u);
        }
        st.login(u);
        return with(status(100, "登录成功"), "member_info", Store.memberInfo(u));
    }

    private JsonObject resetPassword(Backend.Req r) {
        String m = r.s("mobile_num");
        JsonObject u = st.userByMobile(m);
        if (u == null) return status(102, "该手机号尚未注册");
        String p1 = r.s("first_new_password", ""), p2 = r.s("second_new_password", "");
        if (p1.isEmpty() || !p1.equals(p2)) return status(105, "两次输入的密码不一致");
        if (!st.useSms(m, r.s("sms_code"))) return status(104, "验证码错误或已过期");
        u.addProperty("password", p1);
        return with(status(100, "密码已重置"), "find_password_status", obj("change_status", 1));
    }

    private JsonObject changePassword(Backend.Req r, JsonObject u) {
        String p1 = r.s("first_new_password", ""), p2 = r.s("second_new_password", "");
        if (!str(u, "password").isEmpty() && !str(u, "password").equals(r.s("old_password"))) {
            return with(status(103, "原密码错误"), "change_password_status", obj("change_status", 0));
        }
        if (p1.isEmpty() || !p1.equals(p2)) return with(status(105, "两次输入的密码不一致"), "change_password_status", obj("change_status", 0));
        u.addProperty("password", p1);
        return with(status(100, "密码修改成功"), "change_password_status", obj("change_status", 1));
    }

    private JsonObject bindMobile(Backend.Req r, JsonObject u) {
        String m = r.s("mobile_num");
        if (!isMobile(m)) return status(101, "请输入正确的手机号码");
        JsonObject other = st.userByMobile(m);
        if (other != null && other != u) return status(106, "该手机号已被其他账号绑定");
        if (!st.useSms(m, r.s("sms_code"))) return status(104, "验证码错误或已过期");
        u.addProperty("mobile", m);
        if (str(u, "user_name").isEmpty()) u.addProperty("user_name", m);
        return status(100, "绑定成功");
    }

    // ---------------------------------------------------------------- profile

    private JsonObject setJob(Backend.Req r, JsonObject u) {
        JsonObject job = find(list(st.seed, "jobs"), "job_id", r.s("job_id"));
        if (job == null) return status(101, "职业不存在");
        u.addProperty("job_id", str(job, "job_id"));
        u.addProperty("job_name", str(job, "job_name"));
        return ok();
    }

    private JsonObject setTag(JsonObject u, String tagId) {
        if (find(list(st.seed, "age_groups"), "tag_id", tagId) == null) return status(101, "年龄段不存在");
        u.addProperty("tag_id", tagId);
        return ok();
    }

    /** Changes whichever of nick name, sex, age group and job are sent. */
    private JsonObject modifyInfo(Backend.Req r, JsonObject u) {
        if (r.s("nick_name") != null && !r.s("nick_name").trim().isEmpty()) u.addProperty("nick_name", r.s("nick_name").trim());
        String sex = r.s("sex");
        if ("0".equals(sex) || "1".equals(sex)) u.addProperty("sex", sex);
        else if ("女".equals(sex) || "男".equals(sex)) u.addProperty("sex", "女".equals(sex) ? "0" : "1");
        if (r.s("tag_id") != null && !r.s("tag_id").isEmpty() && setTag(u, r.s("tag_id")).getAsJsonObject("status_info").get("status_code").getAsInt() != 100) {
            return status(101, "年龄段不存在");
        }
        if (r.s("job_id") != null && !r.s("job_id").isEmpty()) return setJob(r, u);
        return ok();
    }

    // ---------------------------------------------------------------- addresses

    private String regionName(String id) {
        JsonObject n = findRegion(list(st.seed, "regions"), id);
        return n == null ? (id == null ? "" : id) : str(n, "name");
    }

    private static JsonObject findRegion(List<JsonObject> nodes, String id) {
        for (JsonObject n : nodes) {
            if (str(n, "id").equals(id)) return n;
            JsonObject s = findRegion(list(n, "sons"), id);
            if (s != null) return s;
        }
        return null;
    }

    /** operate_id empty: a new address (the first becomes the default); else edits that address. */
    private JsonObject saveAddress(Backend.Req r, JsonObject u) {
        if (r.s("receiver", "").isEmpty() || !isMobile(r.s("receiver_phone")) || r.s("address", "").isEmpty()) {
            return status(101, "请填写完整的收货信息");
        }
        JsonArray list = userList(u, "addresses");
        String opId = r.s("operate_id", "");
        JsonObject addr = opId.isEmpty() || "0".equals(opId) ? null : find(objects(list), "address_id", opId);
        if (addr == null && !opId.isEmpty() && !"0".equals(opId)) return status(127, "地址不存在");
        if (addr == null) {
            addr = obj("address_id", st.newId(), "status", list.size() == 0 ? "1" : "0");
            list.add(addr);
        }
        for (String k : new String[]{"receiver", "receiver_phone", "province_id", "city_id", "area_id", "address", "post_code"}) {
            addr.addProperty(k, r.s(k, ""));
        }
        addr.addProperty("province_name", regionName(r.s("province_id")));
        addr.addProperty("city_name", regionName(r.s("city_id")));
        addr.addProperty("area_name", regionName(r.s("area_id")));
        return status(100, "保存成功");
    }

    /** operate_type "1": make the default; "2": delete (the next one becomes the default). */
    private JsonObject addressOperate(Backend.Req r, JsonObject u) {
        JsonArray list = userList(u, "addresses");
        JsonObject addr = find(objects(list), "address_id", r.s("address_id"));
        if (addr == null) return status(127, "地址不存在");
        if ("2".equals(r.s("operate_type"))) {
            list.remove(addr);
            if ("1".equals(str(addr, "status")) && list.size() > 0) list.get(0).getAsJsonObject().addProperty("status", "1");
            return status(100, "删除成功");
        }
        for (JsonElement e : list) e.getAsJsonObject().addProperty("status", e == addr ? "1" : "0");
        return status(100, "设置成功");
    }

    // ---------------------------------------------------------------- authentication

    /** answers: Base64 of a JSON map field_id → answer. Stored; the review status becomes "0" (under review). */
    private JsonObject submitAuth(Backend.Req r, JsonObject u, boolean change) {
        JsonObject answers;
        try {
            String json = new String(Base64.getMimeDecoder().decode(r.s("answers", "")), StandardCharsets.UTF_8);
            answers = new JsonParser().parse(json).getAsJsonObject();
        } catch (RuntimeException e) {
            return status(101, "认证信息格式错误");
        }
        if (answers.size() == 0) return status(101, "请填写认证信息");
        JsonObject auth = Store.userMap(u, "auth");
        if (change && !str(auth, "validate_id").equals(r.s("validate_id"))) return status(127, "认证记录不存在");
        if (!change && auth.has("validate_id") && !"2".equals(str(auth, "status"))) return status(107, "认证信息已提交");
        auth.addProperty("validate_id", change ? str(auth, "validate_id") : st.newId());
        auth.addProperty("status", "0");
        auth.addProperty("cancle_reason", "");
        auth.add("answers", answers);
        return status(100, "提交成功，请等待审核");
    }

    private JsonObject authInfo(Backend.Req r, JsonObject u) {
        JsonObject auth = u.has("auth") ? u.getAsJsonObject("auth") : new JsonObject();
        JsonObject answers = auth.has("answers") ? auth.getAsJsonObject("answers") : new JsonObject();
        JsonArray groups = st.seed.getAsJsonArray("auth_questions").deepCopy();
        for (JsonElement g : groups) {
            for (JsonObject f : list(g.getAsJsonObject(), "auth_field")) {
                f.addProperty("user_answer", str(answers, str(f, "field_id")));
            }
        }
        JsonObject res = ok();
        res.add("user_validate_info", obj("user_validate_status", auth.has("status") ? str(auth, "status") : "-1",
                "validate_id", str(auth, "validate_id"), "cancle_reason", str(auth, "cancle_reason")));
        res.add("auth_list", groups);
        return res;
    }

    // ---------------------------------------------------------------- the user's lists

    private JsonObject collectList(Backend.Req r, JsonObject u) {
        String attr = r.s("article_attr", "");
        ContentActs rows = contentRows();
        List<JsonObject> out = new ArrayList<>();
        List<JsonObject> cs = objects(userList(u, "collects"));
        for (int i = cs.size() - 1; i >= 0; i--) {
            JsonObject a = st.article(str(cs.get(i), "article_id"));
            if (a == null || (!attr.isEmpty() && !attr.equals(str(a, "article_attr").isEmpty() ? "1" : str(a, "article_attr")))) continue;
            JsonObject o = rows.row(a, r, u);
            // row type "1" is a day header the lists show before that day's collected items
            String day = str(cs.get(i), "operate_time").length() >= 10 ? str(cs.get(i), "operate_time").substring(0, 10) : "";
            if (out.isEmpty() || !day.equals(str(out.get(out.size() - 1), "operate_time").substring(0, Math.min(10, str(out.get(out.size() - 1), "operate_time").length())))) {
                out.add(obj("type", "1", "operate_time", day));
            }
            o.addProperty("type", "2");
            o.addProperty("operate_time", str(cs.get(i), "operate_time"));
            o.addProperty("video_cover", o.getAsJsonArray("article_image_list").size() > 0
                    ? str(o.getAsJsonArray("article_image_list").get(0).getAsJsonObject(), "article_image_path") : "");
            out.add(o);
        }
        List<JsonObject> from = new ArrayList<>();
        List<JsonObject> items = Store.filter(out, o -> !"1".equals(str(o, "type")));
        for (Map.Entry<String, List<JsonObject>> e : Store.groupBy(items, "source_from").entrySet()) {
            from.add(obj("source_from", e.getKey(), "counts", String.valueOf(e.getValue().size()),
                    "pre", e.getValue().size() * 1.0 / items.size()));
        }
        return page(with(new JsonObject(), "from_data", from), "article_list", out, r, 20);
    }

    private ContentActs contentRows() {
        return new ContentActs(st);
    }

    /** The user's comments, newest first, with a per-day count of the last seven days for the chart. */
    private JsonObject commentList(Backend.Req r, JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        ContentActs rows = contentRows();
        for (int i = st.comments.size() - 1; i >= 0; i--) {
            JsonObject c = st.comments.get(i);
            if (!str(u, "user_id").equals(str(c, "user_id"))) continue;
            JsonObject a = st.article(str(c, "article_id"));
            JsonObject o = pick(c, "article_id", "content", "operate_time");
            o.addProperty("class_id", a != null ? str(a, "class_id") : str(c, "class_id"));
            o.addProperty("module_id", str(a, "module_id"));
            o.addProperty("title", a != null ? str(a, "title") : "栏目评论");
            o.addProperty("nick_name", str(u, "nick_name"));
            o.addProperty("user_avatar", str(u, "avatar"));
            JsonArray imgs = a != null ? rows.row(a, r, u).getAsJsonArray("article_image_list") : new JsonArray();
            // the comment row shows the article's first image: the default cover when it has none
            if (imgs.size() == 0) imgs.add(obj("article_image_path", "{base}img/cover/share.png"));
            o.add("article_image_list", imgs);
            out.add(o);
        }
        List<JsonObject> days = new ArrayList<>();
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_MONTH, -6);
        for (int d = 0; d < 7; d++) {
            String day = f.format(cal.getTime());
            int n = Store.filter(out, o -> str(o, "operate_time").startsWith(day)).size();
            days.add(obj("days", String.valueOf(cal.get(Calendar.DAY_OF_MONTH)), "counts", n));
            cal.add(Calendar.DAY_OF_MONTH, 1);
        }
        return page(with(new JsonObject(), "comment_data", days), "comment_list", out, r, 20);
    }

    private JsonObject followList(Backend.Req r, JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        JsonObject f = Store.userMap(u, "follows");
        for (String key : f.keySet()) {
            String[] k = key.split(":", 2);
            if ("com".equals(k[0])) {
                JsonObject c = find(list(st.seed, "committee"), "com_id", k[1]);
                out.add(obj("com_id", k[1], "com_name", str(c, "com_name"), "com_description", str(c, "com_description"), "follow_type", "1",
                        "group_id", "", "group_name", "", "group_cover", "", "group_description", ""));
            } else {
                JsonObject g = find(list(st.seed, "cppcc_numbers"), "group_id", k[1]);
                out.add(obj("group_id", k[1], "group_name", str(g, "group_name"), "group_cover", str(g, "group_cover"),
                        "group_description", str(g, "group_description"), "follow_type", "2", "com_id", "", "com_name", "", "com_description", ""));
            }
        }
        return page(new JsonObject(), "follow_list", out, r, 20);
    }

    /** System messages for everyone plus those addressed to the caller; unread counts for the caller. */
    private JsonObject messages(Backend.Req r) {
        JsonObject u = r.user();
        String token = r.s("token");
        if (u == null && token != null && !token.isEmpty()) return Store.tokenInvalid(token);
        List<JsonObject> l = Store.filter(st.messages, m -> str(m, "user_id").isEmpty() || (u != null && str(u, "user_id").equals(str(m, "user_id"))));
        List<JsonObject> out = new ArrayList<>();
        for (int i = l.size() - 1; i >= 0; i--) {
            JsonObject m = l.get(i).deepCopy();
            if (!m.has("article_image_list")) m.add("article_image_list", new JsonArray());
            if (!m.has("style_type_id")) m.addProperty("style_type_id", 0);
            out.add(m);
        }
        JsonObject res = new JsonObject();
        JsonArray read = u == null ? new JsonArray() : userList(u, "read_messages");
        int unread = 0;
        for (JsonObject m : out) if (!read.contains(el(str(m, "id")))) unread++;
        res.add("user_read_info", obj("read", String.valueOf(out.size() - unread), "unread", unread));
        // the page shown counts as read
        JsonObject paged = page(res, "message_list", out, r, 10);
        if (u != null) for (JsonElement m : paged.getAsJsonArray("message_list")) {
            JsonElement id = el(str(m.getAsJsonObject(), "id"));
            if (!read.contains(id)) read.add(id);
        }
        return paged;
    }

    // ---------------------------------------------------------------- uploads (multipart)

    /** /upload/avatar.php: stores the headpic part, answers its URL; /upload/opinion.php: stores feedback. */
    static JsonObject upload(Backend.Req r, Store st, String name) {
        Map<String, byte[]> parts = r.parts();
        JsonObject u = st.userByToken(text(parts, "token"));
        if (u == null) return Store.tokenInvalid(text(parts, "token"));
        if (name.startsWith("avatar")) {
            byte[] img = null;
            for (Map.Entry<String, byte[]> e : parts.entrySet()) if (e.getKey().startsWith("headpic|")) img = e.getValue();
            if (img == null || img.length == 0) return status(101, "请选择头像图片");
            String path = "upload/files/avatar_" + str(u, "user_id") + "_" + st.newId() + ".jpg";
            st.files.put("/" + path, img);
            u.addProperty("avatar", "{base}" + path);
            return with(status(100, "头像上传成功"), "img", "{base}" + path);
        }
        if (name.startsWith("opinion")) {
            String content = text(parts, "content");
            if (content == null || content.trim().isEmpty()) return status(101, "请填写反馈内容");
            List<String> images = new ArrayList<>();
            for (Map.Entry<String, byte[]> e : parts.entrySet()) {
                if (!e.getKey().startsWith("tupian[]|")) continue;
                String path = "upload/files/opinion_" + st.newId() + ".jpg";
                st.files.put("/" + path, e.getValue());
                images.add("{base}" + path);
            }
            st.opinions.add(obj("user_id", str(u, "user_id"), "avatar", str(u, "avatar"), "content", content.trim(),
                    "images", images, "create_time", Store.now(), "reply_info", obj("content", "", "reply_time", "")));
            return status(100, "提交成功，感谢您的反馈");
        }
        if (name.startsWith("files/")) return status(101, "请用 GET 读取文件");
        return status(404, "未知上传地址");
    }

    private static String text(Map<String, byte[]> parts, String name) {
        byte[] b = parts.get(name);
        return b == null ? null : new String(b, StandardCharsets.UTF_8);
    }
}
