/*
 * Applies a row animation to a RecyclerView's next layout pass.
 */
package animation

import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import androidx.recyclerview.widget.RecyclerView

object RecyclerAnimator {
    /** Plays [animRes] on each row of [recyclerView] as it lays its rows out again. */
    @JvmStatic
    fun runLayoutAnimation(recyclerView: RecyclerView, animRes: Int) {
        recyclerView.layoutAnimation = LayoutAnimationController(AnimationUtils.loadAnimation(recyclerView.context, animRes))
        // Nothing moves until the next layout pass, such as the one after an adapter change.
        recyclerView.scheduleLayoutAnimation()
    }
}
