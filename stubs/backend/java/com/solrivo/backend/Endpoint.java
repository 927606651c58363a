/*
 * A stand-in for the app's backend server, which can't be had here: one endpoint of the stand-in.
 */
package com.solrivo.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/** Answers one POST /api/.../&lt;Name&gt; with the whole reply; build it with {@link #ok} or {@link #fail}. */
public interface Endpoint {

    JsonObject handle(Request r);

    /** {"ReturnCode":0,"Msg":"Success","response":response} (response may be null: then no "response" key). */
    static JsonObject ok(JsonElement response) {
        return ok("Success", response);
    }

    static JsonObject ok(String msg, JsonElement response) {
        JsonObject reply = reply(0, msg);
        if (response != null) {
            reply.add("response", response);
        }
        return reply;
    }

    /** {"ReturnCode":code,"Msg":msg}. */
    static JsonObject fail(int code, String msg) {
        return reply(code, msg);
    }

    static JsonObject reply(int code, String msg) {
        JsonObject reply = new JsonObject();
        reply.add("ReturnCode", new JsonPrimitive(code));
        reply.add("Msg", new JsonPrimitive(msg));
        return reply;
    }
}
