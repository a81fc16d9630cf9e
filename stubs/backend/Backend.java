// Stand-in for the app's backend: one plain HTTP server on 127.0.0.1 (JDK com.sun.net.httpserver) that answers
// the app's REST paths (api/...), the Baidu map paths (place/v2/suggestion, geocoder/v2/), the Turing robot path
// (openapi/api/v2) and the upload store (PUT/GET oss/<objectKey>, holding a small file for each media address the
// seed names), all kept in memory from seed.json and the requests.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Registers the routes of Accounts, Rooms, Social and Media when started, then answers each
 * request in serve. serve strips extra slashes and any baidu/ or turing/ prefix, decodes the path
 * and query, and parses a JSON object body except on oss/ paths. match then picks the route with
 * the fewest parameters. The caller comes from the accessToken header, and a u_id header must name
 * the same user; routes not registered with open require that caller. Handlers run while holding
 * db's lock, and results other than Raw are wrapped as code 0. ApiError and argument errors become
 * code bodies with HTTP 200. reset rebuilds Db from seed.json but keeps signed-in tokens and their
 * users.
 */
public final class Backend {
    static final Gson GSON = new GsonBuilder().create();
    /** Code the app's BaseErrorConsumer turns into a forced logout. */
    static final int FORCE_LOGOUT = 10000401;

    private static HttpServer server;
    private static final List<Route> routes = new ArrayList<>();
    static volatile Db db;
    static String baseUrl;

    interface H { Object handle(Req r) throws Exception; }

    record Route(String method, String[] parts, boolean open, H h) {}

    /** A body sent as it is, not wrapped in {code, message, data}. */
    record Raw(int status, String type, byte[] bytes) {
        static Raw json(Object o) { return new Raw(200, "application/json; charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8)); }
    }

    static class ApiError extends RuntimeException {
        final int code;
        final Object data;
        ApiError(int code, String msg) { this(code, msg, null); }
        ApiError(int code, String msg, Object data) { super(msg); this.code = code; this.data = data; }
    }

    static ApiError fail(String msg) { return new ApiError(1000400, msg); }

    /** One request: path parameters, query, JSON body and the caller resolved from the accessToken and u_id headers. */
    static final class Req {
        String method;
        final Map<String, String> path = new HashMap<>();
        final Map<String, List<String>> query = new HashMap<>();
        JsonObject body = new JsonObject();
        byte[] bytes;
        String token, contentType;
        JsonObject user;

        String p(String k) { return path.get(k); }
        String q(String k) { List<String> v = query.get(k); return v == null || v.isEmpty() ? null : v.get(0); }
        List<String> qs(String k) { return query.getOrDefault(k, List.of()); }
        int qi(String k, int def) { try { return Integer.parseInt(q(k)); } catch (Exception e) { return def; } }
        String b(String k) {
            JsonElement e = body.get(k);
            return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
        String b(String k, String def) { String v = b(k); return v == null ? def : v; }
        JsonObject me() {
            if (user == null) throw new ApiError(FORCE_LOGOUT, "登录已失效，请重新登录");
            return user;
        }
        String uid() { return s(me(), "id"); }
    }

    // ---- start / stop ----

    /** Starts the server on 127.0.0.1 (port 0 = a free port) with fresh seed data; returns the base URL. */
    public static synchronized String start(int port) throws java.io.IOException {
        stop();
        routes.clear();
        Accounts.routes();
        Rooms.routes();
        Social.routes();
        Media.routes();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        db = new Db();
        server.createContext("/", Backend::serve);
        server.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "backend"); t.setDaemon(true); return t; }));
        server.start();
        return baseUrl;
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    /** Starts again from the seed data, the server running on; signed-in sessions and their users stay. */
    public static synchronized void reset() {
        Db fresh = new Db();
        synchronized (db) {
            db.tokens.forEach((token, uid) -> {
                if (db.users.containsKey(uid)) {
                    fresh.tokens.put(token, uid);
                    fresh.users.putIfAbsent(uid, db.users.get(uid));
                }
            });
        }
        db = fresh;
    }

    public static int port() { return server == null ? -1 : server.getAddress().getPort(); }

    /** Offers a new app version at api/version (as a release would), or takes it back. */
    public static void publishVersion(String version, boolean force, String title, String content) {
        synchronized (db) {
            db.list("versions").add(obj("version", version, "force", force, "title", title, "content", content));
        }
    }

    public static void withdrawVersion(String version) {
        synchronized (db) {
            JsonArray versions = db.list("versions");
            for (int k = versions.size() - 1; k >= 0; k--)
                if (version.equals(s(versions.get(k).getAsJsonObject(), "version"))) versions.remove(k);
        }
    }

