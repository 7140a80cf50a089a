/*
 * Whatever its kind, it casts target to BasculeConfigFragment and stores the tapped row's position
 * as activityLevelIndex; any other target throws ClassCastException.
 */
package selection

import android.view.View
import android.widget.AdapterView
import com.zalnerix.settings.ui.BasculeConfigFragment

/** An activity level picked from a dropdown; kind 1 is the scale's profile, the only one. */
class ActivitySelectListener(private val target: Any, private val kind: Int) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        (target as BasculeConfigFragment).activityLevelIndex = position
    }
}
