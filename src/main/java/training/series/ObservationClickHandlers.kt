package training.series

import android.view.View

/** Clicks of the observations row. */
object ObservationClickHandlers {
    /** The edit button of a read-only observation: nothing to edit. */
    @JvmField
    val NO_OP = View.OnClickListener { }
}
