// Stand-in for the app's backend: media search (music, movies, books) and nearby place spaces over the seed data,
// search recommendations; and, under their own paths, stand-ins for the Baidu map API (place/v2/suggestion,
// geocoder/v2/) and the Turing robot API (openapi/api/v2), answered from the request and the seed data.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.*;

import static backend.Backend.*;

/**
 * Answers the media search, nearby-place, recommendation, map and robot paths from the seed lists
 * held in db, mostly as read-only copies. Each search adds activeCount, the online count of the
 * room whose _media names the entry. Recommendations take up to six rooms and the five newest
 * posts that belong to a room.
 */
final class Media {
    private static final Map<String, String> LISTS = Map.of("music", "musics", "movie", "movies", "book", "books", "position", "places");

    /** A small file for a media address of the seed: a plain picture, a second of silent MP3, or a song's lyric. */
    static void hold(Db d, String key) {
        byte[] b;
        if (key.endsWith(".lrc")) {
            String name = key;
            for (JsonElement e : d.list("musics")) if ((baseUrl + "oss/" + key).equals(s(e.getAsJsonObject(), "lyricUrl"))) name = s(e.getAsJsonObject(), "name");
            b = GSON.toJson(obj("lrc", "[ti:" + name + "]\n[00:00.00]" + name + "\n[00:03.00]" + name)).getBytes(java.nio.charset.StandardCharsets.UTF_8);
        } else if (key.endsWith(".mp3")) {
            b = new byte[417 * 38]; // MPEG-1 layer III frames (128 kbit/s, 44.1 kHz) with no sound in them
            for (int f = 0; f < b.length; f += 417) { b[f] = (byte) 0xFF; b[f + 1] = (byte) 0xFB; b[f + 2] = (byte) 0x90; b[f + 3] = (byte) 0x64; }
        } else {
            java.awt.image.BufferedImage picture = new java.awt.image.BufferedImage(16, 16, java.awt.image.BufferedImage.TYPE_INT_RGB);
            int[] colour = new int[16 * 16];
            Arrays.fill(colour, 0x808080 | key.hashCode() & 0x7f7f7f);
            picture.setRGB(0, 0, 16, 16, colour, 0, 16);
            java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
            try {
                javax.imageio.ImageIO.write(picture, "png", png);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            b = png.toByteArray();
        }
        d.files.put(key, b);
        d.fileTypes.put(key, key.endsWith(".lrc") ? "application/json" : key.endsWith(".mp3") ? "audio/mpeg" : "image/png");
    }

    static JsonObject find(String kind, String id) {
        for (JsonElement e : db.list(LISTS.get(kind))) {
            JsonObject m = e.getAsJsonObject();
            if (id.equals(s(m, "id")) || id.equals(s(m, "uid"))) return m;
        }
        return null;
    }

    /** Seed entries of a kind whose listed fields contain q, with activeCount = people now in their space. */
    static List<JsonObject> search(Req r, String kind, String... fields) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : db.list(LISTS.get(kind))) {
            JsonObject m = e.getAsJsonObject();
            boolean hit = false;
            for (String f : fields) hit |= has(s(m, f), r.q("q"));
            if (!hit) continue;
            JsonObject v = copy(m);
            int active = 0;
            for (JsonObject room : db.rooms.values()) if ((kind + ":" + s(m, "id")).equals(s(room, "_media"))) active = db.rel("online", s(room, "id")).size();
            v.addProperty("activeCount", active);
            out.add(v);
        }
        return page(out, r);
    }

    /** Distance in metres between two points. */
    static double metres(double lat1, double lng1, double lat2, double lng2) {
        double p = Math.PI / 180, a = Math.sin((lat2 - lat1) * p / 2), b = Math.sin((lng2 - lng1) * p / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a * a + Math.cos(lat1 * p) * Math.cos(lat2 * p) * b * b));
    }

    /** Seed places sorted by distance from "lat,lng"; null when the location can't be read. */
    static List<JsonObject> near(String location) {
        String[] ll = location == null ? new String[0] : location.split(",");
        if (ll.length != 2) return null;
        double lat, lng;
        try { lat = Double.parseDouble(ll[0].trim()); lng = Double.parseDouble(ll[1].trim()); } catch (NumberFormatException e) { return null; }
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : db.list("places")) {
            JsonObject v = copy(e.getAsJsonObject());
            v.addProperty("distance", (int) metres(lat, lng, d(v, "lat"), d(v, "lng")));
            out.add(v);
        }
        out.sort(Comparator.comparingDouble(x -> d(x, "distance")));
        return out;
    }

    static Raw baidu(int status, String message, Object result) {
        return Raw.json(obj("status", status, "message", message, "result", result));
    }

    static void routes() {
        on("GET", "api/media/musics", r -> search(r, "music", "name", "artist"));
        on("GET", "api/media/movies", r -> search(r, "movie", "title", "directors", "casts", "genres"));
        on("GET", "api/media/books", r -> search(r, "book", "title", "author", "publisher"));
        on("GET", "api/media/position", r -> {
            double lat = Double.parseDouble(r.q("lat")), lng = Double.parseDouble(r.q("lng")), km = r.qi("distance", 10);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject room : db.rooms.values())
                if (i(room, "type") == 4 && room.has("_lat") && metres(lat, lng, d(room, "_lat"), d(room, "_lng")) <= km * 1000) {
                    JsonObject v = Rooms.view(room, r.me());
                    v.addProperty("baiduMapId", s(room, "_media").substring("position:".length()));
                    v.addProperty("hasLbsPermission", true);
                    out.add(v);
                }
            return out;
        });
        on("GET", "api/recommends", r -> {
            List<JsonObject> rooms = new ArrayList<>(), msgs = new ArrayList<>();
            for (JsonObject room : Rooms.ofType(null)) {
                if (rooms.size() == 6) break;
                rooms.add(obj("id", s(room, "id"), "roomId", s(room, "id"), "name", s(room, "name"), "roomName", s(room, "name"),
                        "roomType", i(room, "type"), "type", i(room, "type"), "userId", s(room, "creatorId"), "position", rooms.size()));
            }
            for (int k = db.posts.size() - 1; k >= 0 && msgs.size() < 5; k--) {
                JsonObject p = Social.post(db.posts.get(k), r.me());
                if (s(p, "roomId") == null) continue;
                msgs.add(obj("id", s(p, "id"), "roomMsgId", s(p, "id"), "roomId", s(p, "roomId"), "roomName", s(p, "roomName"),
                        "roomType", p.get("roomType"), "userId", s(p, "creatorId"), "userName", s(p, "creatorName"),
                        "content", s(p, "content"), "photo", s(p, "thumbUrl"), "position", msgs.size()));
            }
            for (List<JsonObject> l : List.of(rooms, msgs)) if (!l.isEmpty()) l.get(l.size() - 1).addProperty("isLast", true);
            return List.of(obj("type", 1, "data", rooms), obj("type", 2, "data", msgs));
        });

        // ---- Baidu map: place suggestions and reverse geocoding over the seed places ----
        open("GET", "place/v2/suggestion", r -> {
            // No ak key or other credential is read from the query here or in geocoder/v2/, so
            // every request is answered, unlike the Baidu map service, which refuses requests
            // without a valid key.
            List<JsonObject> places = near(r.q("location"));
            if (places == null) places = near("0,0");
            boolean limit = "true".equals(r.q("city_limit"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : places) {
                if (limit && !has(s(p, "city"), r.q("region"))) continue;
                if (!has(s(p, "name"), r.q("query")) && !has(s(p, "business"), r.q("query")) && !has(s(p, "district"), r.q("query"))) continue;
                out.add(obj("name", s(p, "name"), "uid", s(p, "uid"), "province", s(p, "province"), "city", s(p, "city"),
                        "district", s(p, "district"), "business", s(p, "business"), "cityid", s(p, "cityCode"), "adcode", s(p, "adcode"),
                        "location", obj("lat", d(p, "lat"), "lng", d(p, "lng"))));
            }
            return baidu(0, "ok", out);
        });
        open("GET", "geocoder/v2/", r -> {
            List<JsonObject> places = near(r.q("location"));
            if (places == null) return baidu(2, "参数错误：location", null);
            JsonObject p = places.get(0);
            String[] ll = r.q("location").split(",");
            List<JsonObject> pois = new ArrayList<>();
            if (!"0".equals(r.q("pois")))
                for (JsonObject x : places.subList(0, Math.min(5, places.size())))
                    pois.add(obj("name", s(x, "name"), "uid", s(x, "uid"), "addr", s(x, "address"), "distance", s(x, "distance"),
                            "tag", s(x, "business"), "point", obj("x", d(x, "lng"), "y", d(x, "lat"))));
            return baidu(0, "ok", obj("location", obj("lat", Double.parseDouble(ll[0].trim()), "lng", Double.parseDouble(ll[1].trim())),
                    "formatted_address", s(p, "province") + s(p, "city") + s(p, "district") + s(p, "street"),
                    "business", s(p, "business"), "cityCode", i(p, "cityCode"), "pois", pois, "roads", List.of(), "poiRegions", List.of(),
                    "sematic_description", s(p, "name") + "附近" + s(p, "distance") + "米",
                    "addressComponent", obj("country", "中国", "province", s(p, "province"), "city", s(p, "city"), "district", s(p, "district"),
                            "street", s(p, "street"), "street_number", "", "adcode", s(p, "adcode"), "city_level", 2)));
        });

        // ---- Turing robot: answers from the seed replies whose keyword the text contains, else echoes ----
        open("POST", "openapi/api/v2", r -> {
            // No apiKey or userInfo is read from the body, and any request gets a chat reply,
            // unlike the Turing robot service, which rejects a request without a valid key.
            JsonObject perception = r.body.has("perception") ? r.body.getAsJsonObject("perception") : new JsonObject();
            String text = perception.has("inputText") ? s(perception.getAsJsonObject("inputText"), "text") : null;
            String reply = null;
            if (text == null || text.isBlank()) reply = perception.has("inputImage") ? "这张图片真好看。" : "你想说什么呢？";
            else for (JsonElement e : db.list("robot"))
                if (reply == null && text.contains(s(e.getAsJsonObject(), "keyword"))) reply = s(e.getAsJsonObject(), "reply");
            if (reply == null) reply = "你说「" + text + "」，我记住啦。";
            return Raw.json(obj("intent", obj("code", 10004, "intentName", "chat", "actionName", "reply"),
                    "results", List.of(obj("groupType", 1, "resultType", "text", "values", obj("text", reply)))));
        });
    }
}
