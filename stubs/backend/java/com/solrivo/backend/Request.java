/*
 * A stand-in for the app's backend server, which can't be had here: one request as an endpoint sees it.
 */
package com.solrivo.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class Request {

    /** The endpoint name (the last path segment). */
    public final String endpoint;
    /** The JSON body the app posted. */
    public final JsonObject body;
    /** The signed-in user whose AuthToken and UserSysId matched a session; null for open endpoints. */
    public final User user;
    public final BackendState state;

    Request(String endpoint, JsonObject body, User user, BackendState state) {
        this.endpoint = endpoint;
        this.body = body;
        this.user = user;
        this.state = state;
    }

    public boolean has(String key) {
        return body.has(key) && !body.get(key).isJsonNull();
    }

    public String str(String key) {
        return has(key) ? body.get(key).getAsString() : null;
    }

    public long num(String key) {
        return has(key) ? body.get(key).getAsLong() : 0L;
    }

    public boolean bool(String key) {
        JsonElement e = has(key) ? body.get(key) : null;
        return e != null && e.getAsBoolean();
    }
}
