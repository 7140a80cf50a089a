package app.fragments.account

import android.os.Bundle
import androidx.navigation.NavDirections
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.api.register.RegisterData
import com.zalnerix.common.entities.api.register.centers.CenterRegisterInfo

/** From the gender step to the birthdate step. */
data class StepsNavDirection(val registerData: RegisterData, val centerInfo: CenterRegisterInfo) : NavDirections {
    override val actionId: Int = R.id.action_steps_gender_to_steps_birthdate
    override val arguments: Bundle get() = signUpArguments(registerData, centerInfo)
}
