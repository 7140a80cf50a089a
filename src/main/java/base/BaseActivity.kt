/*
 * Every subclass registers a receiver for closingActions in onCreate and unregisters it in
 * onDestroy, finishing itself when one of those actions is broadcast.
 */
package base

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

/** Base of the app's activities: each one closes when the member signs off (SIGN_OFF). */
open class BaseActivity : AppCompatActivity() {
    /** The broadcasts that close this activity. */
    protected open val closingActions = listOf("com.Zaltalin.TgApp.SIGN_OFF")

    private val closingReceiver = object : BroadcastReceiver() {
        // Any matching broadcast finishes the activity, and the intent's extras are not read.
        override fun onReceive(context: Context?, intent: Intent?) = finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val filter = IntentFilter().apply { closingActions.forEach(::addAction) }
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out, so only this app's own sends
        // close the activity.
        ContextCompat.registerReceiver(this, closingReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    override fun onDestroy() {
        // This pairs with the registration in onCreate; without it the receiver would stay
        // registered for a destroyed activity.
        unregisterReceiver(closingReceiver)
        super.onDestroy()
    }
}
