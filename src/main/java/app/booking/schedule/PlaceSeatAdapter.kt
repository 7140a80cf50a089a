/*
 * Draws one seat view per place, reusing recycled views. The one chosen seat is kept in the
 * adapter, and each redraw paints it as the member's while all other seats keep their own state.
 */
package app.booking.schedule

import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.zalnerix.common.entities.api.booking.MelvoNiaState
import com.zalnerix.common.entities.api.booking.Place
import melvonia.PlaceView

/**
 * The seats of a class in its grid. With a [callback], a free seat can be chosen: it shows as
 * the member's and the callback hears of it; without one the grid only shows the seats.
 */
class PlaceSeatAdapter(
    private val places: List<Place>,
    private val callback: PlaceSelectCallback? = null
) : BaseAdapter() {
    private var selected: Place? = null

    override fun getCount() = places.size

    override fun getItem(position: Int) = places[position]

    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val place = places[position]
        return ((convertView as? PlaceView) ?: PlaceView(parent.context)).apply {
            setPlacePosition(place.position)
            // The place's own state is overridden only for the chosen seat, which is matched with
            // equals.
            setReservationState(if (place == selected) MelvoNiaState.YOUR_PLACE else place.state)
            setOnClickListener(
                if (callback != null && place.state == MelvoNiaState.FREE_PLACE) View.OnClickListener {
                    selected = place
                    // The redraw moves the member's mark from the previous seat to this one.
                    notifyDataSetChanged()
                    callback.onPlaceSelected(place)
                } else null
            )
        }
    }
}
