/*
 * Shows the timetable's days, each row with a weekday and a day of month parsed from its date key.
 * The adapter keeps the selected position, redraws the old and new rows on a change, and reports
 * the selected day through onDaySelected. Callers fill listReservations directly and then call the
 * notify methods.
 */
package app.booking.schedule

import androidx.core.view.ViewCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.api.booking.Schedule
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The days of the timetable, each with its classes ("yyyy-MM-dd" to classes). Choosing a day,
 * or a change to the selected day's classes, calls [onDaySelected] with its position.
 */
class ScheduleDaysAdapter(
    private val onDaySelected: (Int) -> Unit
) : RecyclerView.Adapter<ScheduleDaysAdapter.DayHolder>() {
    @JvmField
    val listReservations = ArrayList<Pair<String, ArrayList<Schedule>>>()

    /** The same list, under the name the favourite answer reads. */
    @JvmField
    val reservations = listReservations

    @JvmField
    var placesUpdated = false

    /** The last day drawn. */
    @JvmField
    var _holder: DayHolder? = null

    var selected = 0
        private set

    class DayHolder(view: View) : RecyclerView.ViewHolder(view) {
        val weekDay: TextView = ViewCompat.requireViewById(view, R.id.tv_schedule_week_day)
        val day: TextView = ViewCompat.requireViewById(view, R.id.tv_schedule_day)
    }

    fun getReservationCount() = listReservations.size

    /**
     * Both rows are redrawn so only one is marked; picking the day already selected still calls
     * onDaySelected.
     */
    fun select(position: Int) {
        val old = selected
        selected = position
        notifyItemChanged(old)
        notifyItemChanged(position)
        onDaySelected(position)
    }

    /** The classes of the day at [position] changed. */
    fun notifyReservationChanged(position: Int) {
        notifyItemChanged(position)
        // A change to any other day only redraws its row and does not call the listener.
        if (position == selected) onDaySelected(position)
    }

    override fun getItemCount() = listReservations.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        DayHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_schedule_day, parent, false))

    override fun onBindViewHolder(holder: DayHolder, position: Int) {
        // The key is parsed with Locale.US so it reads the same in any device language; a key not
        // in yyyy-MM-dd form throws here.
        val date = SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(listReservations[position].first)!!
        // The weekday and day number follow the device locale, and the single d pattern gives the
        // day number no leading zero.
        holder.weekDay.text = SimpleDateFormat("EEE", Locale.getDefault()).format(date)
        holder.day.text = SimpleDateFormat("d", Locale.getDefault()).format(date)
        holder.itemView.isSelected = position == selected
        // adapterPosition is read at click time, so the row selects its current position even
        // after rows have shifted.
        holder.itemView.setOnClickListener { select(holder.adapterPosition) }
        _holder = holder
    }
}
