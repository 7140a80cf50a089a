/*
 * Describes one navigation action: its resource id plus a Bundle holding an Int under "action" and
 * the basic data under "basicData". The arguments getter builds a new Bundle on every read.
 */
package app.calendar.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.uimodel.training.AddOrReplaceBasicData
import java.io.Serializable

data class ActionToAddOrReplaceActivity(
    val action: Int,
    val basicData: AddOrReplaceBasicData
) : NavDirections {

    override val actionId: Int = R.id.action_to_add_or_replace_activity
    override val arguments: Bundle
        get() = Bundle().apply {
            putInt("action", action)
            // The test is made on the declared class, not on the runtime object, so the branch is
            // fixed by the type. A type implementing both interfaces goes through putParcelable
            // because that branch is tested first.
            if (Parcelable::class.java.isAssignableFrom(AddOrReplaceBasicData::class.java)) {
                putParcelable("basicData", basicData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(AddOrReplaceBasicData::class.java)) {
                putSerializable("basicData", basicData as Serializable)
            } else {
                throw UnsupportedOperationException(AddOrReplaceBasicData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
}
