/*
 * Binds one diary entry to its three text views and picks the tap listener from the entry's action
 * id. Any id that is not matched falls back to SecondaryActionClickListener.
 */
package diary

import android.view.View
import android.widget.TextView
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import app.center.listeners.MultiClickListener
import app.ui.clicks.ActionClickListener
import app.ui.clicks.SecondaryActionClickListener
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.api.TimeZoneData
import com.zalnerix.common.entities.api.home.DiaryActivityActions
import com.zalnerix.common.entities.api.home.DiaryActivityDataItem
import utils.DateFormatter

/**
 * One entry of the diary's list. A class opens the timetable on its day, a scheduled video call
 * its screen, a service the external activity, and an induction task its booking detail.
 */
class DiaryActivityViewHolder(view: View, @JvmField val navController: NavController?) : RecyclerView.ViewHolder(view) {
    /**
     * The !! makes a layout that lacks these ids fail when the holder is built, not later at bind.
     */
    private val date: TextView = view.findViewById<TextView>(R.id.tv_diary_activity_date)!!
    private val name: TextView = view.findViewById<TextView>(R.id.tv_diary_activity_name)!!
    private val detail: TextView = view.findViewById<TextView>(R.id.tv_diary_activity_detail)!!

    fun bind(item: DiaryActivityDataItem, timeZone: TimeZoneData, datePattern: String) {
        // The member's pattern gets " HH:mm" appended, so "dd/MM/yyyy" becomes "dd/MM/yyyy HH:mm",
        // and the date is formatted in timeZone's zone; an entry without a date shows empty text.
        date.text = item.date?.let { DateFormatter.format(it, "$datePattern HH:mm", timeZone.zoneIana) }.orEmpty()
        name.text = item.name
        // Null room or staff is dropped: both set gives "room · staff", one gives just that one,
        // and neither gives empty text.
        detail.text = listOfNotNull(item.room, item.staff).joinToString(" · ")
        // The listener is set on every bind, so a recycled holder does not keep the previous
        // entry's action.
        itemView.setOnClickListener(
            when (item.action) {
                DiaryActivityActions.ACTIVITY.id -> ActionClickListener(this, item, 4)
                DiaryActivityActions.ACTIVITY_TO_WEB.id -> MultiClickListener(item, this, 7)
                DiaryActivityActions.SERVICE.id -> app.center.listeners.ActionClickListener(item, this, 4)
                else -> SecondaryActionClickListener(item, this, 6)
            }
        )
    }

    companion object {
        const val STABLE = 0
        const val DIARY_REQUEST = 0
    }
}
