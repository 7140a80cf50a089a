/*
 * Observes whether the search matched any center. The empty label is looked up on every change,
 * and nothing happens while the fragment has no view.
 */
package observers

import android.view.View
import androidx.lifecycle.Observer
import com.proyecto.sportcentinela.R
import com.zalnerix.login.fragment.SelectorCenterFragment

/** The center selector's search: shows "no results" when it left no center. */
class CentersObserver(private val fragment: SelectorCenterFragment, private val kind: Int) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        fragment.view?.findViewById<View>(R.id.tv_selector_center_empty)?.visibility = if (value) View.GONE else View.VISIBLE
    }
}
