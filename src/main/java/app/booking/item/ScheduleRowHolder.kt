/*
 * Looks up a timetable row's views once, when the holder is built, so binding code reads fields
 * instead of searching the view tree.
 */
package app.booking.item

import androidx.core.view.ViewCompat
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.proyecto.sportcentinela.R

/** The views of a timetable row (item_schedule): its header and the detail that the header folds. */
class ScheduleRowHolder(val itemView: View) {
    /**
     * requireViewById throws if an id is missing from the layout, so a layout change fails when
     * the holder is built, not later.
     */
    val header: View = ViewCompat.requireViewById(itemView, R.id.ly_schedule_header)
    val time: TextView = ViewCompat.requireViewById(itemView, R.id.tv_schedule_time)
    val name: TextView = ViewCompat.requireViewById(itemView, R.id.tv_schedule_name)
    val arrow: ImageView = ViewCompat.requireViewById(itemView, R.id.iv_booking_detail_arrow)
    val container: LinearLayout = ViewCompat.requireViewById(itemView, R.id.ly_booking_detail_content)
}
