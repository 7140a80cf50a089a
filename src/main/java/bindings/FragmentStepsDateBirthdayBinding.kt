/*
 * Binds the birth-date step's views by resolving each one by id in property initializers while the
 * private constructor runs; bind is the only way to build it.
 */
package bindings

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.proyecto.sportcentinela.R
import com.zalnerix.common.component.HeaderDoubleText

/** View binding of fragment_steps_date_birthday. */
class FragmentStepsDateBirthdayBinding private constructor(private val rootView: View) : ViewBinding {
    /**
     * The initializers run in declaration order, so the first missing id throws
     * IllegalArgumentException from bind and the later lookups never run.
     */
    @JvmField val headerComponent: HeaderDoubleText = ViewCompat.requireViewById(rootView, R.id.headerComponent)
    @JvmField val etLoginSignUpBirthdate: TextInputEditText = ViewCompat.requireViewById(rootView, R.id.et_login_sign_up_birthdate)
    @JvmField val etLoginSignUpBirthdateLayout: TextInputLayout = ViewCompat.requireViewById(rootView, R.id.et_login_sign_up_birthdate_layout)
    @JvmField val btnLoginSignUpBirthdateNext: Button = ViewCompat.requireViewById(rootView, R.id.btn_login_sign_up_birthdate_next)
    @JvmField val tvLoginWhyNeedData: TextView = ViewCompat.requireViewById(rootView, R.id.tv_login_why_need_data)

    override fun getRoot(): View = rootView

    companion object {
        /**
         * The root is kept as a plain View with no cast, so any layout root type is accepted.
         */
        @JvmStatic
        fun bind(view: View) = FragmentStepsDateBirthdayBinding(view)
    }
}
