/*
 * Central logging: log writes a caught error to Logcat with its stack trace, and logEvent sends a
 * named event to Firebase Analytics.
 */
package logging

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics

/** The app's log: errors caught and kept going, and analytics events. */
object Logger {
    private const val TAG = "SportCentinela"

    fun log(error: Throwable, message: String?) {
        // Without a message, the error's toString is logged instead.
        Log.e(TAG, message ?: error.toString(), error)
    }

    fun logEvent(context: Context, name: String, params: Bundle?) {
        FirebaseAnalytics.getInstance(context).logEvent(name, params)
    }
}
