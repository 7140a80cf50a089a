/*
 * Builds the sign-up arguments from a Bundle through the registerData and centerInfo extension
 * functions; as a data class it compares by both properties.
 */
package navigation

import android.os.Bundle
import androidx.navigation.NavArgs
import app.fragments.account.centerInfo
import app.fragments.account.registerData
import com.zalnerix.common.entities.api.register.RegisterData
import com.zalnerix.common.entities.api.register.centers.CenterRegisterInfo

/** MainStepsSignUpActivity's extras. */
data class SignUpArgs(val registerData: RegisterData, val centerInfo: CenterRegisterInfo) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = SignUpArgs(bundle.registerData(), bundle.centerInfo())
    }
}
