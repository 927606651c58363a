/*
 * A stand-in for the app's backend server, which can't be had here: flash-card chapters and their
 * cards, chapter notes, chapter videos (views, done/bookmark/like, comments). Seed: studies.json.
 * Card, note and video state is kept per user; billing is never active here, so a premium chapter
 * goes out with chaptSysId 0 (and its reward id, if it has one).
 */
package com.solrivo.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class StudyApi {

    /** Rows per page of cards, notes and videos; comments come 20 at a time. */
    static final int PAGE = 10;

    private StudyApi() {
    }

    public static void register(Registry r) {
        r.add("GetCardsChapters", StudyApi::cardsChapters);
        r.add("GetChapterCards", StudyApi::chapterCards);
        r.add("GetChapterNotesList", StudyApi::chapterNotes);
        r.add("GetChapterVideos", StudyApi::chapterVideos);
        r.add("UpdateVideoView", StudyApi::videoView);
        r.add("UpdateUserVideoStatus", StudyApi::videoStatus);
        r.add("GetVideoComment", StudyApi::videoComments);
    }

    private static JsonArray seed(Request r, String key) {
        return r.state.area("studies", () -> BackendState.seed("studies.json").getAsJsonObject()).getAsJsonArray(key);
    }

    /** A per-user set of ids, e.g. "cards.done", "videos.like". */
    private static Set<Long> ids(Request r, String key) {
        return r.user.area(key, HashSet::new);
    }

    private static long id(JsonElement row, String key) {
        return row.getAsJsonObject().get(key).getAsLong();
    }

    /** The FAQ screen's filter flags: with ApplyFilter, keep rows whose done / bookmark state is the one asked for. */
    private static boolean kept(Request r, String doneKey, String bookmarkKey, boolean done, boolean bookmarked) {
        if (!r.bool("ApplyFilter")) {
            return true;
        }
        if (r.bool("ApplyDoneFilter") && done != r.bool(doneKey)) {
            return false;
        }
        return !r.bool("ApplyBookmarkFilter") || bookmarked == r.bool(bookmarkKey);
    }

    /** Up to {@code size} rows after the cursor (rows are in ascending order of idKey). */
    private static JsonArray page(List<JsonObject> rows, String idKey, long cursor, int size) {
        JsonArray out = new JsonArray();
        for (JsonObject row : rows) {
            if (row.get(idKey).getAsLong() > cursor && out.size() < size) {
                out.add(row);
            }
        }
        return out;
    }

    /** No keys beyond the session's. The reply's response is the chapter list as FlashCardChaptersVo reads it. */
    static JsonObject cardsChapters(Request r) {
        Set<Long> done = ids(r, "cards.done");
        Set<Long> bookmarked = ids(r, "cards.bookmark");
        JsonArray out = new JsonArray();
        for (JsonElement e : seed(r, "cardChapters")) {
            JsonObject c = e.getAsJsonObject();
            long chapter = c.get("id").getAsLong();
            int total = 0;
            int doneCount = 0;
            int bookmarkCount = 0;
            for (JsonElement card : seed(r, "cards")) {
                if (id(card, "chapterSysId") == chapter) {
                    total++;
                    doneCount += done.contains(id(card, "cardSysId")) ? 1 : 0;
                    bookmarkCount += bookmarked.contains(id(card, "cardSysId")) ? 1 : 0;
                }
            }
            JsonObject row = new JsonObject();
            row.addProperty("chaptSysId", c.get("premium").getAsBoolean() ? 0 : chapter);
            row.addProperty("rewardSysId", c.get("rewardSysId").getAsLong());
            row.addProperty("title", c.get("title").getAsString());
            row.addProperty("totalCards", total);
            row.addProperty("doneCards", doneCount);
            row.addProperty("bookmarkCards", bookmarkCount);
            row.addProperty("donePercentage", total == 0 ? 0 : doneCount * 100 / total);
            out.add(row);
        }
        return Endpoint.ok(out);
    }

    /** Keys ChapterSysId, CardSysId (cursor: the last card held), the filter flags. Reply: TotalCards, Cards. */
    static JsonObject chapterCards(Request r) {
        Set<Long> done = ids(r, "cards.done");
        Set<Long> bookmarked = ids(r, "cards.bookmark");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : seed(r, "cards")) {
            long card = id(e, "cardSysId");
            if (id(e, "chapterSysId") == r.num("ChapterSysId")
                    && kept(r, "DoneCard", "BookmarkedCard", done.contains(card), bookmarked.contains(card))) {
                JsonObject row = new JsonObject();
                row.addProperty("cardSysId", card);
                row.addProperty("cardTitle", e.getAsJsonObject().get("cardTitle").getAsString());
                row.addProperty("doneStatus", done.contains(card) ? 1 : 0);
                row.addProperty("bookmarkeStatus", bookmarked.contains(card) ? 1 : 0);
                rows.add(row);
            }
        }
        JsonObject response = new JsonObject();
        response.addProperty("TotalCards", rows.size());
        response.add("Cards", page(rows, "cardSysId", r.num("CardSysId"), PAGE));
        return Endpoint.ok(response);
    }

    /** Keys ChapterSysId and TopicSysId (0 = all), NoteSysId (cursor). Reply: TotalNotes, Notes. */
    static JsonObject chapterNotes(Request r) {
        JsonArray notes = r.user.area("notes", () -> seed(r, "notes").deepCopy());
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : notes) {
            if ((r.num("ChapterSysId") == 0 || id(e, "chapterSysId") == r.num("ChapterSysId"))
                    && (r.num("TopicSysId") == 0 || id(e, "topicSysId") == r.num("TopicSysId"))) {
                rows.add(e.getAsJsonObject());
            }
        }
        JsonObject response = new JsonObject();
        response.addProperty("TotalNotes", rows.size());
        response.add("Notes", page(rows, "noteSysId", r.num("NoteSysId"), PAGE));
        return Endpoint.ok(response);
    }

    /** A video as the app's VideoVo reads it, with this user's state and the view count. */
    private static JsonObject video(Request r, JsonElement seedRow) {
        JsonObject row = seedRow.getAsJsonObject().deepCopy();
        long video = row.get("videoSysId").getAsLong();
        row.addProperty("doneStatus", ids(r, "videos.done").contains(video) ? 1 : 0);
        row.addProperty("bookmarkStatus", ids(r, "videos.bookmark").contains(video) ? 1 : 0);
        row.addProperty("likeStatus", ids(r, "videos.like").contains(video) ? 1 : 0);
        row.addProperty("viewCount", views(r).getOrDefault(video, 0));
        return row;
    }

    private static Map<Long, Integer> views(Request r) {
        return r.state.area("videos.views", HashMap::new);
    }

    private static JsonElement seedVideo(Request r) {
        for (JsonElement e : seed(r, "videos")) {
            if (id(e, "videoSysId") == r.num("VideoSysId")) {
                return e;
            }
        }
        return null;
    }

    /** Keys ChapterSysId and TopicSysId (0 = all), Seq (cursor), the filter flags. Reply: the videos. */
    static JsonObject chapterVideos(Request r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : seed(r, "videos")) {
            JsonObject row = video(r, e);
            if ((r.num("ChapterSysId") == 0 || id(e, "chapterSysId") == r.num("ChapterSysId"))
                    && (r.num("TopicSysId") == 0 || id(e, "topicSysId") == r.num("TopicSysId"))
                    && kept(r, "DoneVideo", "BookmarkedVideo", row.get("doneStatus").getAsInt() == 1,
                    row.get("bookmarkStatus").getAsInt() == 1)) {
                rows.add(row);
            }
        }
        return Endpoint.ok(page(rows, "seq", r.num("Seq"), PAGE));
    }

    /** Key VideoSysId: counts one view. Reply: the video. */
    static JsonObject videoView(Request r) {
        JsonElement e = seedVideo(r);
        if (e == null) {
            return Endpoint.fail(-1, "No such video");
        }
        views(r).merge(r.num("VideoSysId"), 1, Integer::sum);
        return Endpoint.ok(video(r, e));
    }

    /** Keys VideoSysId, StatusCode (50 done, 51 bookmark, 53 like), UpdatedStatus (1 on, 0 off). Reply: the video. */
    static JsonObject videoStatus(Request r) {
        JsonElement e = seedVideo(r);
        long code = r.num("StatusCode");
        String key = code == 50 ? "videos.done" : code == 51 ? "videos.bookmark" : code == 53 ? "videos.like" : null;
        if (e == null || key == null) {
            return Endpoint.fail(-1, "No such video or status");
        }
        if (r.num("UpdatedStatus") == 1) {
            ids(r, key).add(r.num("VideoSysId"));
        } else {
            ids(r, key).remove(r.num("VideoSysId"));
        }
        return Endpoint.ok(video(r, e));
    }

    /** Keys VideoSysId, TranscationId (cursor: the last comment held). Reply: up to 20 comments as CommentsVo reads them. */
    static JsonObject videoComments(Request r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : seed(r, "videoComments")) {
            if (id(e, "videoSysId") == r.num("VideoSysId")) {
                rows.add(e.getAsJsonObject());
            }
        }
        return Endpoint.ok(page(rows, "commentSysId", r.num("TranscationId"), 20));
    }
}
