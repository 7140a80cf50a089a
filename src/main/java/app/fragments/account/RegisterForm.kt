package app.fragments.account

import android.os.Bundle
import android.view.View
import com.zalnerix.common.entities.api.register.RegisterData
import com.zalnerix.common.entities.api.register.centers.CenterRegisterInfo
import androidx.fragment.app.Fragment
import com.proyecto.sportcentinela.databinding.RegisterBinding
import utils.ColorParser

/** Keys of the sign-up form's fields in RegisterViewModel.validateFieldsData. */
const val KEY_NAME = "name"
const val KEY_EMAIL = "email"
const val KEY_REPEAT_EMAIL = "repeatEmail"
const val KEY_PASS = "pass"
const val KEY_REPEAT_PASS = "repeatPass"

/** Shows the loading view instead of the form while loading. */
fun updateFragmentState(loading: Boolean, binding: RegisterBinding) {
    binding.formLayout.visibility = if (loading) View.GONE else View.VISIBLE
    binding.loadingLayout.visibility = if (loading) View.VISIBLE else View.GONE
}

fun Fragment.hideKeyboard() {
    view?.let { ColorParser.hideKeyboard(requireContext(), it) }
}

/** The arguments every sign-up step passes on: the form's data and the chosen center. */
fun signUpArguments(registerData: RegisterData, centerInfo: CenterRegisterInfo): Bundle = Bundle().apply {
    putParcelable("registerData", registerData)
    putParcelable("centerInfo", centerInfo)
}

@Suppress("DEPRECATION")
fun Bundle.registerData(): RegisterData = getParcelable("registerData")!!

@Suppress("DEPRECATION")
fun Bundle.centerInfo(): CenterRegisterInfo = getParcelable("centerInfo")!!
