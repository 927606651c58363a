/*
 * A stand-in for the app's backend server, which can't be had here: the user's dashboard status
 * (counters and the test graph), today's-learning tiles, recommendations and performance.
 */
package com.solrivo.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class DashboardApi {

    private DashboardApi() {
    }

    public static void register(Registry r) {
        r.add("GetUserDashboardStatus", DashboardApi::dashboardStatus);
        r.add("GetTodayLearningStatus", DashboardApi::todayLearningStatus);
        r.add("GetUserRecommand", DashboardApi::recommendations);
        r.add("GetDashPerf", DashboardApi::performance);
    }

    /** The user's counters as UserDashboardStatusVo reads them; kept per user, so a test may change them. */
    public static JsonObject status(User user) {
        return user.area("dashboard.status", () -> BackendState.seed("dashboard.json").getAsJsonObject());
    }

    static JsonObject dashboardStatus(Request r) {
        return Endpoint.ok(status(r.user).deepCopy());
    }

    /**
     * The user's today's-learning counts, recommendations and performance (dashboard_panels.json), kept
     * per user, so a test or another area may change them.
     */
    public static JsonObject panels(User user) {
        return user.area("dashboard.panels", () -> BackendState.seed("dashboard_panels.json").getAsJsonObject());
    }

    /** Totals and done counts of today's quiz, cards and quick learning, as DashboardTodayLearningStatusVo reads them. */
    static JsonObject todayLearningStatus(Request r) {
        return Endpoint.ok(panels(r.user).getAsJsonObject("todayLearning").deepCopy());
    }

    /**
     * The recommendations (UserRecommandVo with its "item" rows, each carrying its reconSysId). Billing
     * is never active, so an item marked premium is sent with itemRefId 0: the app opens nothing.
     */
    static JsonObject recommendations(Request r) {
        JsonArray list = panels(r.user).getAsJsonArray("recommendations").deepCopy();
        for (JsonElement e : list) {
            JsonObject recon = e.getAsJsonObject();
            for (JsonElement i : recon.getAsJsonArray("item")) {
                JsonObject item = i.getAsJsonObject();
                item.add("reconSysId", recon.get("reconSysId"));
                JsonElement premium = item.remove("premium");
                if (premium != null && premium.getAsBoolean()) {
                    item.addProperty("itemRefId", 0);
                }
            }
        }
        return Endpoint.ok(list);
    }

    /** The user's performance (UserPerformanceVo with chaptersPerf and SWOT), named after the user. */
    static JsonObject performance(Request r) {
        JsonObject perf = panels(r.user).getAsJsonObject("performance").deepCopy();
        perf.addProperty("name", r.user.name);
        perf.addProperty("avatar", r.user.avatar);
        return Endpoint.ok(perf);
    }
}
