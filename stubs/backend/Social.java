// Stand-in for the app's backend: moments, space message boards (comments), discussions, likes on them,
// notifications and groups with their members and invitations.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.*;

import static backend.Backend.*;

/**
 * Registers, in routes, the HTTP handlers for moments, space board messages, discussions,
 * notifications and groups, all kept in the shared db. Moments and board messages share db.posts
 * and are told apart by their kind field. Each post returned passes through post, which copies the
 * stored object and adds the creator's name, the like and discussion counts and the viewer's like
 * flag. Deleting a post also drops its discussions. Every handler that changes a group's
 * userIdList then calls imMembers, which pushes the new list to the IM server.
 */
final class Social {

    /** A moment or board message as MomentBean / LeaveMsg, with counts and flags for the viewer. */
    static JsonObject post(JsonObject p, JsonObject viewer) {
        JsonObject v = copy(p);
        String id = s(p, "id");
        JsonObject creator = db.users.get(s(p, "creatorId"));
        v.addProperty("creatorName", creator == null ? "" : s(creator, "name"));
        v.addProperty("name", s(v, "creatorName"));
        v.addProperty("favouriteCount", db.rel("likePost", id).size());
        boolean like = viewer != null && db.has("likePost", id, s(viewer, "id"));
        v.addProperty("isLike", like);
        v.addProperty("like", like);
        v.addProperty("discussCount", db.discuss.stream().filter(x -> id.equals(s(x, "momentId"))).count());
        v.addProperty("date", s(p, "createTime"));
        v.addProperty("spaceName", s(p, "roomName"));
        v.addProperty("roomQuality", i(p, "quality"));
        return v;
    }

