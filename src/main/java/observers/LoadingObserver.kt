/*
 * An observer that dispatches on kind. Only kind 10 acts, treating owner as a DietFragment; any
 * other kind ignores the value.
 */
package observers

import android.view.View
import androidx.lifecycle.Observer
import com.zalnerix.diet.ui.fragments.DietFragment

/** One observer shared by several screens: [kind] picks the screen [owner] is and what it shows. */
class LoadingObserver(private val owner: Any, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            // The diet's loading: the meals hide behind the loading frame while a day loads.
            10 -> {
                val binding = (owner as DietFragment).binding
                // Compared with == true, so null or any non-Boolean value counts as not loading
                // and shows the list.
                val loading = value == true
                binding.frameLoading.visibility = if (loading) View.VISIBLE else View.GONE
                binding.rvDietList.visibility = if (loading) View.GONE else View.VISIBLE
            }
        }
    }
}
