/*
 * A stand-in for the app's backend server, which can't be had here: practice tests (GetTestChapters,
 * GetAllModelPaper) and the user's test timeline (GetUserTestTimeline, newest first, paged by FeedSysId).
 * Every user is unpaid, so premium rows carry id 0 (with a reward id when an ad may unlock them).
 */
package com.solrivo.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class TestApi {

    private TestApi() {
    }

    public static void register(Registry r) {
        r.add("GetTestChapters", TestApi::testChapters);
        r.add("GetAllModelPaper", TestApi::modelPapers);
        r.add("GetUserTestTimeline", TestApi::timeline);
    }

    private static JsonObject seed(BackendState state) {
        return state.area("tests", () -> BackendState.seed("tests.json").getAsJsonObject());
    }

    /** The chapters as TestChapterVo reads them (chaptSysId, rewardSysId, title); kept server-wide, so a test may change them. */
    public static JsonArray chapters(BackendState state) {
        return seed(state).getAsJsonArray("chapters");
    }

    static JsonObject testChapters(Request r) {
        return Endpoint.ok(chapters(r.state).deepCopy());
    }

    /** The papers as MockTestVo reads them (modelPaperSysId, rewardSysId, title). */
    static JsonObject modelPapers(Request r) {
        return Endpoint.ok(seed(r.state).getAsJsonArray("modelPapers").deepCopy());
    }

    /** The user's tests as TestTimelineVo reads them, newest (highest testId) first. */
    public static JsonArray timeline(User user) {
        return user.area("tests.timeline", () -> BackendState.seed("tests.json").getAsJsonObject().getAsJsonArray("timeline"));
    }

    /** Keys count (page size) and FeedSysId (0 = from the newest, else the tests older than it); "Feeds" and the paging counts. */
    static JsonObject timeline(Request r) {
        JsonArray all = timeline(r.user);
        long cursor = r.num("FeedSysId");
        long size = r.num("count") > 0 ? r.num("count") : 20;
        JsonArray page = new JsonArray();
        long last = 0;
        for (JsonElement e : all) {
            long id = e.getAsJsonObject().get("testId").getAsLong();
            if ((cursor == 0 || id < cursor) && page.size() < size) {
                page.add(e.deepCopy());
                last = id;
            }
        }
        JsonObject response = new JsonObject();
        response.add("Feeds", page);
        response.addProperty("feedSysId", last);
        response.addProperty("feedCount", page.size());
        response.addProperty("totalFeeds", all.size());
        return Endpoint.ok(response);
    }
}
