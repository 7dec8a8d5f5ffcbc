// Stand-in for the OMID library's (MoPub build) ad session registry: the active sessions.
package com.iab.omid.library.mopub.b;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Process-wide registry of active ad sessions, in the order they were added.
 */
public final class a {

    private static final a INSTANCE = new a();

    private final List<com.iab.omid.library.mopub.adsession.a> sessions = new ArrayList<>();

    private a() {
    }

    /** The single registry; never null. */
    public static a a() {
        return INSTANCE;
    }

    /**
     * Unmodifiable live view of the active sessions, in the order they were added.
     */
    public Collection<com.iab.omid.library.mopub.adsession.a> c() {
        return Collections.unmodifiableList(sessions);
    }

    /**
     * Marks a session active; a session already active keeps its place.
     */
    public void add(com.iab.omid.library.mopub.adsession.a session) {
        if (!sessions.contains(session)) {
            sessions.add(session);
        }
    }

    /** Marks a session no longer active. */
    public void remove(com.iab.omid.library.mopub.adsession.a session) {
        sessions.remove(session);
    }
}
