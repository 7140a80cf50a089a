/*
 * Adapter listing the slots of one booking action. Each row shows the slot's date in the member's
 * time zone and a line joining the action name, staff and room. A tap passes that slot's booking
 * on through listener.
 */
package inductionadapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.center.listeners.MultiClickListener
import booking.BookingDetailsListener
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.uimodel.elbemex.BookingAction
import com.zalnerix.common.entities.uimodel.elbemex.BookingData
import org.koin.core.context.GlobalContext
import settings.SettingsRepository
import utils.DateFormatter

/** The slots of the booking detail of [action]: each its day and time, staff and room. */
class BookingDetailAdapter(
    private val bookings: List<BookingData>,
    private val action: BookingAction,
    private val listener: BookingDetailsListener
) : RecyclerView.Adapter<BookingDetailAdapter.SlotHolder>() {

    class SlotHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * requireViewById throws if the row layout lacks the id, instead of returning null.
         */
        val date: TextView = ViewCompat.requireViewById(view, R.id.tv_booking_slot_date)
        val detail: TextView = ViewCompat.requireViewById(view, R.id.tv_booking_slot_detail)
    }

    override fun getItemCount() = bookings.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SlotHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_booking_slot, parent, false))

    override fun onBindViewHolder(holder: SlotHolder, position: Int) {
        // SettingsRepository is looked up from Koin's global context on each bind, so Koin must be
        // started before rows bind.
        val booking = bookings[position]
        // In the member's zone, as the detail's message and the diary show the times.
        holder.date.text = DateFormatter.format(booking.date, "dd/MM/yyyy HH:mm", GlobalContext.get().get<SettingsRepository>().getTimeZone().zoneIana)
        // Null or blank parts are dropped before joining. A slot with no staff shows "action ·
        // room" with no empty gap.
        holder.detail.text = listOf(action.name, booking.staff, booking.room).filter { !it.isNullOrBlank() }.joinToString(" · ")
        // A new listener per bind ties a recycled row to the booking of its current position.
        holder.itemView.setOnClickListener(MultiClickListener(listener, booking, 12))
    }
}
