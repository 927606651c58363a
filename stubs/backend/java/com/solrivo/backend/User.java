/*
 * A stand-in for the app's backend server, which can't be had here: one user record it keeps in memory.
 */
package com.solrivo.backend;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public final class User {

    public final long userSysId;
    /** The sign-in id and password (AuthenticateUser's UserId and password). */
    public final String userId;
    final String password;

    public long subjSysId;
    public String name;
    public String avatar;
    /** Set by UpdateUserFcmToken. */
    public String fcmToken;
    /** Set true by UpdateAppStatus when it is sent UpdateRatingStatus=true. */
    public boolean androidRatingStatus;
    /** What the last UpdateAppStatus sent (null/0 until then). */
    public String deviceType;
    public Boolean updateRatingStatus;
    public int version;

    private final Map<String, Object> areas = new HashMap<>();

    User(long userSysId, String userId, String password) {
        this.userSysId = userSysId;
        this.userId = userId;
        this.password = password;
    }

    /**
     * This user's state for one area, made by {@code init} on first use, e.g.
     * {@code Set<Long> done = user.area("cards.done", HashSet::new)}.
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
