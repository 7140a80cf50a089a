/*
 * Small listeners for the induction assistant screens: one passes a chosen booking slot to its
 * fragment, one hides the progress snackbar, and one swallows clicks.
 */
package inductionlisteners

import android.view.View
import booking.BookingDetailsListener
import com.zalnerix.common.entities.uimodel.elbemex.BookingData
import com.zalnerix.inductionassistant.ui.fragments.InductionAssistantListFragment
import com.zalnerix.inductionassistant.ui.fragments.InductionBookingDetailFragment

/** A slot tapped in the booking detail goes to the screen. */
class BookingSelectedListener(private val fragment: InductionBookingDetailFragment) : BookingDetailsListener {
    override fun onDetailsClick(details: BookingData) = fragment.onBookingSelected(details)
}

/** Closes the assistant's progress snackbar ([kind] 1). */
class CloseSnackbarListener(
    private val fragment: InductionAssistantListFragment,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        // GONE also frees the snackbar's space in the layout.
        fragment.binding.snackbarInductionAssistant.root.visibility = View.GONE
    }
}

/** Takes a click so that it does not reach the views behind. */
class ConsumeClickListener : View.OnClickListener {
    /**
     * Setting any click listener makes a view clickable, so taps stop here and do not reach the
     * views underneath.
     */
    override fun onClick(v: View) {}

    companion object {
        @JvmField
        val INSTANCE = ConsumeClickListener()
    }
}
