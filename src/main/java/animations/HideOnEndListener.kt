/*
 * Wraps an optional listener, passing every animation callback on to it and adding one step at the
 * end.
 */
package animations

import android.view.View
import android.view.animation.Animation

/** Hides [view] (GONE) when the animation ends, then tells [next] if given. */
class HideOnEndListener(
    private val next: Animation.AnimationListener?,
    private val view: View
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {
        next?.onAnimationStart(animation)
    }

    override fun onAnimationEnd(animation: Animation) {
        // The view is hidden before next hears of the end, so next already sees it GONE.
        view.visibility = View.GONE
        next?.onAnimationEnd(animation)
    }

    override fun onAnimationRepeat(animation: Animation) {
        next?.onAnimationRepeat(animation)
    }
}
