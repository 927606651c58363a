/*
 * A stand-in for the app's backend server, which can't be had here: the user's dashboard status
 * (counters and the test graph).
 */
package com.solrivo.backend;

import com.google.gson.JsonObject;

public final class DashboardApi {

    private DashboardApi() {
    }

    public static void register(Registry r) {
        r.add("GetUserDashboardStatus", DashboardApi::dashboardStatus);
    }

    /** The user's counters as UserDashboardStatusVo reads them; kept per user, so a test may change them. */
    public static JsonObject status(User user) {
        return user.area("dashboard.status", () -> BackendState.seed("dashboard.json").getAsJsonObject());
    }

    static JsonObject dashboardStatus(Request r) {
        return Endpoint.ok(status(r.user).deepCopy());
    }
}
