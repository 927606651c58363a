/*
 * A stand-in for the app's backend server, which can't be had here: everything it keeps, in memory,
 * loaded from the seed files in backend/ on the class path (one file per area).
 */
package com.solrivo.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

public final class BackendState {

    private final Map<Long, User> users = new LinkedHashMap<>();
    /** AuthToken to UserSysId. */
    private final Map<String, Long> sessions = new HashMap<>();
    private final Map<String, Object> areas = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    BackendState() {
        for (JsonElement e : seed("users.json").getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            User u = new User(o.get("UserSysId").getAsLong(), o.get("UserId").getAsString(), o.get("password").getAsString());
            u.subjSysId = o.get("SubjSysId").getAsLong();
            u.name = o.get("name").getAsString();
            u.avatar = o.get("avatar").getAsString();
            users.put(u.userSysId, u);
        }
    }

    /** Parses the seed file backend/&lt;file&gt; from the class path (stubs/backend/resources/backend/). */
    public static JsonElement seed(String file) {
        InputStream in = BackendState.class.getResourceAsStream("/backend/" + file);
        if (in == null) {
            throw new IllegalArgumentException("no seed file backend/" + file);
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new JsonParser().parse(reader);
        } catch (java.io.IOException ex) {
            throw new IllegalStateException(ex);
        }
    }

    public synchronized User user(long userSysId) {
        return users.get(userSysId);
    }

    /** The user with this sign-in id, or null. */
    public synchronized User userByLoginId(String userId) {
        for (User u : users.values()) {
            if (u.userId.equalsIgnoreCase(userId)) {
                return u;
            }
        }
        return null;
    }

    public synchronized Collection<User> users() {
        return new ArrayList<>(users.values());
    }

    /** Starts a session for the user and returns its new, random AuthToken. */
    public synchronized String newSession(long userSysId) {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) {
            token.append(String.format("%02x", b));
        }
        sessions.put(token.toString(), userSysId);
        return token.toString();
    }

    /** The user of the session with this token, if the token belongs to that UserSysId; else null. */
    public synchronized User session(String authToken, long userSysId) {
        Long owner = authToken == null ? null : sessions.get(authToken);
        return owner != null && owner == userSysId ? users.get(userSysId) : null;
    }

    /** Forgets every session (each later call gets ReturnCode -6). */
    public synchronized void clearSessions() {
        sessions.clear();
    }

    /**
     * Server-wide state for one area, made by {@code init} on first use, e.g.
     * {@code JsonArray chapters = state.area("chapters", () -> seed("chapters.json").getAsJsonArray())}.
     */
    @SuppressWarnings("unchecked")
    public synchronized <T> T area(String key, Supplier<T> init) {
        Object value = areas.get(key);
        if (value == null) {
            value = init.get();
            areas.put(key, value);
        }
        return (T) value;
    }
}
