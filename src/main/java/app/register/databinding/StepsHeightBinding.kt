/*
 * Binds fragment_steps_height, where height is entered in centimeters or in feet and inches, each
 * input paired with its own TextInputLayout. The private constructor looks every view up once
 * through requireViewById, which throws for a missing id, so a binding exists only when every view
 * is there. inflate is the only way to build one.
 */
package app.register.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.proyecto.sportcentinela.R
import com.zalnerix.common.component.HeaderDoubleText
import com.zalnerix.common.ui.ToolbarComponent

/** View binding of fragment_steps_height: centimeters, or feet and inches. */
class StepsHeightBinding private constructor(private val rootView: View) : ViewBinding {
    /**
     * Property initializers run in declaration order inside the constructor, after rootView is
     * set, so each lookup searches the inflated layout.
     */
    @JvmField val toolbarComponent: ToolbarComponent = ViewCompat.requireViewById(rootView, R.id.toolbar_component)
    @JvmField val headerComponent: HeaderDoubleText = ViewCompat.requireViewById(rootView, R.id.headerComponent)
    @JvmField val centimetersInput: TextInputEditText = ViewCompat.requireViewById(rootView, R.id.et_login_sign_up_height_cm)
    @JvmField val centimetersLayout: TextInputLayout = ViewCompat.requireViewById(rootView, R.id.et_login_sign_up_height_cm_layout)
    @JvmField val feetInput: TextInputEditText = ViewCompat.requireViewById(rootView, R.id.et_login_sign_up_height_feet)
    @JvmField val feetLayout: TextInputLayout = ViewCompat.requireViewById(rootView, R.id.et_login_sign_up_height_feet_layout)
    @JvmField val inchesInput: TextInputEditText = ViewCompat.requireViewById(rootView, R.id.et_login_sign_up_height_inches)
    @JvmField val inchesLayout: TextInputLayout = ViewCompat.requireViewById(rootView, R.id.et_login_sign_up_height_inches_layout)
    @JvmField val imperialGroup: View = ViewCompat.requireViewById(rootView, R.id.ly_height_imperial)
    @JvmField val btnNext: Button = ViewCompat.requireViewById(rootView, R.id.btn_login_sign_up_height_next)
    @JvmField val tvLoginWhyNeedData: TextView = ViewCompat.requireViewById(rootView, R.id.tv_login_why_need_data)

    override fun getRoot(): View = rootView

    companion object {
        /**
         * parent only supplies layout parameters; with attachToRoot false the view is not added to
         * it, and a null parent is allowed.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?) =
            StepsHeightBinding(inflater.inflate(R.layout.fragment_steps_height, parent, false))
    }
}
