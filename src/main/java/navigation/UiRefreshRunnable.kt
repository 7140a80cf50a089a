/*
 * When run, calls refreshUi on the fragment it was given.
 */
package navigation

import com.zalnerix.chat.ui.fragments.ScheduledVideoCallFragment

class UiRefreshRunnable(private val fragment: ScheduledVideoCallFragment) : Runnable {
    override fun run() {
        fragment.refreshUi()
    }
}
