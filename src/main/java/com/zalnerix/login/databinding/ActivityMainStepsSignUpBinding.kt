/*
 * A view binding for activity_main_steps_sign_up: inflate builds the layout with no parent and
 * keeps the root, which getRoot returns.
 */
package com.zalnerix.login.databinding

import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import com.proyecto.sportcentinela.R

/** View binding of activity_main_steps_sign_up: the sign-up steps' nav host. */
class ActivityMainStepsSignUpBinding private constructor(private val rootView: View) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * Inflating with a null parent and attachToRoot false leaves the root detached, so the
         * caller must attach it itself.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            ActivityMainStepsSignUpBinding(inflater.inflate(R.layout.activity_main_steps_sign_up, null, false))
    }
}
