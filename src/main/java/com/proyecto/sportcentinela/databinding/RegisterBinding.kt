/*
 * Inflates fragment_register and resolves every form view once through find, exposing each under
 * its layout-derived name and, further down, under a second name. Both names hold the same view
 * object, so a change made through one is seen through the other. @JvmField turns every property
 * into a plain public field for Java callers, and @JvmStatic makes inflate a static method there.
 */
package com.proyecto.sportcentinela.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.proyecto.sportcentinela.R

/**
 * View binding of fragment_register (the sign-up form), with its views also under the names the
 * merged listeners read (emailEditText, etName, registerCenterInput, ...).
 */
class RegisterBinding private constructor(private val rootView: FrameLayout) : ViewBinding {
    /**
     * find infers its view type from the declared property type; if the view at that id is of
     * another class, the cast fails with ClassCastException while the binding is built.
     */
    @JvmField val etLoginSignUpName: TextInputEditText = find(R.id.et_login_sign_up_name)
    @JvmField val etLoginSignUpNameLayout: TextInputLayout = find(R.id.et_login_sign_up_name_layout)
    @JvmField val etLoginSignUpEmail: TextInputEditText = find(R.id.et_login_sign_up_email)
    @JvmField val etLoginSignUpEmailLayout: TextInputLayout = find(R.id.et_login_sign_up_email_layout)
    @JvmField val etLoginSignUpRepeatEmail: TextInputEditText = find(R.id.et_login_sign_up_repeat_email)
    @JvmField val etLoginSignUpRepeatEmailLayout: TextInputLayout = find(R.id.et_login_sign_up_repeat_email_layout)
    @JvmField val etLoginSignUpPass: TextInputEditText = find(R.id.et_login_sign_up_pass)
    @JvmField val etLoginSignUpPassLayout: TextInputLayout = find(R.id.et_login_sign_up_pass_layout)
    @JvmField val etLoginSignUpRepeatPass: TextInputEditText = find(R.id.et_login_sign_up_repeat_pass)
    @JvmField val etLoginSignUpRepeatPassLayout: TextInputLayout = find(R.id.et_login_sign_up_repeat_pass_layout)
    /**
     * The view at spinner_sign_up must be a TextInputEditText or a subclass, since that is the
     * type this property is declared with.
     */
    @JvmField val spinnerSignUp: TextInputEditText = find(R.id.spinner_sign_up)
    @JvmField val centerLayout: TextInputLayout = find(R.id.til_sign_up_center)
    @JvmField val btnLoginSignUpNext: Button = find(R.id.btn_login_sign_up_next)
    @JvmField val nestedScroll: NestedScrollView = find(R.id.nested_scroll)
    @JvmField val formLayout: View = find(R.id.form_layout)
    @JvmField val pbCentersToRegister: ProgressBar = find(R.id.pb_centers_to_register)
    @JvmField val loadingLayout: FrameLayout = find(R.id.loading_layout)

    /**
     * These aliases must stay below the properties they copy. Kotlin runs property initializers in
     * order, so one placed above its source would copy a field not yet set and hold null.
     */
    @JvmField val etName = etLoginSignUpName
    @JvmField val etEmail = etLoginSignUpEmail
    @JvmField val etPassword = etLoginSignUpPass
    @JvmField val emailEditText = etLoginSignUpEmail
    @JvmField val emailLayout = etLoginSignUpEmailLayout
    @JvmField val confirmEmailEditText = etLoginSignUpRepeatEmail
    @JvmField val confirmEmailLayout = etLoginSignUpRepeatEmailLayout
    @JvmField val passwordEditText = etLoginSignUpPass
    @JvmField val passwordLayout = etLoginSignUpPassLayout
    @JvmField val confirmPasswordEditText = etLoginSignUpRepeatPass
    @JvmField val confirmPasswordLayout = etLoginSignUpRepeatPassLayout
    @JvmField val registerCenterInput = spinnerSignUp
    @JvmField val selectedCenter = centerLayout
    @JvmField val loadingContainer = loadingLayout

    /**
     * Searches rootView's tree and throws IllegalArgumentException for an id not found there.
     */
    private fun <T : View> find(id: Int): T = ViewCompat.requireViewById(rootView, id)

    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): RegisterBinding {
            // Inflating against parent without attaching builds the root's layout params from
            // parent; addView then attaches it at most once.
            val root = inflater.inflate(R.layout.fragment_register, parent, false)
            if (attachToParent) parent?.addView(root)
            // getRoot and the constructor are typed for FrameLayout, so the layout's root must be
            // one.
            return RegisterBinding(root as FrameLayout)
        }
    }
}
