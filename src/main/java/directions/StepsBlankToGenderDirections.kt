/*
 * Sign-up navigation step from the blank step to the gender step, carrying the registration data
 * and the center's info.
 */
package directions

import android.os.Bundle
import androidx.navigation.NavDirections
import app.fragments.account.signUpArguments
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.api.register.RegisterData
import com.zalnerix.common.entities.api.register.centers.CenterRegisterInfo

data class StepsBlankToGenderDirections(val registerData: RegisterData, val centerInfo: CenterRegisterInfo) : NavDirections {
    override val actionId: Int = R.id.action_steps_blank_fragment_to_steps_gender
    /**
     * signUpArguments rebuilds the Bundle on every read.
     */
    override val arguments: Bundle get() = signUpArguments(registerData, centerInfo)
}
