/*
 * View binding for fragment_steps_gender. bind wraps the root view, and the field initializers
 * look up the toolbar, header, both gender buttons and the explanation text during construction.
 */
package layouts

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import com.proyecto.sportcentinela.R
import com.zalnerix.common.component.HeaderDoubleText
import com.zalnerix.common.ui.ToolbarComponent

/** View binding of fragment_steps_gender. */
class FragmentStepsGenderBinding private constructor(private val rootView: View) : ViewBinding {
    /**
     * requireViewById throws IllegalArgumentException when an id is missing, so a wrong layout
     * fails inside bind rather than at first use.
     */
    @JvmField val toolbarComponent: ToolbarComponent = ViewCompat.requireViewById(rootView, R.id.toolbar_component)
    @JvmField val headerComponent: HeaderDoubleText = ViewCompat.requireViewById(rootView, R.id.headerComponent)
    @JvmField val btnLoginGenderMale: Button = ViewCompat.requireViewById(rootView, R.id.btn_login_gender_male)
    @JvmField val btnLoginGenderFemale: Button = ViewCompat.requireViewById(rootView, R.id.btn_login_gender_female)
    @JvmField val tvLoginWhyNeedData: TextView = ViewCompat.requireViewById(rootView, R.id.tv_login_why_need_data)

    /**
     * rootView is private, so callers reach the root only through this override.
     */
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View) = FragmentStepsGenderBinding(view)
    }
}
