// Stand-in for the app's backend: accounts (SMS codes, logins, tokens, phone binding, password, deactivation),
// user profiles, liked users and timelines, plus the app-wide calls (version, settings, hello words, banners,
// corpus, reports, keepalive, IM/RTC tokens, OSS STS) and the upload store that the OSS client stand-in writes to.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.*;

import static backend.Backend.*;

final class Accounts {
    private static final Random RND = new Random();

    /**
     * inTime is always reset to createTime, while every other key is only added when absent, so a
     * seeded user keeps its own values.
     */
    static void fill(JsonObject u, long created) {
        if (!u.has("createTime")) u.addProperty("createTime", time(created));
        u.addProperty("inTime", s(u, "createTime"));
        if (!u.has("loginName")) u.addProperty("loginName", s(u, "cellphone"));
        if (!u.has("countryCode")) u.addProperty("countryCode", "86");
        for (String k : new String[]{"type", "deleted", "frozen"}) if (!u.has(k)) u.addProperty(k, 0);
        if (!u.has("isNewUser")) u.addProperty("isNewUser", false);
    }

    /** A user as another user sees it: isLike says whether the viewer likes them. */
    static JsonObject view(JsonObject u, JsonObject viewer) {
        JsonObject v = copy(u);
        // Drops marks such as _lastLogin and _lastPing.
        v.entrySet().removeIf(e -> e.getKey().startsWith("_"));
        // With no viewer isLike is false.
        v.addProperty("isLike", viewer != null && db.has("likeUser", s(viewer, "id"), s(u, "id")));
        v.addProperty("time", s(u, "createTime"));
        return v;
    }

    static List<JsonObject> views(Collection<String> ids, JsonObject viewer) {
        List<JsonObject> out = new ArrayList<>();
        // Ids not in db.users are skipped, so the list can be shorter than ids; order follows ids.
        for (String id : ids) if (db.users.containsKey(id)) out.add(view(db.users.get(id), viewer));
        return out;
    }

    /** "Sends" a code by SMS: keeps it for key and prints it for whoever drives the stand-in. */
    static void sendCode(String key, String to) {
        // Pads to four digits, e.g. 42 gives "0042", so codes run from 0000 to 9999.
        String code = String.format("%04d", RND.nextInt(10000));
        // A new code for the same key replaces the older one.
        db.codes.put(key, code);
        System.out.println("[backend] SMS to " + to + ": verification code " + code);
    }

    static void checkCode(String key, String code) {
        // A null or wrong code fails and leaves the stored code usable; only a match removes it,
        // so each code works once.
        if (code == null || !code.equals(db.codes.get(key))) throw fail("验证码错误");
        db.codes.remove(key);
    }

    static JsonObject byPhone(String cc, String phone) {
        for (JsonObject u : db.users.values())
            if (phone.equals(s(u, "cellphone")) && cc.equals(s(u, "countryCode"))) return u;
        return null;
    }

    static JsonObject create(String loginName, String cc, String phone) {
        String id = db.id();
        // The default name takes the last four characters of the id, e.g. id "1000123" gives
        // 用户0123.
        JsonObject u = obj("id", id, "loginName", loginName, "cellphone", phone, "countryCode", cc,
                "name", "用户" + id.substring(id.length() - 4), "description", "", "isNewUser", true);
        // createTime is absent here, so fill stamps the current time.
        fill(u, System.currentTimeMillis());
        db.users.put(id, u);
        db.notify(id, "欢迎", "欢迎加入，去首页看看大家的时空吧。", "0305://app/grid/1");
        return u;
    }

    /** Issues a token for u and answers as UserLoginResponse. */
    static JsonObject login(JsonObject u) {
        // A UUID without hyphens, 32 hex characters.
        String token = UUID.randomUUID().toString().replace("-", "");
        db.tokens.put(token, s(u, "id"));
        // accessToken and token carry the same value; bindPhone is true only for a non-empty
        // cellphone.
        return obj("accessToken", token, "token", token, "rcToken", imToken(s(u, "id")), "user", view(u, u),
                "bindPhone", s(u, "cellphone") != null && !s(u, "cellphone").isEmpty());
    }

    /** IM token: "im_<userId>_<random>", so the IM stand-in can tell the user from it. */
    static String imToken(String uid) { return "im_" + uid + "_" + Integer.toHexString(RND.nextInt()); }

