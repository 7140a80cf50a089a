/*
 * Goes back from the booking detail once the result dialog's button is pressed.
 */
package induction

import com.zalnerix.inductionassistant.ui.fragments.InductionBookingDetailFragment
import dialogs.ResultDialogFragment

/** After the booked appointment's dialog, the booking detail closes. */
class BookingCompletedListener(private val fragment: InductionBookingDetailFragment) : ResultDialogFragment.Listener {
    override fun onClick() {
        // Nothing happens when the fragment has no activity.
        fragment.activity?.onBackPressed()
    }
}
