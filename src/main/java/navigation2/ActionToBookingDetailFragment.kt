/*
 * Navigation action that passes one InductionAssistantConfigData to the booking detail
 * destination. Each read of arguments builds a new Bundle and stores the object under
 * "inductionConfigData", choosing how to store it by checking the class at run time.
 */
package navigation2

import android.os.Bundle
import android.os.Parcelable
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.uimodel.inductionAssistant.InductionAssistantConfigData
import java.io.Serializable
import androidx.navigation.NavDirections

public data class ActionToBookingDetailFragment(
  public val inductionConfigData: InductionAssistantConfigData,
) : NavDirections {
  public override val actionId: Int = R.id.action_to_booking_detail_fragment

  public override val arguments: Bundle
    @SuppressWarnings("CheckResult")
    get() {
      val result = Bundle()
      // Parcelable is checked first, so a type implementing both interfaces is stored as
      // Parcelable. A type implementing neither makes every read of arguments throw
      // UnsupportedOperationException instead of returning a Bundle.
      if (Parcelable::class.java.isAssignableFrom(InductionAssistantConfigData::class.java)) {
        result.putParcelable("inductionConfigData", this.inductionConfigData as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(InductionAssistantConfigData::class.java)) {
        result.putSerializable("inductionConfigData", this.inductionConfigData as Serializable)
      } else {
        throw UnsupportedOperationException(InductionAssistantConfigData::class.java.getName() +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
}
