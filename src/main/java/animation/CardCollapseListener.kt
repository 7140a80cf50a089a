/*
 * Acts only when the animation ends; start and repeat do nothing.
 */
package animation

import android.view.View
import android.view.animation.Animation

/** Hides [view] once its collapse animation ends. */
class CardCollapseListener(private val view: View) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) = Unit

    override fun onAnimationEnd(animation: Animation) {
        // GONE, unlike INVISIBLE, also frees the view's layout space.
        view.visibility = View.GONE
    }

    override fun onAnimationRepeat(animation: Animation) = Unit
}