    static void routes() {
        // ---- login ----
        open("GET", "api/reg/code", r -> {
            // countryCode defaults to "86".
            String phone = r.q("phone"), cc = r.q("countryCode") == null ? "86" : r.q("countryCode");
            if (phone == null || phone.isBlank()) throw fail("请输入手机号");
            // The key "cc-phone" is the one api/login/code and api/phone/bind check.
            sendCode(cc + "-" + phone, "+" + cc + " " + phone);
            return null;
        });
        open("POST", "api/login/code", r -> {
            String cc = r.b("countryCode", "86"), phone = r.b("phone");
            checkCode(cc + "-" + phone, r.b("verifyCode"));
            JsonObject u = byPhone(cc, phone);
            // An unknown number registers a new account whose login name is the phone.
            if (u == null) u = create(phone, cc, phone);
            // Must run before _lastLogin is set below, so isNewUser is true only on an account's
            // first login.
            u.addProperty("isNewUser", s(u, "_lastLogin") == null);
            u.addProperty("_lastLogin", now());
            return login(u);
        });
        open("POST", "api/login/password", r -> {
            String phone = r.b("phone");
            for (JsonObject u : db.users.values())
                if (phone != null && phone.equals(s(u, "cellphone")) && Objects.equals(db.passwords.get(s(u, "id")), r.b("password")))
                    return login(u);
            throw fail("手机号或密码错误");
        });
        open("POST", "api/login/wechat", r -> {
            // The same code always maps to the same "wx_" account, made without a phone on first
            // use.
            String name = "wx_" + r.b("code");
            for (JsonObject u : db.users.values()) if (name.equals(s(u, "loginName"))) return login(u);
            return login(create(name, "86", null));
        });
        // One-tap login always fails.
        open("POST", "api/login/carrier", r -> { throw fail("一键登录不可用，请使用验证码登录"); });

        // ---- phone, password, logout, deactivation ----
        on("GET", "api/phone/code", r -> {
            String cc = r.q("countryCode") == null ? "86" : r.q("countryCode");
            sendCode(cc + "-" + r.q("phone"), "+" + cc + " " + r.q("phone"));
            return null;
        });
        on("POST", "api/phone/bind", r -> {
            String cc = r.b("countryCode", "86"), phone = r.b("phone");
            checkCode(cc + "-" + phone, r.b("verifyCode"));
            JsonObject owner = byPhone(cc, phone);
            // Compared by identity with the caller's own object, so rebinding one's own number
            // passes.
            if (owner != null && owner != r.me()) {
                // the app then offers to take the number over from that account (api/phone/unbind)
                db.codes.put("takeover-" + r.uid(), cc + "-" + phone);
                throw new ApiError(1000400, "该手机号已被绑定", obj("bindPhone", s(r.me(), "cellphone") != null, "user", view(r.me(), r.me())));
            }
            r.me().addProperty("cellphone", phone);
            r.me().addProperty("countryCode", cc);
            return login(r.me());
        });
        on("POST", "api/phone/unbind", r -> {
            // Removing the pending entry makes a takeover usable once; with none, String.valueOf
            // gives "null", which splits into one part and leads to the failure below. The limit 2
            // splits "86-13800000000" into "86" and "13800000000".
            String[] pending = String.valueOf(db.codes.remove("takeover-" + r.uid())).split("-", 2);
            JsonObject owner = pending.length < 2 ? null : byPhone(pending[0], pending[1]);
            if (owner == null) throw fail("没有要解绑的手机号");
            // The old owner loses only cellphone; its countryCode stays.
            owner.remove("cellphone");
            r.me().addProperty("cellphone", pending[1]);
            r.me().addProperty("countryCode", pending[0]);
            return login(r.me());
        });
        on("GET", "api/password/code", r -> {
            if (s(r.me(), "cellphone") == null) throw new ApiError(1011011, "请先绑定手机号");
            sendCode("pw-" + r.uid(), "+" + s(r.me(), "countryCode") + " " + s(r.me(), "cellphone"));
            return null;
        });
        on("PUT", "api/user/password", r -> {
            checkCode("pw-" + r.uid(), r.b("verifyCode"));
            // The code is consumed before this length check, so a too-short password needs a fresh
            // code.
            if (r.b("password", "").length() < 6) throw fail("密码至少6位");
            db.passwords.put(r.uid(), r.b("password"));
            return null;
        });
        on("POST", "api/logout", r -> {
            // Only the caller's current token is dropped; other tokens of the user stay valid.
            db.tokens.remove(r.token);
            return null;
        });
        on("POST", "api/deactivate/apply", r -> {
            sendCode("off-" + r.uid(), "+" + s(r.me(), "countryCode") + " " + s(r.me(), "cellphone"));
            return null;
        });
        on("POST", "api/deactivate/check", r -> {
            // Deactivation takes three steps: the SMS code from apply, then a token stored under
            // "offtoken-", which agree checks with checkCode and so accepts once.
            checkCode("off-" + r.uid(), r.q("code"));
            String t = UUID.randomUUID().toString();
            db.codes.put("offtoken-" + r.uid(), t);
            return obj("deactivateToken", t);
        });
        on("POST", "api/deactivate/agree", r -> {
            checkCode("offtoken-" + r.uid(), r.q("token"));
            r.me().addProperty("deactivateTime", now());
            // Frozen state 4 marks the account as deactivated; the next line ends all its
            // sessions.
            r.me().addProperty("frozen", 4);
            db.tokens.values().removeIf(r.uid()::equals);
            return null;
        });
        on("DELETE", "api/deactivate", r -> {
            // Undoes agree: clears the time, unfreezes and issues a fresh token.
            r.me().remove("deactivateTime");
            r.me().addProperty("frozen", 0);
            return login(r.me());
        });

        // ---- users ----
        on("GET", "api/users/{uid}", r -> view(db.user(r.p("uid")), r.me()));
        on("GET", "api/users", r -> views(r.qs("ids"), r.me()));
        on("POST", "api/favourites/user", r -> {
            JsonObject other = db.user(r.b("id"));
            // type "0", the default, likes and any other value unlikes; the notice goes out only
            // for a like and only when db.set returns true.
            if (db.set("likeUser", r.uid(), s(other, "id"), "0".equals(r.b("type", "0"))) && "0".equals(r.b("type", "0")))
                db.notify(s(other, "id"), "有人喜欢你", s(r.me(), "name") + " 喜欢了你", "0305://app/profile/" + r.uid());
            return null;
        });
        on("GET", "api/timeline", r -> page(timeline(db.user(r.q("userId")), r.me()), r));
        on("DELETE", "api/timeline/{id}", r -> {
            // The record is hidden for the caller's own timeline before the post is deleted.
            db.rel("hiddenRecord", r.uid()).add(r.p("id"));
            Social.deletePost(r.p("id"), r.me(), false);
            return null;
        });

        // ---- app-wide ----
        open("GET", "api/version", r -> {
            JsonObject best = null;
            for (JsonElement e : db.list("versions")) {
                JsonObject v = e.getAsJsonObject();
                // Keeps the highest version above the client's; with none above it, the answer is
                // null.
                if (newer(s(v, "version"), r.q("version")) && (best == null || newer(s(v, "version"), s(best, "version")))) best = v;
            }
            return best;
        });
        open("GET", "api/settings", r -> {
            JsonObject out = copy(db.seed.getAsJsonObject("settings"));
            // Echoes the requested category on the seeded settings.
            out.addProperty("category", r.q("category"));
            return out;
        });
        open("GET", "api/profiles/hello-dict", r -> db.list("hello"));
        open("GET", "api/activities", r -> db.list("banners"));
        open("GET", "api/corpus/{type}", r -> {
            List<JsonElement> all = new ArrayList<>();
            for (JsonElement e : db.list("corpus")) if (r.p("type").equals(s(e.getAsJsonObject(), "category"))) all.add(e);
            // The order changes on each call.
            Collections.shuffle(all);
            return all;
        });
        on("POST", "api/report", r -> {
            JsonObject rep = copy(r.body);
            rep.addProperty("reporterId", r.uid());
            rep.addProperty("time", now());
            db.reports.add(rep);
            System.out.println("[backend] report from " + r.uid() + ": " + rep);
            return null;
        });
        on("GET", "api/keepalive/ping", r -> {
            // Milliseconds of the caller's last ping.
            r.me().addProperty("_lastPing", System.currentTimeMillis());
            return null;
        });
        on("GET", "api/token/rc", r -> obj("token", imToken(r.uid())));
        // roomName comes from currentRoomId, so a user in no room gets a null room.
        on("GET", "api/token/nim", r -> obj("token", "rtc_" + r.uid() + "_" + Integer.toHexString(RND.nextInt()),
                "roomName", s(r.me(), "currentRoomId")));
        // The credentials expire one hour after issue.
        on("GET", "api/token/oss/sts", r -> obj("accessKeyId", "stub-" + r.uid(), "accessKeySecret", UUID.randomUUID().toString(),
                "securityToken", UUID.randomUUID().toString(), "expiration", time(System.currentTimeMillis() + 3600000)));

        // ---- upload store: PUT or POST oss/<objectKey> keeps the bytes, GET oss/<objectKey> serves them ----
        H put = r -> {
            // "**" is the object key, the path after "oss/".
            String key = r.p("**");
            // Writing the same key again replaces its bytes and type.
            db.files.put(key, r.bytes);
            db.fileTypes.put(key, r.contentType == null ? "application/octet-stream" : r.contentType);
            return Raw.json(obj("key", key, "url", baseUrl + "oss/" + key, "size", r.bytes.length));
        };
        open("PUT", "oss/**", put);
        open("POST", "oss/**", put);
        open("GET", "oss/**", r -> {
            byte[] b = db.files.get(r.p("**"));
            // An unknown key answers 404 as plain text.
            return b == null ? new Raw(404, "text/plain", "no such object".getBytes()) : new Raw(200, db.fileTypes.get(r.p("**")), b);
        });
    }

