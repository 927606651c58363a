/*
 * A stand-in for the app's backend server, which can't be had here: capsules (GetAllCapsule,
 * UpdateCapsuleFeeds, GetCapsuleOverviewDetail, UpdateCapsuleView, GetAllCapsuleComment). Billing is
 * never active, so premium topics and tests go out locked (id 0; a reward id where one is seeded).
 */
package com.solrivo.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.Set;

public final class CapsuleApi {

    /** ReturnCode of a like that is already there. */
    public static final int ALREADY_THERE = -5;

    private CapsuleApi() {
    }

    public static void register(Registry r) {
        r.add("GetAllCapsule", CapsuleApi::allCapsules);
        r.add("UpdateCapsuleFeeds", CapsuleApi::updateFeeds);
        r.add("GetCapsuleOverviewDetail", CapsuleApi::overview);
        r.add("UpdateCapsuleView", CapsuleApi::updateView);
        r.add("GetAllCapsuleComment", CapsuleApi::comments);
    }

    /** The seed, kept in memory: "capsules" (like and view counts change), "overview", "comments". */
    public static JsonObject data(BackendState state) {
        return state.area("capsules", () -> BackendState.seed("capsules.json").getAsJsonObject());
    }

    /** The capsules this user likes. */
    public static Set<Long> liked(User user) {
        return user.area("capsules.liked", HashSet::new);
    }

    /** The capsules whose view this user has counted. */
    public static Set<Long> viewed(User user) {
        return user.area("capsules.viewed", HashSet::new);
    }

    private static JsonObject capsule(Request r, long id) {
        for (JsonElement e : data(r.state).getAsJsonArray("capsules")) {
            if (e.getAsJsonObject().get("capSysId").getAsLong() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * Keys count (page size), CapsuleSysId and Seq: the cursor (0 = the first page; else the capsules
     * after that one in Seq order). The response holds the page and the cursor of its last row.
     */
    static JsonObject allCapsules(Request r) {
        JsonArray all = data(r.state).getAsJsonArray("capsules");
        long size = r.num("count") > 0 ? r.num("count") : 20;
        long cursorSeq = r.num("CapsuleSysId") == 0 ? 0 : r.num("Seq");
        JsonArray page = new JsonArray();
        long lastId = 0;
        long lastSeq = 0;
        for (JsonElement e : all) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("seq").getAsLong() > cursorSeq && page.size() < size) {
                JsonObject row = c.deepCopy();
                long id = c.get("capSysId").getAsLong();
                row.addProperty("likeStatus", liked(r.user).contains(id));
                row.addProperty("viewStatus", viewed(r.user).contains(id));
                row.addProperty("isSubscribed", false);
                page.add(row);
                lastId = id;
                lastSeq = c.get("seq").getAsLong();
            }
        }
        JsonObject response = new JsonObject();
        response.add("capsule", page);
        response.addProperty("capsuleCount", page.size());
        response.addProperty("totalCapsule", all.size());
        response.addProperty("capsuleSysId", lastId);
        response.addProperty("seq", lastSeq);
        return Endpoint.ok(response);
    }

    /** Keys CapsuleSysId, FeedType (2 = like) and FeedStatus (1 = like, 0 = take the like back). */
    static JsonObject updateFeeds(Request r) {
        JsonObject c = capsule(r, r.num("CapsuleSysId"));
        if (c == null || r.num("FeedType") != 2) {
            return Endpoint.fail(-1, "No such capsule or feed type");
        }
        Set<Long> liked = liked(r.user);
        long id = r.num("CapsuleSysId");
        if (r.num("FeedStatus") == 1) {
            if (!liked.add(id)) {
                return Endpoint.fail(ALREADY_THERE, "Entry already there");
            }
            c.addProperty("likeCount", c.get("likeCount").getAsInt() + 1);
        } else if (liked.remove(id)) {
            c.addProperty("likeCount", c.get("likeCount").getAsInt() - 1);
        }
        return Endpoint.ok("Updated", null);
    }

    /** Key CapsuleSysId: counts this user's view of the capsule once. */
    static JsonObject updateView(Request r) {
        JsonObject c = capsule(r, r.num("CapsuleSysId"));
        if (c == null) {
            return Endpoint.fail(-1, "No such capsule");
        }
        if (viewed(r.user).add(r.num("CapsuleSysId"))) {
            c.addProperty("viewCount", c.get("viewCount").getAsInt() + 1);
        }
        return Endpoint.ok("Updated", null);
    }

    /** Key CapsuleSysId: header, status, topics with sub-topics and tests, as CapsuleOverviewVo reads them. */
    static JsonObject overview(Request r) {
        long id = r.num("CapsuleSysId");
        JsonObject c = capsule(r, id);
        if (c == null) {
            return Endpoint.fail(-1, "No such capsule");
        }
        JsonObject seeded = data(r.state).getAsJsonObject("overview").getAsJsonObject(String.valueOf(id));
        JsonObject detail = seeded == null ? new JsonObject() : seeded.deepCopy();
        detail.addProperty("capsuleTitle", c.get("title").getAsString());
        if (!detail.has("capsuleIntro")) {
            detail.addProperty("capsuleIntro", c.get("title").getAsString());
        }
        detail.addProperty("viewCount", c.get("viewCount").getAsInt());
        detail.addProperty("likeCount", c.get("likeCount").getAsInt());
        detail.addProperty("likeStatus", liked(r.user).contains(id));
        detail.addProperty("commentCount", commentsOf(r, id).size());
        detail.addProperty("isSubscribed", false);
        lock(detail.getAsJsonArray("topics"), "topicSysId");
        lock(detail.getAsJsonArray("test"), "modelPaperSysId");
        return Endpoint.ok(detail);
    }

    /** Premium rows go out with id 0 (the user is unpaid); a seeded reward id stays. */
    private static void lock(JsonArray rows, String idKey) {
        if (rows == null) {
            return;
        }
        for (JsonElement e : rows) {
            JsonObject row = e.getAsJsonObject();
            if (row.has("premium") && row.remove("premium").getAsBoolean()) {
                row.addProperty(idKey, 0);
            }
        }
    }

    private static JsonArray commentsOf(Request r, long capsuleId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data(r.state).getAsJsonArray("comments")) {
            if (e.getAsJsonObject().get("capSysId").getAsLong() == capsuleId) {
                out.add(e);
            }
        }
        return out;
    }

    /**
     * Keys count, CapsuleSysId and CommentSysId (0 = from the newest, else the comments older than it).
     * The response holds "Comments" and the cursor of the last one.
     */
    static JsonObject comments(Request r) {
        long cursor = r.num("CommentSysId");
        long size = r.num("count") > 0 ? r.num("count") : 20;
        JsonArray page = new JsonArray();
        long last = 0;
        for (JsonElement e : commentsOf(r, r.num("CapsuleSysId"))) {
            long id = e.getAsJsonObject().get("commentSysId").getAsLong();
            if ((cursor == 0 || id < cursor) && page.size() < size) {
                page.add(e);
                last = id;
            }
        }
        JsonObject response = new JsonObject();
        response.add("Comments", page);
        response.addProperty("commentSysId", last);
        return Endpoint.ok(response);
    }
}
