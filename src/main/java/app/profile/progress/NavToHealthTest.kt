/*
 * Builds the navigation request for the health test screen. Its single HealthTestArguments value
 * is carried in the Bundle under "healthTestArguments".
 */
package app.profile.progress

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.uimodel.healthtest.HealthTestArguments
import java.io.Serializable

data class NavToHealthTest(val healthTestArguments: HealthTestArguments) : NavDirections {
    /**
     * The action id is read once, when the object is constructed, not on each access.
     */
    override val actionId: Int = R.id.nav_to_health_test

    override val arguments: Bundle
        get() = Bundle().apply {
        // Parcelable is checked before Serializable, so a class that implements both is written as
        // a Parcelable.
        if (Parcelable::class.java.isAssignableFrom(HealthTestArguments::class.java)) {
            putParcelable("healthTestArguments", healthTestArguments as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(HealthTestArguments::class.java)) {
            putSerializable("healthTestArguments", healthTestArguments as Serializable)
        } else {
            // Unlike the calendar details request, a type that is neither Parcelable nor
            // Serializable makes every read of arguments throw, rather than dropping the key.
            throw UnsupportedOperationException(
                HealthTestArguments::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum."
            )
        }
    }
}
