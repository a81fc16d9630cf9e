// Stand-in for the app's backend: spaces (rooms) of each type, home grids, entering and leaving, likes and
// bookmarks, random and 1v1 call matching, media and place spaces, seats and mics, blacklist and residents.
package backend;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.*;

import static backend.Backend.*;

/**
 * Keeps each room as a JsonObject in db.rooms, with underscore keys held inside: _joined for first
 * entry times, _seats for mic positions to user ids, and _media, _lat and _lng for media and place
 * rooms. view hides these and adds counts for the viewer. Online users, likes, bookmarks, blocks,
 * residents and check-ins live in db.rel sets keyed "kind:id". Random and call matching use
 * waiting sets: a POST pairs the caller with another waiting user or adds the caller to the set.
 * The paired user learns of the match from a db.state entry that their next GET removes. Seat and
 * resident changes are pushed through IMServer.
 */
final class Rooms {
    /** Room types the app shows: 0 normal, 1 music, 2 activity (created), 4 place, 5 book, 6 movie, 7 call. */
    static final Map<String, Integer> MEDIA_TYPES = Map.of("music", 1, "position", 4, "book", 5, "movie", 6);

    static void fill(JsonObject room, long created) {
        if (!room.has("createTime")) room.addProperty("createTime", time(created));
        for (String k : new String[]{"type", "quality", "upgradeStatus", "playDuration"}) if (!room.has(k)) room.addProperty(k, 0);
        for (String k : new String[]{"introduce", "opening"}) if (!room.has(k)) room.addProperty(k, "");
        if (!room.has("openMessageBoard")) room.addProperty("openMessageBoard", true);
        room.add("_joined", new JsonObject());
        room.add("_seats", new JsonObject());
    }

    /** A room as ConversationBean, counts and flags computed for the viewer; keys starting with "_" stay inside. */
    static JsonObject view(JsonObject room, JsonObject viewer) {
        JsonObject v = new JsonObject();
        for (var e : room.entrySet()) if (!e.getKey().startsWith("_")) v.add(e.getKey(), e.getValue());
        String id = s(room, "id"), uid = viewer == null ? null : s(viewer, "id");
        Set<String> online = db.rel("online", id);
        JsonObject creator = db.users.get(s(room, "creatorId"));
        v.addProperty("creatorName", creator == null ? "" : s(creator, "name"));
        v.addProperty("conversationType", 3); // a space is an IM chat room (ConversationBean: 1 group, 2 private, 3 chat room)
        v.addProperty("userCount", online.size());
        v.addProperty("joinCount", room.getAsJsonObject("_joined").size());
        v.addProperty("favouriteCount", db.rel("likeRoom", id).size());
        v.addProperty("isLike", uid != null && db.has("likeRoom", id, uid));
        v.addProperty("isCollect", uid != null && db.has("collect", uid, id));
        v.addProperty("commentsCount", db.posts.stream().filter(p -> id.equals(s(p, "roomId")) && "comment".equals(s(p, "kind"))).count());
        v.addProperty("residentCount", db.rel("resident", id).size());
        v.addProperty("blockCount", db.rel("block", id).size());
        v.add("users", arr(Accounts.views(online, viewer)));
        int up = i(room, "upgradeStatus");
        v.addProperty("upgradeStatus", up == 2 ? 2 : uid != null && uid.equals(s(room, "creatorId")) ? 1 : 0);
        if (up == 2) v.add("liveProps", obj("cid", id, "name", s(room, "name"), "pushUrl", baseUrl + "live/" + id,
                "rtmpPullUrl", baseUrl + "live/" + id, "httpPullUrl", baseUrl + "live/" + id, "hlsPullUrl", baseUrl + "live/" + id,
                "ctime", System.currentTimeMillis()));
        return v;
    }

