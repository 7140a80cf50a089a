/*
 * A ViewBinding for the reset-password e-mail field: bind looks up both views on the given root,
 * and requireViewById throws if either id is missing, so a wrong layout fails at bind time.
 */
package fields

import android.view.View
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.proyecto.sportcentinela.R

/**
 * The reset-password screen's e-mail field; its layout is also tilEmail and
 * edit_reset_password_container, as the listeners read it.
 */
class InputFieldBinding private constructor(private val rootView: View) : ViewBinding {
    @JvmField val editText: TextInputEditText = ViewCompat.requireViewById(rootView, R.id.et_reset_password_email)
    @JvmField val tilEmail: TextInputLayout = ViewCompat.requireViewById(rootView, R.id.edit_reset_password_container)

    /**
     * The same TextInputLayout object as tilEmail; the suppression allows the snake_case field
     * name.
     */
    @Suppress("PropertyName")
    @JvmField val edit_reset_password_container = tilEmail

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View) = InputFieldBinding(view)
    }
}
