package runnables

import android.view.View
import com.zalnerix.shop.ui.fragments.ShopProductFragment

/** Steps posted to run a moment later; [kind] selects the step and the type of [target]. */
class DelayedRunnable(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            // The product page once its checkout link came back: the buy button's progress ends.
            10 -> (target as ShopProductFragment).binding.progressBar.visibility = View.GONE
        }
    }
}
