package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Firebase Analytics (an analytics service, not served here): the members the app
 * calls. Events are written to the log and kept in memory, in the order logged.
 */
public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    private final List<String> events = Collections.synchronizedList(new ArrayList<>());

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        // Logged to logcat and kept by name instead of being sent to Analytics; the params are
        // only printed.
        Log.i("FirebaseAnalytics", name + (params == null ? "" : " " + params));
        events.add(name);
    }

    /** The names logged so far. */
    public List<String> getLoggedEvents() {
        return new ArrayList<>(events);
    }
}
