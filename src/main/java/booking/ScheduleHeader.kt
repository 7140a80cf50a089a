/*
 * Holds a single TextView row, and ITEM_TYPE 1 is the view-type value for this row.
 */
package booking

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** A text row of the timetable list, such as the empty day's. */
class ScheduleHeader(val text: TextView) : RecyclerView.ViewHolder(text) {
    companion object {
        const val ITEM_TYPE = 1
    }
}