    /** java backend.Backend [port]; the port may also come from the system property backend.port (default 8080). */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("backend.port", 8080);
        System.out.println("backend stand-in listening on " + start(port));
    }

    // ---- routing ----

    static void on(String method, String path, H h) { routes.add(new Route(method, path.split("/"), false, h)); }

    static void open(String method, String path, H h) { routes.add(new Route(method, path.split("/"), true, h)); }

    private static void serve(HttpExchange ex) {
        Object out;
        try {
            Req r = new Req();
            r.method = ex.getRequestMethod();
            // the map and robot base URLs may carry a "baidu/" or "turing/" prefix so that they differ from the backend's
            String raw = ex.getRequestURI().getRawPath().replaceAll("/+", "/").replaceAll("^/(baidu/|turing/)?|/$", "");
            String[] parts = raw.split("/");
            for (int i = 0; i < parts.length; i++) parts[i] = URLDecoder.decode(parts[i], StandardCharsets.UTF_8);
            String qs = ex.getRequestURI().getRawQuery();
            if (qs != null) for (String kv : qs.split("&")) {
                if (kv.isEmpty()) continue;
                int i = kv.indexOf('=');
                String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
                r.query.computeIfAbsent(k, x -> new ArrayList<>()).add(i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
            }
            r.bytes = ex.getRequestBody().readAllBytes();
            r.contentType = ex.getRequestHeaders().getFirst("Content-Type");
            if (r.bytes.length > 0 && !raw.startsWith("oss/")) {
                JsonElement e = JsonParser.parseReader(new InputStreamReader(new java.io.ByteArrayInputStream(r.bytes), StandardCharsets.UTF_8));
                if (e.isJsonObject()) r.body = e.getAsJsonObject();
            }
            Route route = match(r, parts);
            if (route == null) throw new ApiError(404, "no such path: " + r.method + " /" + raw);
            r.token = ex.getRequestHeaders().getFirst("accessToken");
            synchronized (db) {
                String uid = r.token == null ? null : db.tokens.get(r.token);
                String claimed = ex.getRequestHeaders().getFirst("u_id");
                if (uid != null && (claimed == null || claimed.equals(uid))) r.user = db.users.get(uid);
                if (!route.open) r.me();
                out = route.h.handle(r);
            }
            if (!(out instanceof Raw)) out = Raw.json(obj("code", 0, "message", "success", "data", out));
        } catch (ApiError e) {
            out = Raw.json(obj("code", e.code, "message", e.getMessage(), "data", e.data));
        } catch (NullPointerException | IllegalArgumentException | IllegalStateException | UnsupportedOperationException e) {
            out = Raw.json(obj("code", 1000400, "message", "参数错误: " + e.getMessage()));
        } catch (Exception e) {
            e.printStackTrace();
            out = Raw.json(obj("code", 500, "message", String.valueOf(e)));
        }
        try {
            Raw raw = (Raw) out;
            if (raw.type != null) ex.getResponseHeaders().set("Content-Type", raw.type);
            ex.sendResponseHeaders(raw.status, raw.bytes.length == 0 ? -1 : raw.bytes.length);
            ex.getResponseBody().write(raw.bytes);
        } catch (Exception ignored) {
        } finally {
            ex.close();
        }
    }

    /** The route of the request's method whose literal segments match, preferring fewer parameters; "**" takes the rest. */
    private static Route match(Req r, String[] parts) {
        Route best = null;
        int bestParams = Integer.MAX_VALUE;
        Map<String, String> bestPath = null;
        for (Route rt : routes) {
            if (!rt.method.equals(r.method)) continue;
            Map<String, String> vars = new HashMap<>();
            boolean ok = true;
            int n = 0;
            for (int i = 0; ok && i < rt.parts.length; i++) {
                String seg = rt.parts[i];
                if (seg.equals("**")) {
                    vars.put("**", String.join("/", Arrays.copyOfRange(parts, Math.min(i, parts.length), parts.length)));
                    n = 99;
                    break;
                }
                if (i >= parts.length) ok = false;
                else if (seg.startsWith("{")) { vars.put(seg.substring(1, seg.length() - 1), parts[i]); n++; }
                else ok = seg.equals(parts[i]);
                if (ok && i == rt.parts.length - 1 && parts.length != rt.parts.length) ok = false;
            }
            if (ok && n < bestParams) { best = rt; bestParams = n; bestPath = vars; }
        }
        if (best != null) r.path.putAll(bestPath);
        return best;
    }

    // ---- JSON helpers ----

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) o.add((String) kv[i], tree(kv[i + 1]));
        return o;
    }

    static JsonElement tree(Object v) {
        return v == null ? JsonNull.INSTANCE : v instanceof JsonElement e ? e : GSON.toJsonTree(v);
    }

    static JsonArray arr(Collection<?> items) {
        JsonArray a = new JsonArray();
        for (Object o : items) a.add(tree(o));
        return a;
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int i(JsonObject o, String k) { String v = s(o, k); try { return v == null ? 0 : (int) Double.parseDouble(v); } catch (Exception e) { return 0; } }

    static double d(JsonObject o, String k) { String v = s(o, k); try { return v == null ? 0 : Double.parseDouble(v); } catch (Exception e) { return 0; } }

    static JsonObject copy(JsonObject o) { return o.deepCopy(); }

    /** Time as the app reads it: Gson parses it into Date fields and TimeUtil reads its "yyyy-MM-dd'T'HH:mm:ss" prefix. */
    static String time(long ms) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US);
        return f.format(new Date(ms));
    }

    static String now() { return time(System.currentTimeMillis()); }

    /** Milliseconds of a time written by time(), or of a number; 0 when neither. */
    static long ms(String t) {
        if (t == null || t.isEmpty()) return 0;
        try { return Long.parseLong(t); } catch (NumberFormatException ignored) {}
        for (String f : new String[]{"yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd HH:mm:ss"})
            try { return new SimpleDateFormat(f, Locale.US).parse(t).getTime(); } catch (Exception ignored) {}
        return 0;
    }

    /** The items after the cursor since (an id of the previous page's last item), or else page pageNum; newest first. */
    static List<JsonObject> after(List<JsonObject> newestFirst, Req r) {
        long since = r.q("since") == null ? 0 : Long.parseLong(r.q("since"));
        if (since == 0) return page(newestFirst, r);
        List<JsonObject> rest = new ArrayList<>();
        for (JsonObject o : newestFirst) if (Long.parseLong(s(o, "id")) < since && rest.size() < r.qi("pageSize", 20)) rest.add(o);
        return rest;
    }

    /** One page (pageNum from 1) of a list. */
    static <T> List<T> page(List<T> all, Req r) {
        int size = r.qi("pageSize", 20), num = Math.max(1, r.qi("pageNum", 1));
        int from = Math.min(all.size(), (num - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static boolean has(String text, String q) { return q == null || q.isBlank() || (text != null && text.toLowerCase().contains(q.trim().toLowerCase())); }

    // ---- the in-memory data ----

    static final class Db {
        final JsonObject seed;
        final AtomicLong ids = new AtomicLong(200000);
        final Map<String, JsonObject> users = new LinkedHashMap<>();
        final Map<String, String> passwords = new HashMap<>();
        final Map<String, String> tokens = new HashMap<>();
        final Map<String, String> codes = new HashMap<>();
        final Map<String, JsonObject> rooms = new LinkedHashMap<>();
        final List<JsonObject> posts = new ArrayList<>(), discuss = new ArrayList<>(), notes = new ArrayList<>(),
                groups = new ArrayList<>(), vips = new ArrayList<>(), reports = new ArrayList<>();
        final Map<String, Set<String>> rel = new HashMap<>();
        final Map<String, JsonObject> state = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        final Map<String, String> fileTypes = new HashMap<>();

        Db() {
            try (var in = Backend.class.getResourceAsStream("/backend/seed.json")) {
                if (in == null) throw new IllegalStateException("backend/seed.json is not on the class path");
                seed = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("{base}", baseUrl)).getAsJsonObject();
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            long t = System.currentTimeMillis() - 86400000L * 30;
            for (JsonElement e : seed.getAsJsonArray("users")) {
                JsonObject u = e.getAsJsonObject().deepCopy();
                String pw = s(u, "password");
                u.remove("password");
                Accounts.fill(u, t);
                users.put(s(u, "id"), u);
                if (pw != null) passwords.put(s(u, "id"), pw);
            }
            for (JsonElement e : seed.getAsJsonArray("rooms")) {
                JsonObject r = e.getAsJsonObject().deepCopy();
                Rooms.fill(r, t += 3600000);
                rooms.put(s(r, "id"), r);
            }
            // the media the seed names (pictures, songs, lyrics) lie in the upload store like uploads
            java.util.regex.Matcher m = java.util.regex.Pattern.compile(java.util.regex.Pattern.quote(baseUrl + "oss/") + "([^\"]+)").matcher(seed.toString());
            while (m.find()) Media.hold(this, m.group(1));
        }

        String id() { return String.valueOf(ids.incrementAndGet()); }

        Set<String> rel(String kind, String a) { return rel.computeIfAbsent(kind + ":" + a, k -> new LinkedHashSet<>()); }

        boolean has(String kind, String a, String b) { return rel(kind, a).contains(b); }

        /** Adds b to kind:a when on, removes it otherwise; true when the set changed. */
        boolean set(String kind, String a, String b, boolean on) { return on ? rel(kind, a).add(b) : rel(kind, a).remove(b); }

        JsonArray list(String key) { return seed.getAsJsonArray(key); }

        JsonObject user(String id) {
            JsonObject u = id == null ? null : users.get(id);
            if (u == null) throw fail("用户不存在");
            return u;
        }

        JsonObject room(String id) {
            JsonObject r = id == null ? null : rooms.get(id);
            if (r == null) throw fail("时空不存在");
            return r;
        }

        /** A notification for one user, read by api/notifications. */
        void notify(String uid, String title, String content, String action) {
            notes.add(obj("id", Long.parseLong(id()), "userId", uid, "title", title, "content", content,
                    "action", action, "updateTime", now()));
        }
    }
}
