/*
 * Hides the exercise player's controller and clears the controls view's tag when run; because it
 * touches views, it must run on the main thread.
 */
package b4

import android.view.View
import com.zalnerix.training.components.PlayerExerciseComponent

/**
 * End of the fade-out of the exercise player's controls (kind 9): the player hides its controller
 * and the controls take visibility changes again.
 */
class ControlsAutoUnload(
    private val component: PlayerExerciseComponent,
    private val controls: View,
    private val kind: Int
) : Runnable {
    override fun run() {
        component.playerView.hideController()
        controls.tag = null
    }
}
