/*
 * A deferred UI step that casts target to the fragment its kind expects and changes one view of
 * that fragment's binding.
 */
package runnables

import android.view.View
import com.zalnerix.shop.ui.fragments.ShopProductFragment
import com.zalnerix.training.trainingsession.fragment.SessionsTrainingFragment

/** Steps posted to run a moment later; [kind] selects the step and the type of [target]. */
class DelayedRunnable(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        // Kinds other than 10 and 13 do nothing; a target of another type for its kind throws
        // ClassCastException.
        when (kind) {
            // The product page once its checkout link came back: the buy button's progress ends.
            10 -> (target as ShopProductFragment).binding.progressBar.visibility = View.GONE
            // The routine's sessions once they came back: the list hidden while loading shows again.
            13 -> ((target as SessionsTrainingFragment).binding.recyclerTrainingSessions as View).visibility = View.VISIBLE
        }
    }
}
