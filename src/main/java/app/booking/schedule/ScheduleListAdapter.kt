/*
 * Lists one day's classes with two row kinds, chosen by each item's runtime type: a Schedule gets
 * a class row whose header folds its detail, anything else gets a plain text row. Callers fill
 * reservations and set reloading; each bind rebuilds the row's detail through
 * ScheduleViewHolder.bindSchedule.
 */
package app.booking.schedule

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.booking.item.ScheduleRowHolder
import booking.ScheduleHeader
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.api.booking.Schedule
import schedule.ScheduleActionListener
import ui.listeners.AddElementClickListener

/**
 * The classes of one day ([date], "yyyy-MM-dd"): a row per Schedule, whose header folds its
 * detail, and a text row for any String (the empty day). While [reloading] the list is empty.
 */
class ScheduleListAdapter(
    private val date: String,
    private val listener: ScheduleActionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    @JvmField
    val reservations = ArrayList<Any>()

    @JvmField
    var reloading = false

    /**
     * Returning zero hides every row without clearing the list, so the rows come back once the
     * flag is cleared and the adapter is notified.
     */
    override fun getItemCount() = if (reloading) 0 else reservations.size

    /**
     * Anything that is not a Schedule gets the text row, and binding casts it to String, so only
     * Schedule or String items may be added.
     */
    override fun getItemViewType(position: Int) =
        if (reservations[position] is Schedule) ScheduleViewHolder.ITEM_TYPE else ScheduleHeader.ITEM_TYPE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        if (viewType != ScheduleViewHolder.ITEM_TYPE) {
            return ScheduleHeader(inflater.inflate(R.layout.item_schedule_empty, parent, false) as TextView)
        }
        val holder = ScheduleViewHolder(inflater, date, ScheduleRowHolder(inflater.inflate(R.layout.item_schedule, parent, false)))
        // The header listener is set once per holder, not on each bind, because it is built from
        // the holder rather than from one class.
        holder.holder.header.setOnClickListener(AddElementClickListener(holder, 17))
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = reservations[position]
        if (holder is ScheduleHeader) {
            holder.text.text = item as String
            return
        }
        val schedule = item as Schedule
        holder as ScheduleViewHolder
        holder.holder.time.text = schedule.timeStart
        holder.holder.name.text = schedule.activity.name
        // A recycled holder still has the detail views of its previous class, so they are removed
        // first.
        holder.holder.container.removeAllViews()
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            holder.itemView.resources.getDimensionPixelSize(R.dimen.booking_separator_height)
        )
        holder.bindSchedule(schedule, params, listener)
    }
}
