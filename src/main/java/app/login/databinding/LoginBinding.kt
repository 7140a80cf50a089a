package app.login.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import com.google.android.material.textfield.TextInputEditText
import com.proyecto.sportcentinela.R

/** View binding of fragment_login. */
class LoginBinding private constructor(private val rootView: View) : ViewBinding {
    @JvmField val userInput: TextInputEditText = ViewCompat.requireViewById(rootView, R.id.et_login_user)
    @JvmField val passwordInput: TextInputEditText = ViewCompat.requireViewById(rootView, R.id.et_login_password)
    @JvmField val btnLogin: Button = ViewCompat.requireViewById(rootView, R.id.btn_login)
    @JvmField val tvForgotPassword: TextView = ViewCompat.requireViewById(rootView, R.id.tv_login_forgot_password)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?) =
            LoginBinding(inflater.inflate(R.layout.fragment_login, parent, false))
    }
}