    /** True when version a is above b, compared number by number. */
    static boolean newer(String a, String b) {
        // A null b counts as "0".
        String[] x = a.split("\\."), y = (b == null ? "0" : b).split("\\.");
        for (int k = 0; k < Math.max(x.length, y.length); k++) {
            // Non-digits become 0 and missing parts count as 0, e.g. "1.10" against "1.9" gives
            // true (10 > 9), "1.0" against "1" gives false, and "2.1b" reads its last part as 10.
            int p = k < x.length ? Integer.parseInt(x[k].replaceAll("\\D", "0")) : 0, q = k < y.length ? Integer.parseInt(y[k].replaceAll("\\D", "0")) : 0;
            if (p != q) return p > q;
        }
        return false;
    }

    /** A user's timeline (UserRecord): board messages (type 3), spaces created (type 1), joining (type 0); newest first. */
    static List<JsonObject> timeline(JsonObject u, JsonObject viewer) {
        String uid = s(u, "id");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : db.posts) {
            // Only posts this user created.
            if (!uid.equals(s(p, "creatorId"))) continue;
            JsonObject post = Social.post(p, viewer);
            JsonObject payload = obj("commentsId", post.get("id"), "photo", s(post, "thumbUrl"), "roomId", s(post, "roomId"),
                    "roomName", s(post, "roomName"), "content", s(post, "content"), "likeCount", post.get("favouriteCount"),
                    "discussCount", post.get("discussCount"), "quality", post.get("quality"), "type", post.get("roomType"),
                    "isLike", post.get("isLike"), "payload", obj("content", s(post, "content"), "photos", post.get("photos"), "audio", post.get("audio")));
            // Board messages are entries of type 3, whose payload repeats the post's room, counts
            // and media.
            out.add(obj("id", post.get("id"), "type", 3, "targetId", post.get("id"), "time", s(post, "createTime"),
                    "title", s(post, "roomName"), "payload", payload));
        }
        for (JsonObject room : db.rooms.values()) {
            if (!uid.equals(s(room, "creatorId"))) continue;
            JsonObject v = Rooms.view(room, viewer);
            // Room ids are parsed as long, so a non-numeric id throws NumberFormatException.
            out.add(obj("id", Long.parseLong(s(room, "id")), "type", 1, "targetId", Long.parseLong(s(room, "id")), "time", s(room, "createTime"),
                    "title", s(room, "name"), "payload", obj("roomId", s(room, "id"), "roomName", s(room, "name"), "content", s(room, "introduce"),
                            "likeCount", v.get("favouriteCount"), "isLike", v.get("isLike"), "type", room.get("type"))));
        }
        // Sorts newest first by the millisecond value of time.
        out.sort((a, b) -> Long.compare(ms(s(b, "time")), ms(s(a, "time"))));
        // The joining entry is added after the sort, so it always comes last.
        out.add(obj("id", Long.parseLong(uid), "type", 0, "targetId", Long.parseLong(uid), "time", s(u, "createTime")));
        // Hidden ids are looked up for the timeline owner, so a hidden record disappears for every
        // viewer; hiding the user's own id removes the joining entry too.
        out.removeIf(x -> db.has("hiddenRecord", uid, s(x, "id")));
        return out;
    }
}
