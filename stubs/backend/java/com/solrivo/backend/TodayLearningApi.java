/*
 * A stand-in for the app's backend server, which can't be had here: today's learning (the day's card
 * set, made once a day per user from the seed cards; earlier days; card statuses; card comments) and
 * the card images both today's-learning screens load (GET .../Media/CardImg/<name>).
 */
package com.solrivo.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class TodayLearningApi {

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH);
    private static final int PAGE = 10;

    private TodayLearningApi() {
    }

    public static void register(Registry r) {
        r.add("CreateAndGetTodayLearnings", TodayLearningApi::createAndGet);
        r.add("UpdateUserCardStatus", TodayLearningApi::updateStatus);
        r.add("GetTodayLearningsHistory", TodayLearningApi::history);
        r.add("GetCardComment", TodayLearningApi::comments);
    }

    /** The server-wide seed (todaylearning.json): cards (the pool of each day's set), history, comments. */
    public static JsonObject seed(BackendState state) {
        return state.area("todayLearning", () -> BackendState.seed("todaylearning.json").getAsJsonObject());
    }

    /** Per user and card: {bookmark (51), done (50), like (53)}. */
    public static Map<Long, int[]> statuses(User user) {
        return user.area("tl.status", HashMap::new);
    }

    /** The user's set for today, made on the day's first call; the set of an earlier day moves to the user's history. */
    static JsonObject createAndGet(Request r) {
        JsonObject seed = seed(r.state);
        String today = LocalDate.now().format(DAY);
        JsonObject day = r.user.area("tl.today", JsonObject::new);
        if (!day.has("todayLearningDate") || !today.equals(day.get("todayLearningDate").getAsString())) {
            if (day.has("todayLearningDate")) {
                r.user.area("tl.days", JsonArray::new).add(day.deepCopy());
            }
            long id = seed.get("nextTodayLearningSysId").getAsLong();
            seed.addProperty("nextTodayLearningSysId", id + 1);
            day.addProperty("todayLearningSysId", id);
            day.addProperty("todayLearningDate", today);
            day.add("cards", seed.getAsJsonArray("cards").deepCopy());
        }
        return Endpoint.ok(withStatus(day, r.user));
    }

    /** Keys CardSysId, StatusCode (50 done, 51 bookmark, 53 like), UpdatedStatus (0/1). */
    static JsonObject updateStatus(Request r) {
        long cardSysId = r.num("CardSysId");
        int code = (int) r.num("StatusCode");
        int slot = code == 51 ? 0 : code == 50 ? 1 : code == 53 ? 2 : -1;
        if (slot < 0) {
            return Endpoint.fail(-1, "Unknown status code " + code);
        }
        boolean known = false;
        JsonObject seed = seed(r.state);
        for (JsonElement c : seed.getAsJsonArray("cards")) {
            known |= c.getAsJsonObject().get("cardSysId").getAsLong() == cardSysId;
        }
        for (JsonElement d : seed.getAsJsonArray("history")) {
            for (JsonElement c : d.getAsJsonObject().getAsJsonArray("cards")) {
                known |= c.getAsJsonObject().get("cardSysId").getAsLong() == cardSysId;
            }
        }
        if (!known) {
            return Endpoint.fail(-1, "This card is no longer available.");
        }
        statuses(r.user).computeIfAbsent(cardSysId, k -> new int[3])[slot] = r.num("UpdatedStatus") == 1 ? 1 : 0;
        return Endpoint.ok("Status updated", null);
    }

    /** Key TodayLearningSysId: 0 for the newest earlier days, else only days older than that id. */
    static JsonObject history(Request r) {
        long cursor = r.num("TodayLearningSysId");
        JsonArray all = new JsonArray();
        JsonArray own = r.user.area("tl.days", JsonArray::new);
        for (int i = own.size() - 1; i >= 0; i--) {
            all.add(own.get(i));
        }
        all.addAll(seed(r.state).getAsJsonArray("history"));
        JsonArray days = new JsonArray();
        for (JsonElement d : all) {
            if (days.size() < PAGE && (cursor == 0 || d.getAsJsonObject().get("todayLearningSysId").getAsLong() < cursor)) {
                days.add(withStatus(d.getAsJsonObject(), r.user));
            }
        }
        JsonObject response = new JsonObject();
        response.add("todayLearning", days);
        return Endpoint.ok(response);
    }

    /** Keys CardSysId, TranscationId (0 for the newest comments, else those older than that comment id). */
    static JsonObject comments(Request r) {
        long cardSysId = r.num("CardSysId");
        long cursor = r.num("TranscationId");
        JsonArray page = new JsonArray();
        for (JsonElement e : seed(r.state).getAsJsonArray("comments")) {
            JsonObject c = e.getAsJsonObject();
            if (page.size() < PAGE && c.get("cardSysId").getAsLong() == cardSysId
                    && (cursor == 0 || c.get("commentSysId").getAsLong() < cursor)) {
                page.add(c);
            }
        }
        return Endpoint.ok(page);
    }

    /** A copy of the day with the user's statuses on each card. */
    private static JsonObject withStatus(JsonObject day, User user) {
        JsonObject copy = day.deepCopy();
        for (JsonElement e : copy.getAsJsonArray("cards")) {
            JsonObject card = e.getAsJsonObject();
            int[] s = statuses(user).getOrDefault(card.get("cardSysId").getAsLong(), new int[3]);
            card.addProperty("bookmarkeStatus", s[0]);
            card.addProperty("doneStatus", s[1]);
            card.addProperty("likeStatus", s[2]);
        }
        return copy;
    }

    /** GET of any path holding /Media/CardImg/<name>: every card image is the same small PNG; other paths 404. */
    public static void image(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        int at = path.indexOf("/Media/CardImg/");
        if (at < 0 || path.length() == at + "/Media/CardImg/".length()) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try (InputStream in = TodayLearningApi.class.getResourceAsStream("/backend/card.png")) {
            byte[] chunk = new byte[512];
            for (int n; (n = in.read(chunk)) != -1; ) {
                png.write(chunk, 0, n);
            }
        }
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, png.size());
        try (OutputStream os = exchange.getResponseBody()) {
            png.writeTo(os);
        }
    }
}
