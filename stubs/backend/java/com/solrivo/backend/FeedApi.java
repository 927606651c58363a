/*
 * A stand-in for the app's backend server, which can't be had here: tech updates and what's new
 * (GetTechUpdates), newest first, paged by FeedSysId.
 */
package com.solrivo.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class FeedApi {

    private FeedApi() {
    }

    public static void register(Registry r) {
        r.add("GetTechUpdates", FeedApi::techUpdates);
    }

    /**
     * Keys reqFeeds (page size), FeedSysId (0 = from the newest, else the items older than it) and NewsType
     * (0 = every type, else 1 tech updates / 2 what's new). The response holds "News" and the paging counts.
     */
    static JsonObject techUpdates(Request r) {
        JsonArray news = r.state.area("news", () -> BackendState.seed("news.json").getAsJsonArray());
        long type = r.num("NewsType");
        long cursor = r.num("FeedSysId");
        long size = r.has("reqFeeds") && r.num("reqFeeds") > 0 ? r.num("reqFeeds") : 20;
        JsonArray page = new JsonArray();
        int total = 0;
        long last = 0;
        for (JsonElement e : news) {
            JsonObject item = e.getAsJsonObject();
            if (type != 0 && item.get("newstype").getAsLong() != type) {
                continue;
            }
            total++;
            long id = item.get("feedSysId").getAsLong();
            if ((cursor == 0 || id < cursor) && page.size() < size) {
                page.add(item);
                last = id;
            }
        }
        JsonObject response = new JsonObject();
        response.add("News", page);
        response.addProperty("feedSysId", last);
        response.addProperty("feedCount", page.size());
        response.addProperty("totalFeeds", total);
        return Endpoint.ok(response);
    }
}
