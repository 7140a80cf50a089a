/*
 * Binds the register-type screen. Every view is looked up when the binding is built, and each
 * option row is wrapped in an OptionRowBinding. firstOption and secondOption refer to the same two
 * row bindings.
 */
package viewbinding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import com.proyecto.sportcentinela.R
import com.zalnerix.common.ui.ToolbarComponent
import rowbindings.OptionRowBinding

/**
 * View binding of fragment_type_register_sport_activity: the two options (center classes first,
 * sport second) and the next button. The options are also firstOption and secondOption.
 */
class FragmentTypeRegisterSportActivityBinding private constructor(private val rootView: View) : ViewBinding {
    /**
     * requireViewById throws IllegalArgumentException for a missing id, so a layout without one of
     * these views fails as soon as it is inflated.
     */
    @JvmField val toolbarComponent: ToolbarComponent = ViewCompat.requireViewById(rootView, R.id.toolbar_type_register)
    @JvmField val btnActivitySelect = OptionRowBinding(ViewCompat.requireViewById(rootView, R.id.btn_activity_select))
    @JvmField val btnSportSelect = OptionRowBinding(ViewCompat.requireViewById(rootView, R.id.btn_sport_select))
    @JvmField val btnTypeActivityRegister: Button = ViewCompat.requireViewById(rootView, R.id.btn_type_activity_register)
    /**
     * These initializers run top to bottom, so the aliases must stay below the properties they
     * copy.
     */
    @JvmField val firstOption: OptionRowBinding = btnActivitySelect
    @JvmField val secondOption: OptionRowBinding = btnSportSelect

    override fun getRoot(): View = rootView

    companion object {
        /**
         * Inflated with no parent, so the root's layout_ attributes have no parent to apply to.
         */
        fun inflate(inflater: LayoutInflater) =
            FragmentTypeRegisterSportActivityBinding(inflater.inflate(R.layout.fragment_type_register_sport_activity, null, false))
    }
}
