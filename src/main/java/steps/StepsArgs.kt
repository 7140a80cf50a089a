/*
 * Navigation arguments for the sign-up steps. Each step's class rebuilds the member's register
 * data and the chosen center from a Bundle. All four read the same two entries, so any step can
 * take the Bundle of another. Only the name of the center field changes between the classes.
 */
package steps

import android.os.Bundle
import androidx.navigation.NavArgs
import app.fragments.account.centerInfo
import app.fragments.account.registerData
import com.zalnerix.common.entities.api.register.RegisterData
import com.zalnerix.common.entities.api.register.centers.CenterRegisterInfo

/** The gender step's arguments. */
data class StepsGenderViewModel(@JvmField val registerData: RegisterData, @JvmField val centerInfo: CenterRegisterInfo) : NavArgs {
    /**
     * This is the same object as centerInfo, under a second name, and it is set once, at
     * construction.
     */
    @JvmField val centerRegisterInfo = centerInfo

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = StepsGenderViewModel(bundle.registerData(), bundle.centerInfo())
    }
}

/** The birthdate step's arguments; the center tells the date format. */
data class StepsDateViewModel(@JvmField val registerData: RegisterData, @JvmField val unitSystem: CenterRegisterInfo) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = StepsDateViewModel(bundle.registerData(), bundle.centerInfo())
    }
}

/** The height step's arguments; the center tells the unit. */
data class StepsHeightArgs(@JvmField val registerData: RegisterData, @JvmField val centerToken: CenterRegisterInfo) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = StepsHeightArgs(bundle.registerData(), bundle.centerInfo())
    }
}

/** The sign-up terms' arguments: all the member entered, and the center. */
data class SignUpTermsArgs(@JvmField val registerData: RegisterData, @JvmField val centerInfo: CenterRegisterInfo) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = SignUpTermsArgs(bundle.registerData(), bundle.centerInfo())
    }
}
