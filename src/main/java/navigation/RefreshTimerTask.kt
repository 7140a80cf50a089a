package navigation

import android.os.Handler
import android.os.Looper
import com.zalnerix.chat.ui.fragments.ScheduledVideoCallFragment
import java.util.TimerTask

/**
 * Holds the fragment strongly, so the timer must be cancelled when the fragment goes away.
 */
class RefreshTimerTask(private val fragment: ScheduledVideoCallFragment) : TimerTask() {
    override fun run() {
        // Timer ticks run on a background thread; the refresh is posted to the main thread
        val handler = Handler(Looper.getMainLooper())
        handler.post(UiRefreshRunnable(fragment))
    }
}