    static List<JsonObject> views(Collection<JsonObject> rooms, JsonObject viewer) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : rooms) out.add(view(r, viewer));
        return out;
    }

    static JsonObject create(String name, int type, String creatorId, String introduce) {
        String id = db.id();
        JsonObject room = obj("id", id, "name", name, "type", type, "creatorId", creatorId, "introduce", introduce == null ? "" : introduce);
        fill(room, System.currentTimeMillis());
        db.rooms.put(id, room);
        return room;
    }

    /** The user enters the room (leaving the one they were in) and gets its view. */
    static JsonObject enter(JsonObject room, JsonObject u) {
        String id = s(room, "id"), uid = s(u, "id");
        if (db.has("block", id, uid)) throw new ApiError(1021001, "你已被移出该时空，暂时无法进入");
        String prev = s(u, "currentRoomId");
        if (prev != null && !prev.equals(id) && db.rooms.containsKey(prev)) leave(db.rooms.get(prev), u);
        db.rel("online", id).add(uid);
        room.getAsJsonObject("_joined").addProperty(uid, now());
        u.addProperty("currentRoomId", id);
        return view(room, u);
    }

    static void leave(JsonObject room, JsonObject u) {
        String uid = s(u, "id");
        db.rel("online", s(room, "id")).remove(uid);
        if (room.getAsJsonObject("_seats").entrySet().removeIf(e -> uid.equals(e.getValue().getAsString()))) publishSeats(room);
        if (s(room, "id").equals(s(u, "currentRoomId"))) u.remove("currentRoomId");
    }

    /** Rooms of a type (all when null), fullest and then newest first. */
    static List<JsonObject> ofType(String type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : db.rooms.values()) if (type == null ? i(r, "type") != 4 : type.equals(s(r, "type"))) out.add(r);
        out.sort(Comparator.<JsonObject>comparingInt(r -> -db.rel("online", s(r, "id")).size()).thenComparing(r -> -ms(s(r, "createTime"))));
        return out;
    }

    static JsonObject mediaRoom(String kind, String mediaId, JsonObject viewer) {
        String key = kind + ":" + mediaId;
        for (JsonObject r : db.rooms.values()) if (key.equals(s(r, "_media"))) return r;
        JsonObject m = Media.find(kind, mediaId);
        String name = m == null ? mediaId : s(m, m.has("title") ? "title" : "name");
        JsonObject room = create(name, MEDIA_TYPES.get(kind), null, m == null ? "" : s(m, "introduce"));
        room.addProperty("_media", key);
        if (m != null && kind.equals("music")) { room.addProperty("musicUrl", s(m, "url")); room.addProperty("lyricUrl", s(m, "lyricUrl")); }
        if (m != null && kind.equals("position")) { room.addProperty("_lat", d(m, "lat")); room.addProperty("_lng", d(m, "lng")); room.addProperty("introduce", s(m, "address")); }
        return room;
    }

    static JsonObject match(JsonObject room, JsonObject partner, boolean beMatched) {
        return obj("isMatch", true, "match", true, "isBeMatched", beMatched, "roomId", Long.parseLong(s(room, "id")),
                "user", partner == null ? null : obj("id", Long.parseLong(s(partner, "id")), "name", s(partner, "name")));
    }

    /** The emptiest room of a type for a random match; a new one when the type has none. */
    static JsonObject randomRoom(String type) {
        List<JsonObject> rooms = ofType(type);
        if (rooms.isEmpty()) return create("随机时空", Integer.parseInt(type), null, "");
        return rooms.get(rooms.size() - 1);
    }

    static JsonObject seats(Req r) { return db.room(r.p("roomId")).getAsJsonObject("_seats"); }

    /** Writes the room's six seats (SeatListModel) into its IM chat room entry "seatList", where the room screens read them. */
    static void publishSeats(JsonObject room) {
        JsonObject seats = room.getAsJsonObject("_seats");
        List<JsonObject> list = new ArrayList<>();
        for (int p = 0; p < 6; p++) {
            String uid = s(seats, String.valueOf(p));
            JsonObject u = uid == null ? null : db.users.get(uid);
            int role = uid == null ? 0 : uid.equals(s(room, "creatorId")) ? 1 : db.has("resident", s(room, "id"), uid) ? 3 : 0;
            list.add(obj("onSeat", uid != null, "position", p, "userId", uid, "userName", u == null ? null : s(u, "name"), "role", role));
        }
        io.rong.imlib.IMServer.setRoomEntry(s(room, "id"), "seatList", GSON.toJson(obj("updateAt", System.currentTimeMillis(), "seatArray", arr(list))));
    }

    /** Tells the room's IM chat room that its residents (RoomVipUserChange) or their privileges (RoomVipSettingChange) changed. */
    static void publishVip(String roomId, String change) {
        io.rong.imlib.IMServer.send("0", io.rong.imlib.model.Conversation.ConversationType.CHATROOM, roomId, io.rong.message.CommandMessage.obtain(change, roomId));
    }

    static boolean canManage(JsonObject room, String uid, String privilege) {
        if (uid.equals(s(room, "creatorId"))) return true;
        JsonObject p = db.state.get("privileges:" + s(room, "id"));
        return db.has("resident", s(room, "id"), uid) && p != null && p.has(privilege) && p.get(privilege).getAsBoolean();
    }

    static JsonObject rules(Req r, String... keys) {
        boolean phone = s(r.me(), "cellphone") != null, all = phone;
        List<JsonObject> details = new ArrayList<>();
        details.add(obj("key", "phone", "description", "绑定手机号", "accept", phone));
        if (keys.length > 0) {
            long mine = db.rooms.values().stream().filter(x -> r.uid().equals(s(x, "creatorId")) && s(x, "_media") == null).count();
            details.add(obj("key", "count", "description", "每人最多创建5个时空", "accept", mine < 5));
            all &= mine < 5;
        }
        return obj("result", all, "details", details);
    }

    static void routes() {
        // ---- grids ----
        on("GET", "api/grid/home", r -> views(ofType(null), r.me()));
        on("GET", "api/v2/grid/home", r -> views(ofType(r.q("type")), r.me()));
        on("GET", "api/v2/grid/refresh", r -> {
            List<JsonObject> rooms = ofType(r.q("type"));
            Collections.shuffle(rooms);
            if ("1".equals(r.q("single"))) {
                rooms.removeIf(x -> s(x, "id").equals(s(r.me(), "currentRoomId")));
                if (rooms.size() > 1) rooms = rooms.subList(0, 1);
            }
            return views(rooms, r.me());
        });
        H newest = r -> {
            JsonObject counts = new JsonObject();
            for (String id : r.qs("ids")) counts.addProperty(id, db.rel("online", id).size());
            long since = ms(r.q("since"));
            List<JsonObject> fresh = new ArrayList<>();
            for (JsonObject x : ofType(r.q("type"))) if (ms(s(x, "createTime")) > since && !r.qs("ids").contains(s(x, "id"))) fresh.add(x);
            return obj("userCount", counts, "rooms", views(fresh, r.me()));
        };
        on("GET", "api/grid/newest", newest);
        on("GET", "api/v2/grid/newest", newest);

        // ---- rooms ----
        on("GET", "api/v2/check/room/create", r -> rules(r, "count"));
        on("POST", "api/rooms", r -> {
            if (r.b("name", "").isBlank()) throw fail("请输入时空名称");
            if (!rules(r, "count").get("result").getAsBoolean()) throw fail("暂时不能创建时空");
            JsonObject room = create(r.b("name").trim(), Integer.parseInt(r.b("type", "0")), r.uid(), r.b("description", ""));
            return enter(room, r.me());
        });
        on("GET", "api/rooms", r -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject x : ofType(r.q("type"))) if (has(s(x, "name"), r.q("name")) || has(s(x, "introduce"), r.q("name"))) found.add(x);
            return views(page(found, r), r.me());
        });
        on("GET", "api/rooms/{roomId}", r -> {
            JsonObject room = db.room(r.p("roomId"));
            if (!"true".equals(r.q("onlyUser"))) return view(room, r.me());
            Set<String> online = db.rel("online", r.p("roomId"));
            return obj("users", Accounts.views(online, r.me()), "userCount", online.size());
        });
        on("POST", "api/rooms/{roomId}/in", r -> enter(db.room(r.p("roomId")), r.me()));
        on("POST", "api/rooms/{roomId}/out", r -> { leave(db.room(r.p("roomId")), r.me()); return null; });
        on("PUT", "api/rooms/{roomId}", r -> {
            JsonObject room = db.room(r.p("roomId"));
            if (!r.uid().equals(s(room, "creatorId"))) throw fail("只有房主可以修改");
            for (String k : new String[]{"introduce", "opening", "name"}) if (r.b(k) != null) room.addProperty(k, r.b(k));
            return null;
        });
        on("GET", "api/rooms/{roomId}/record", r -> {
            List<JsonObject> users = new ArrayList<>();
            var joined = new ArrayList<>(db.room(r.p("roomId")).getAsJsonObject("_joined").entrySet());
            Collections.reverse(joined);
            for (var e : joined) {
                JsonObject u = Accounts.view(db.user(e.getKey()), r.me());
                u.addProperty("time", e.getValue().getAsString());
                users.add(u);
            }
            return page(users, r);
        });
        for (String kind : MEDIA_TYPES.keySet())
            on("POST", "api/rooms/" + kind + "/{id}/in", r -> {
                JsonObject v = enter(mediaRoom(kind, r.p("id"), r.me()), r.me());
                if (kind.equals("position")) { v.addProperty("baiduMapId", r.p("id")); v.addProperty("hasLbsPermission", true); }
                return v;
            });

        // ---- likes and bookmarks ----
        on("POST", "api/favourites/room", r -> {
            JsonObject room = db.room(r.b("id"));
            boolean like = "0".equals(r.b("type", "0"));
            if (db.set("likeRoom", s(room, "id"), r.uid(), like) && like && s(room, "creatorId") != null && !r.uid().equals(s(room, "creatorId")))
                db.notify(s(room, "creatorId"), "时空被喜欢", s(r.me(), "name") + " 喜欢了你的时空「" + s(room, "name") + "」", "0305://app/grid/1");
            return null;
        });
        on("GET", "api/favourites/room/{roomId}/users", r -> page(Accounts.views(db.rel("likeRoom", s(db.room(r.p("roomId")), "id")), r.me()), r));
        on("POST", "api/collections/room", r -> {
            db.set("collect", r.uid(), s(db.room(r.b("roomId")), "id"), "0".equals(r.b("type", "0")));
            return null;
        });
        H collections = r -> {
            List<JsonObject> rooms = new ArrayList<>();
            for (String id : db.rel("collect", r.uid())) if (db.rooms.containsKey(id)) rooms.add(db.rooms.get(id));
            Collections.reverse(rooms);
            return views(r.query.containsKey("pageNum") ? page(rooms, r) : rooms, r.me());
        };
        on("GET", "api/me/collections/room", collections);
        on("GET", "api/v2/me/collections/room", collections);

        // ---- random space match: a partner waiting for the same type, else the emptiest room, which the app enters when it gives up ----
        on("POST", "api/v2/rooms/random", r -> {
            String type = r.q("type"), uid = r.uid();
            db.state.remove("random:" + uid);
            Set<String> wait = db.rel("waitRandom", type);
            for (String other : wait)
                if (!other.equals(uid)) {
                    wait.remove(other);
                    JsonObject room = randomRoom(type);
                    db.state.put("random:" + other, match(room, r.me(), true));
                    return match(room, db.user(other), false);
                }
            wait.add(uid);
            return obj("isMatch", false, "match", false, "roomId", Long.parseLong(s(randomRoom(type), "id")));
        });
        on("GET", "api/v2/rooms/random", r -> {
            JsonObject done = db.state.remove("random:" + r.uid());
            if (done != null) return done;
            return obj("isMatch", false, "match", false);
        });
        on("DELETE", "api/v2/rooms/random", r -> { db.rel("waitRandom", r.q("type")).remove(r.uid()); return null; });

        // ---- 1v1 call match from a call space: pairs two waiting users ----
        on("POST", "api/rooms/phone/match", r -> {
            String uid = r.uid();
            JsonObject room = db.room(r.b("roomId"));
            db.state.remove("call:" + uid);
            Set<String> wait = db.rel("waitCall", "all");
            for (String other : wait)
                if (!other.equals(uid) && !db.has("block", s(room, "id"), other)) {
                    wait.remove(other);
                    db.state.put("call:" + other, match(room, r.me(), true));
                    return match(room, db.user(other), false);
                }
            wait.add(uid);
            return obj("isMatch", false, "match", false);
        });
        on("GET", "api/rooms/phone/match", r -> {
            JsonObject done = db.state.remove("call:" + r.uid());
            return done != null ? done : obj("isMatch", false, "match", false);
        });
        on("DELETE", "api/rooms/phone/match", r -> { db.rel("waitCall", "all").remove(r.uid()); return null; });

        // ---- audio room: upgrade, blacklist, mics ----
        on("PUT", "api/rooms/{roomId}/live", r -> {
            JsonObject room = db.room(r.p("roomId"));
            if (!r.uid().equals(s(room, "creatorId"))) throw fail("只有房主可以升级");
            room.addProperty("upgradeStatus", 2);
            return null;
        });
        on("POST", "api/rooms/{roomId}/block", r -> {
            JsonObject room = db.room(r.p("roomId")), u = db.user(r.q("userId"));
            if (!canManage(room, r.uid(), "blockUser")) throw fail("没有权限");
            db.rel("block", r.p("roomId")).add(s(u, "id"));
            leave(room, u);
            return null;
        });
        on("DELETE", "api/rooms/{roomId}/block", r -> { db.rel("block", r.p("roomId")).remove(r.q("userId")); return null; });
        on("GET", "api/rooms/{roomId}/block", r -> Accounts.views(db.rel("block", r.p("roomId")), r.me()));
        on("GET", "api/v2/check/room/mic", r -> rules(r));
        on("POST", "api/rooms/{roomId}/mic/{position}/hold", r -> {
            JsonObject seats = seats(r);
            String holder = s(seats, r.p("position"));
            if (holder != null && !holder.equals(r.uid())) throw fail("该麦位已有人");
            seats.entrySet().removeIf(e -> r.uid().equals(e.getValue().getAsString()));
            seats.addProperty(r.p("position"), r.uid());
            publishSeats(db.room(r.p("roomId")));
            return obj("token", "rtc_" + r.uid() + "_" + r.p("roomId"), "roomName", r.p("roomId"));
        });
        on("PUT", "api/rooms/{roomId}/mic/{position}/hold", r -> {
            JsonObject seats = seats(r);
            if (s(seats, r.p("position")) != null) throw fail("该麦位已有人");
            seats.entrySet().removeIf(e -> r.uid().equals(e.getValue().getAsString()));
            seats.addProperty(r.p("position"), r.uid());
            publishSeats(db.room(r.p("roomId")));
            return null;
        });
        on("POST", "api/rooms/{roomId}/mic/{position}/keep", r -> {
            if (!r.uid().equals(s(seats(r), r.p("position")))) throw fail("你已不在麦上");
            return null;
        });
        on("POST", "api/rooms/{roomId}/mic/{position}/release", r -> {
            if (r.uid().equals(s(seats(r), r.p("position")))) { seats(r).remove(r.p("position")); publishSeats(db.room(r.p("roomId"))); }
            return null;
        });
        on("POST", "api/rooms/{roomId}/mic/{position}/stream", r -> {
            if (!r.uid().equals(s(seats(r), r.p("position")))) throw fail("你已不在麦上");
            db.room(r.p("roomId")).addProperty("_stream", r.uid());
            return null;
        });
        on("POST", "api/rooms/{roomId}/mic/{userId}/kickout", r -> {
            if (!canManage(db.room(r.p("roomId")), r.uid(), "controlMic")) throw fail("没有权限");
            if (seats(r).entrySet().removeIf(e -> r.p("userId").equals(e.getValue().getAsString()))) publishSeats(db.room(r.p("roomId")));
            return null;
        });

        // ---- residents ----
        on("GET", "api/roomvips", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject rec : db.vips) {
                String uid = s(rec, "userId");
                if (s(rec, "roomId").equals(r.q("roomId")) && i(rec, "status") == 1 && !rec.has("_left")
                        && (r.q("userId") == null || r.q("userId").isEmpty() || r.q("userId").equals(uid)))
                    out.add(obj("userId", uid, "name", s(db.user(uid), "name"), "joinTime", s(rec, "doneTime"), "status", 1,
                            "checkInCount", db.rel("checkin", r.q("roomId") + ":" + uid).size()));
            }
            return out;
        });
        on("POST", "api/roomvips", r -> {
            JsonObject room = db.room(r.b("roomId")), target = db.user(r.b("userId"));
            int type = Integer.parseInt(r.b("type", "0"));
            if (type == 0 && !r.uid().equals(s(room, "creatorId"))) throw fail("只有房主可以邀请");
            if (db.has("resident", s(room, "id"), s(target, "id"))) throw fail("已经是居民了");
            JsonObject from = type == 0 ? r.me() : target;
            db.vips.add(obj("id", Long.parseLong(db.id()), "roomId", s(room, "id"), "userId", s(target, "id"), "fromId", r.uid(),
                    "name", s(from, "name"), "type", type, "memo", r.b("memo", ""), "status", 0, "createTime", now(),
                    "roomName", s(room, "name"), "roomCreatorName", s(db.users.get(s(room, "creatorId")), "name")));
            String to = type == 0 ? s(target, "id") : s(room, "creatorId");
            if (to != null) db.notify(to, type == 0 ? "入驻邀请" : "入驻申请", s(r.me(), "name") + (type == 0 ? " 邀请你入驻「" : " 申请入驻「") + s(room, "name") + "」", "0305://app/messages");
            return null;
        });
        on("PUT", "api/roomvips/{recordId}", r -> {
            for (JsonObject rec : db.vips)
                if (r.p("recordId").equals(s(rec, "id")) && i(rec, "status") == 0) {
                    JsonObject room = db.room(s(rec, "roomId"));
                    if (!r.uid().equals(i(rec, "type") == 0 ? s(rec, "userId") : s(room, "creatorId"))) throw fail("没有权限");
                    rec.addProperty("status", 1);
                    rec.addProperty("doneTime", now());
                    db.rel("resident", s(rec, "roomId")).add(s(rec, "userId"));
                    publishVip(s(rec, "roomId"), "RoomVipUserChange");
                    return true;
                }
            throw fail("记录不存在");
        });
        on("GET", "api/roomvips/{roomId}/settings", r -> {
            JsonObject p = db.state.get("privileges:" + r.p("roomId"));
            return p != null ? p : obj("controlMic", false, "blockUser", false, "kickOutUser", false, "deleteComment", false);
        });
        on("POST", "api/roomvips/{roomId}/settings", r -> {
            if (!r.uid().equals(s(db.room(r.p("roomId")), "creatorId"))) throw fail("只有房主可以设置");
            db.state.put("privileges:" + r.p("roomId"), copy(r.body));
            publishVip(r.p("roomId"), "RoomVipSettingChange");
            return null;
        });
        on("DELETE", "api/roomvips/{roomId}", r -> {
            JsonObject room = db.room(r.p("roomId"));
            if (!r.uid().equals(r.b("userId")) && !r.uid().equals(s(room, "creatorId"))) throw fail("没有权限");
            for (JsonObject rec : db.vips) if (r.p("roomId").equals(s(rec, "roomId")) && s(rec, "userId").equals(r.b("userId")) && i(rec, "status") == 1) rec.addProperty("_left", true);
            boolean removed = db.rel("resident", r.p("roomId")).remove(r.b("userId"));
            if (removed) publishVip(r.p("roomId"), "RoomVipUserChange");
            return removed;
        });
        on("POST", "api/roomvips/{roomId}/checkin", r -> {
            if (!db.has("resident", r.p("roomId"), r.uid())) throw fail("入驻后才能打卡");
            db.rel("checkin", r.p("roomId") + ":" + r.uid()).add(LocalDate.now().toString());
            return null;
        });
        // whether the user may check in: a resident who has not checked in today
        on("GET", "api/roomvips/{roomId}/checkin", r -> db.has("resident", r.p("roomId"), r.uid())
                && !db.has("checkin", r.p("roomId") + ":" + r.uid(), LocalDate.now().toString()));
        on("GET", "api/me/roomvips", r -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject rec : db.vips) {
                JsonObject room = db.rooms.get(s(rec, "roomId"));
                // the invited or applying user, and the space's owner, both see the record; userId and name are that user's
                if (r.uid().equals(s(rec, "userId")) || room != null && r.uid().equals(s(room, "creatorId"))) {
                    JsonObject v = copy(rec);
                    v.addProperty("userId", Long.parseLong(s(rec, "userId")));
                    v.addProperty("name", s(db.user(s(rec, "userId")), "name"));
                    mine.add(v);
                }
            }
            Collections.reverse(mine);
            return page(mine, r);
        });
    }
}
