package com.google.firebase.crashlytics;

import android.util.Log;

/**
 * Stand-in for Firebase Crashlytics (a crash report service, not served here): the members the app
 * calls. Recorded exceptions are written to the log.
 */
public final class FirebaseCrashlytics {
    private static FirebaseCrashlytics instance;

    private FirebaseCrashlytics() {
    }

    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) instance = new FirebaseCrashlytics();
        return instance;
    }

    public void recordException(Throwable throwable) {
        // Only logged here; the real call queues a non-fatal report.
        Log.w("FirebaseCrashlytics", "recorded", throwable);
    }
}
