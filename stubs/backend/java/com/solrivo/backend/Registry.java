/*
 * A stand-in for the app's backend server, which can't be had here: the table of its endpoints.
 */
package com.solrivo.backend;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** Each area's {@code register(Registry)} adds its endpoints here, by the name NetworkEngine posts to. */
public final class Registry {

    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final Set<String> open = new HashSet<>();
    /** An endpoint that needs a session: AuthToken and UserSysId must match, else ReturnCode -6. */
    public void add(String name, Endpoint endpoint) {
        if (endpoints.put(name, endpoint) != null) {
            throw new IllegalStateException("endpoint registered twice: " + name);
        }
    }

    /** An endpoint answered without a session (sign-in and the like). */
    public void addOpen(String name, Endpoint endpoint) {
        add(name, endpoint);
        open.add(name);
    }

    Endpoint get(String name) {
        return endpoints.get(name);
    }

    boolean isOpen(String name) {
        return open.contains(name);
    }
}
