package app.fragments.account

import android.os.Bundle
import androidx.navigation.NavDirections
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.api.register.RegisterData
import com.zalnerix.common.entities.api.register.centers.CenterRegisterInfo

/** From the last sign-up step to the center's terms, where the member is registered. */
data class RegisterNavigationAction(val registerData: RegisterData, val centerToken: CenterRegisterInfo) : NavDirections {
    override val actionId: Int = R.id.action_steps_height_to_sign_up_terms
    override val arguments: Bundle get() = signUpArguments(registerData, centerToken)
}
