package steps

import android.os.Bundle
import androidx.navigation.NavArgs
import app.fragments.account.centerInfo
import app.fragments.account.registerData
import com.zalnerix.common.entities.api.register.RegisterData
import com.zalnerix.common.entities.api.register.centers.CenterRegisterInfo

/** The gender step's arguments. */
data class StepsGenderViewModel(val registerData: RegisterData, val centerInfo: CenterRegisterInfo) : NavArgs {
    val centerRegisterInfo get() = centerInfo

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = StepsGenderViewModel(bundle.registerData(), bundle.centerInfo())
    }
}

/** The birthdate step's arguments; the center tells the date format. */
data class StepsDateViewModel(val registerData: RegisterData, val unitSystem: CenterRegisterInfo) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = StepsDateViewModel(bundle.registerData(), bundle.centerInfo())
    }
}

/** The height step's arguments; the center tells the unit. */
data class StepsHeightArgs(val registerData: RegisterData, val centerToken: CenterRegisterInfo) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = StepsHeightArgs(bundle.registerData(), bundle.centerInfo())
    }
}

/** The sign-up terms' arguments: all the member entered, and the center. */
data class SignUpTermsArgs(val registerData: RegisterData, val centerInfo: CenterRegisterInfo) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = SignUpTermsArgs(bundle.registerData(), bundle.centerInfo())
    }
}
