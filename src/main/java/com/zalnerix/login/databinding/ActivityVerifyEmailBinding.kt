/*
 * A view binding for activity_verify_email: inflate builds the layout with no parent and keeps the
 * root, which getRoot returns.
 */
package com.zalnerix.login.databinding

import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import com.proyecto.sportcentinela.R

/** View binding of activity_verify_email, which holds the VerifyEmailFragment. */
class ActivityVerifyEmailBinding private constructor(private val rootView: View) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * No parent is passed, so the root's XML layout params apply only once the caller attaches
         * it.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            ActivityVerifyEmailBinding(inflater.inflate(R.layout.activity_verify_email, null, false))
    }
}