    static List<JsonObject> posts(List<JsonObject> list, JsonObject viewer) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : list) out.add(post(p, viewer));
        return out;
    }

    static JsonObject find(List<JsonObject> list, String id, String what) {
        for (JsonObject o : list) if (s(o, "id").equals(id)) return o;
        throw fail(what + "不存在");
    }

    /** Stores a post from a MomentBean or a {content, thumbUrl, roomId} body. */
    static JsonObject add(Req r, String kind) {
        String content = r.b("content", ""), thumb = r.b("thumbUrl", "");
        JsonArray photos = r.body.has("photos") && r.body.get("photos").isJsonArray() ? r.body.getAsJsonArray("photos") : new JsonArray();
        if (photos.isEmpty() && !thumb.isEmpty()) photos.add(thumb);
        if (thumb.isEmpty() && !photos.isEmpty()) thumb = photos.get(0).getAsString();
        if (content.isBlank() && photos.isEmpty() && !r.body.has("audio")) throw fail("内容不能为空");
        JsonObject room = db.rooms.get(r.b("roomId", ""));
        if (room == null && kind.equals("comment")) throw fail("时空不存在");
        JsonObject p = obj("id", Long.parseLong(db.id()), "kind", kind, "creatorId", r.uid(), "content", content, "photos", photos,
                "thumbUrl", thumb, "audio", r.body.get("audio"), "createTime", now(), "quality", 0);
        if (room != null) {
            p.addProperty("roomId", s(room, "id"));
            p.addProperty("roomName", s(room, "name"));
            p.addProperty("roomType", i(room, "type"));
            if (s(room, "creatorId") != null && !r.uid().equals(s(room, "creatorId")))
                db.notify(s(room, "creatorId"), "新留言", s(r.me(), "name") + " 在「" + s(room, "name") + "」留言：" + content, "0305://app/notifications");
        }
        db.posts.add(p);
        return post(p, r.me());
    }

    /** Deletes a post when the user wrote it, owns its room or may delete comments there; quiet when it is already gone. */
    static void deletePost(String id, JsonObject u, boolean strict) {
        for (JsonObject p : db.posts)
            if (s(p, "id").equals(id)) {
                JsonObject room = db.rooms.get(s(p, "roomId"));
                if (!s(u, "id").equals(s(p, "creatorId")) && (room == null || !Rooms.canManage(room, s(u, "id"), "deleteComment")))
                    throw fail("没有权限删除");
                db.posts.remove(p);
                db.discuss.removeIf(x -> id.equals(s(x, "momentId")));
                return;
            }
        if (strict) throw fail("内容不存在");
    }

    static List<String> members(JsonObject g) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : g.getAsJsonArray("userIdList")) out.add(e.getAsString());
        return out;
    }

    /** The IM server's member list of the group follows the backend's, as the IM cloud's group sync does. */
    static void imMembers(JsonObject g) {
        io.rong.imlib.IMServer.setGroupMembers(s(g, "id"), members(g));
    }

    static JsonObject group(Req r) {
        return find(db.groups, r.p("groupId"), "群组");
    }

    static JsonObject mine(Req r) {
        JsonObject g = group(r);
        if (!members(g).contains(r.uid())) throw fail("你不在该群组中");
        return g;
    }

    static void like(Req r, String kind, List<JsonObject> list, String what) {
        JsonObject o = find(list, r.b("id"), what);
        boolean on = "0".equals(r.b("type", "0"));
        if (db.set(kind, s(o, "id"), r.uid(), on) && on && !r.uid().equals(s(o, "creatorId")))
            db.notify(s(o, "creatorId"), "收到赞", s(r.me(), "name") + " 赞了你的" + what + "：" + s(o, "content"), "0305://app/notifications");
    }

    static void routes() {
        // ---- moments and board messages ----
        on("GET", "api/moments", r -> {
            List<JsonObject> all = new ArrayList<>(db.posts);
            Collections.reverse(all);
            return posts(after(all, r), r.me());
        });
        on("GET", "api/moments/{id}", r -> post(find(db.posts, r.p("id"), "动态"), r.me()));
        on("POST", "api/moments", r -> add(r, "moment"));
        on("DELETE", "api/moments/{id}", r -> { deletePost(r.p("id"), r.me(), true); return null; });
        on("GET", "api/moments/{id}/share", r -> {
            JsonObject p = post(find(db.posts, r.p("id"), "动态"), r.me());
            return obj("id", p.get("id"), "title", s(p, "creatorName") + "的瞬间", "content", s(p, "content"),
                    "imageUrl", s(p, "thumbUrl"), "url", baseUrl + "share/moments/" + s(p, "id"));
        });
        on("GET", "api/comments", r -> {
            List<JsonObject> list = new ArrayList<>();
            String by = r.q("userId") == null ? "" : r.q("userId");
            for (JsonObject p : db.posts)
                if ("comment".equals(s(p, "kind")) && Objects.equals(s(p, "roomId"), r.q("roomId")) && (by.isEmpty() || by.equals(s(p, "creatorId")))) list.add(p);
            List<JsonObject> out = posts(list, r.me());
            if (r.qs("sort").stream().noneMatch(x -> x.toLowerCase().endsWith(",asc"))) Collections.reverse(out);
            if (!"true".equals(r.q("hot"))) return page(out, r);
            // the hot list: liked messages, most liked first, at most three
            out.removeIf(x -> i(x, "favouriteCount") == 0);
            out.sort(Comparator.comparingInt(x -> -i(x, "favouriteCount")));
            return out.subList(0, Math.min(3, out.size()));
        });
        on("GET", "api/comments/{commentsId}", r -> post(find(db.posts, r.p("commentsId"), "留言"), r.me()));
        on("POST", "api/comments", r -> add(r, "comment"));
        on("DELETE", "api/comments/{commentsId}", r -> { deletePost(r.p("commentsId"), r.me(), true); return null; });
        on("POST", "api/favourites/comments", r -> { like(r, "likePost", db.posts, "留言"); return null; });
        on("POST", "api/favourites/moments", r -> { like(r, "likePost", db.posts, "动态"); return null; });

        // ---- discussions under a moment ----
        on("GET", "api/discuss", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject x : db.discuss)
                if (Objects.equals(s(x, "momentId"), r.q("momentId"))) {
                    JsonObject v = copy(x);
                    v.addProperty("creatorName", s(db.users.get(s(x, "creatorId")), "name"));
                    v.addProperty("favouriteCount", db.rel("likeDiscuss", s(x, "id")).size());
                    v.addProperty("isLike", db.has("likeDiscuss", s(x, "id"), r.uid()));
                    out.add(v);
                }
            return page(out, r);
        });
        on("POST", "api/discuss", r -> {
            JsonObject p = find(db.posts, r.b("momentId"), "动态");
            if (r.b("content", "").isBlank()) throw fail("评论不能为空");
            JsonObject x = obj("id", Long.parseLong(db.id()), "momentId", Long.parseLong(s(p, "id")), "roomId", p.get("roomId"),
                    "creatorId", Long.parseLong(r.uid()), "creatorName", s(r.me(), "name"), "content", r.b("content"),
                    "favouriteCount", 0, "isLike", false, "createTime", now());
            db.discuss.add(x);
            if (!r.uid().equals(s(p, "creatorId")))
                db.notify(s(p, "creatorId"), "新评论", s(r.me(), "name") + " 评论了你：" + r.b("content"), "0305://app/moments/" + s(p, "id"));
            return x;
        });
        on("DELETE", "api/discuss/{discussId}", r -> {
            JsonObject x = find(db.discuss, r.p("discussId"), "评论");
            JsonObject p = db.posts.stream().filter(o -> s(o, "id").equals(s(x, "momentId"))).findFirst().orElse(null);
            if (!r.uid().equals(s(x, "creatorId")) && (p == null || !r.uid().equals(s(p, "creatorId")))) throw fail("没有权限删除");
            db.discuss.remove(x);
            return null;
        });
        on("POST", "api/favourites/discuss", r -> { like(r, "likeDiscuss", db.discuss, "评论"); return null; });

        // ---- notifications ----
        on("GET", "api/notifications", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject n : db.notes)
                if (r.uid().equals(s(n, "userId"))) {
                    JsonObject v = copy(n);
                    v.remove("userId");
                    out.add(0, v);
                }
            return after(out, r);
        });

        // ---- groups ----
        on("GET", "api/groups", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject g : db.groups) if (members(g).contains(r.uid())) out.add(g);
            return out;
        });
        on("POST", "api/groups", r -> {
            LinkedHashSet<String> ids = new LinkedHashSet<>(List.of(r.uid()));
            if (r.body.has("userIdList")) for (JsonElement e : r.body.getAsJsonArray("userIdList")) ids.add(s(db.user(e.getAsString()), "id"));
            StringBuilder name = new StringBuilder();
            for (String id : ids) if (name.length() < 12) name.append(name.length() == 0 ? "" : "、").append(s(db.users.get(id), "name"));
            JsonObject g = obj("id", db.id(), "name", name.toString(), "roomId", r.b("roomId"), "ownerId", r.uid(),
                    "userIdList", new ArrayList<>(ids), "createTime", now());
            db.groups.add(g);
            imMembers(g);
            for (String id : ids) if (!id.equals(r.uid())) db.notify(id, "群组邀请", s(r.me(), "name") + " 邀请你加入群组「" + name + "」", "0305://app/messages");
            return g;
        });
        on("GET", "api/groups/{groupId}/invite", r -> {
            JsonObject g = group(r);
            if (!members(g).contains(r.uid())) g.getAsJsonArray("userIdList").add(r.uid());
            imMembers(g);
            return null;
        });
        on("GET", "api/groups/{groupId}", r -> {
            JsonObject g = group(r);
            List<JsonObject> users = Accounts.views(members(g), r.me()), items = new ArrayList<>();
            for (JsonObject u : users) items.add(obj("type", 0, "userInfo", u));
            return obj("id", s(g, "id"), "name", s(g, "name"), "ownerId", s(g, "ownerId"), "createTime", s(g, "createTime"),
                    "userList", users, "groupItems", items);
        });
        on("POST", "api/groups/{groupId}", r -> {
            if (r.b("name", "").isBlank()) throw fail("请输入群组名称");
            mine(r).addProperty("name", r.b("name").trim());
            return null;
        });
        on("GET", "api/groups/{groupId}/users", r -> Accounts.views(members(group(r)), r.me()));
        on("POST", "api/groups/{groupId}/leave", r -> {
            JsonObject g = mine(r);
            List<String> ids = members(g);
            ids.remove(r.uid());
            g.add("userIdList", arr(ids));
            if (ids.isEmpty()) db.groups.remove(g);
            else if (r.uid().equals(s(g, "ownerId"))) g.addProperty("ownerId", ids.get(0));
            imMembers(g);
            return null;
        });
        on("PUT", "api/groups/{groupId}/users", r -> {
            JsonObject g = mine(r);
            List<String> ids = members(g);
            String uid = s(db.user(r.b("userId")), "id");
            if ("1".equals(r.b("type"))) {
                if (!r.uid().equals(s(g, "ownerId"))) throw fail("只有群主可以移除成员");
                ids.remove(uid);
            } else if (!ids.contains(uid)) ids.add(uid);
            g.add("userIdList", arr(ids));
            imMembers(g);
            return null;
        });
    }
}
