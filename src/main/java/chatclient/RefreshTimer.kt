/*
 * Repeats a task on the main thread's Handler by reposting it after each run, and calls the start
 * and stop hooks around that loop.
 */
package chatclient

import android.os.Handler
import android.os.Looper

/** Runs a task now and then every few seconds on the main thread, until stopped. */
class RefreshTimer(private val onStart: () -> Unit = {}, private val onStop: () -> Unit = {}) {
    private val handler = Handler(Looper.getMainLooper())
    private var tick: Runnable? = null

    fun start(seconds: Int, task: Runnable) {
        // Stopping first keeps at most one loop posted, so a second start replaces the first.
        stop()
        tick = object : Runnable {
            override fun run() {
                task.run()
                handler.postDelayed(this, seconds * 1000L)
            }
        }.also(handler::post)
        onStart()
    }

    fun stop() {
        // When nothing is running, stop returns early and onStop is not called.
        val running = tick ?: return
        handler.removeCallbacks(running)
        tick = null
        onStop()
    }
}
