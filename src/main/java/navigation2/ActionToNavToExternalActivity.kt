/*
 * Navigation action that hands one BookingAction to its destination through a new Bundle, built on
 * each read of arguments, under the key "bookingAction".
 */
package navigation2

import android.os.Bundle
import android.os.Parcelable
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.uimodel.elbemex.BookingAction
import java.io.Serializable
import androidx.navigation.NavDirections

public data class ActionToNavToExternalActivity(
  public val bookingAction: BookingAction,
) : NavDirections {
  public override val actionId: Int = R.id.action_to_nav_to_external_activity

  public override val arguments: Bundle
    @SuppressWarnings("CheckResult")
    get() {
      val result = Bundle()
      // Storage is picked by the class, not by the value. Parcelable wins when both interfaces
      // apply, and a BookingAction implementing neither makes reading arguments throw
      // UnsupportedOperationException.
      if (Parcelable::class.java.isAssignableFrom(BookingAction::class.java)) {
        result.putParcelable("bookingAction", this.bookingAction as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(BookingAction::class.java)) {
        result.putSerializable("bookingAction", this.bookingAction as Serializable)
      } else {
        throw UnsupportedOperationException(BookingAction::class.java.getName() +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
}
