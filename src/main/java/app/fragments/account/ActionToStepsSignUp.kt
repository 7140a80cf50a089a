/*
 * Builds the navigation action that opens the sign-up steps screen, carrying the entered
 * registration data and the chosen center. When navigation reads the arguments, each value is
 * placed in a fresh Bundle as Parcelable or Serializable, depending on which interface its class
 * implements.
 */
package app.fragments.account

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.api.register.RegisterData
import com.zalnerix.common.entities.api.register.centers.CenterRegisterInfo
import java.io.Serializable

data class ActionToStepsSignUp(
    val registerData: RegisterData,
    val centerToken: CenterRegisterInfo
) : NavDirections {
    override val actionId: Int = R.id.action_to_steps_sign_up

    /**
     * The type checks look at the declared classes, not the runtime objects. If a class implements
     * neither interface, every read of arguments throws UnsupportedOperationException.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(RegisterData::class.java)) {
                result.putParcelable("registerData", this.registerData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(RegisterData::class.java)) {
                result.putSerializable("registerData", this.registerData as Serializable)
            } else {
                throw UnsupportedOperationException("${RegisterData::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }

            // The center goes in under the key "centerInfo", not under the property name
            // centerToken. The receiving screen has to read that same key.
            if (Parcelable::class.java.isAssignableFrom(CenterRegisterInfo::class.java)) {
                result.putParcelable("centerInfo", this.centerToken as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(CenterRegisterInfo::class.java)) {
                result.putSerializable("centerInfo", this.centerToken as Serializable)
            } else {
                throw UnsupportedOperationException("${CenterRegisterInfo::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }

            return result
        }
}
