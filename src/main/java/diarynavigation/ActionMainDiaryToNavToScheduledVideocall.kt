/*
 * Navigation step from the diary to the scheduled video call, carrying the booking as a
 * Serializable under the key bookingAction.
 */
package diarynavigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.uimodel.elbemex.BookingAction

/** From the diary to a scheduled video call (ScheduledVideoCallActivity), with its booking. */
data class ActionMainDiaryToNavToScheduledVideocall(val bookingAction: BookingAction) : NavDirections {
    override val actionId: Int = R.id.action_main_diary_to_nav_to_scheduled_videocall

    /**
     * A new Bundle is built on each read.
     */
    override val arguments: Bundle
        get() = Bundle().apply { putSerializable("bookingAction", bookingAction) }
}
