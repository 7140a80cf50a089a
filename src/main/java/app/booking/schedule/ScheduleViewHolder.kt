/*
 * Builds the expanded detail section of one schedule row by appending views to holder.container in
 * a fixed order. First come info rows for instructor (when known), place, duration and level, each
 * after a separator. Next is an action panel whose button text, tint, enabled state, click
 * listener and seat grid depend on schedule.bookingState. Last is a favorite switch. The
 * ScheduleActionListener passed to bindSchedule goes into each click listener created here,
 * together with the schedule and, for some, the adapter position.
 */
package app.booking.schedule

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.clicks.ActionClickListener as PrimaryActionClickListener
import app.ui.clicks.SecondaryActionClickListener
import app.booking.detail.BookingDetailClickListener
import app.booking.item.ScheduleRowHolder
import schedule.ScheduleActionListener
import app.databinding.BookingDetailBinding
import app.databinding.BookingDetailDataBinding
import app.databinding.ItemInfoBinding
import app.listeners.ActionClickListener
import com.proyecto.sportcentinela.R
import com.zalnerix.common.component.GridViewDynamic
import com.zalnerix.common.entities.api.booking.BookingInfo2
import com.zalnerix.common.entities.api.booking.BookingInfoType
import com.zalnerix.common.entities.api.booking.Schedule
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Wraps holder.itemView as the RecyclerView item, and adds every view to holder.container. The
 * inflater inflates each added view, and date is parsed with the pattern yyyy-MM-dd in the
 * streaming checks of states 3 and 13.
 */
class ScheduleViewHolder(
    val inflater: LayoutInflater,
    val date: String,
    val holder: ScheduleRowHolder
) : RecyclerView.ViewHolder(holder.itemView) {

    /**
     * Sizes a seat grid from the size_place_selector dimension. The grid width is that dimension
     * times 2 when there are fewer than 3 seats per row, otherwise times 1.75, then times
     * seatByRow. With a 40px dimension, seatByRow 2 gives 40*2*2 = 160px and seatByRow 4 gives
     * 40*1.75*4 = 280px. A seatByRow of 0 gives a width of 0.
     */
    fun GridView.setupGridColumns(seatByRow: Int) {
        numColumns = seatByRow
        layoutParams.width =
            context.resources.getDimension(R.dimen.size_place_selector)
                .run {
                    // toInt truncates, so 40*1.75*3 = 210.0 becomes 210, while a fractional
                    // product such as 210.7 becomes 210.
                    times(if (seatByRow < 3) 2f else 1.75f).times(seatByRow).toInt()
                }
        // Columns keep the unscaled dimension, so the 2 or 1.75 factor widens only the grid as a
        // whole and not each seat column.
        columnWidth = context.resources.getDimension(R.dimen.size_place_selector).toInt()
    }

    /**
     * params is applied only to the separators; the info rows, the action panel and the favorite
     * row are added with their own default layout params.
     */
    fun bindSchedule(
        schedule: Schedule,
        params: LinearLayout.LayoutParams,
        listener: ScheduleActionListener
    ) {
        holder.container.apply {
            // The list always holds place, duration and level in that order. Level falls back to
            // an empty info string, so its row still appears when scaleDifficulty or its name is
            // null.
            listOf(
                BookingInfo2(
                    info = if (schedule.bookingInfo.isStreaming) itemView.context.getString(R.string.txt_streaming_online) else schedule.room.room,
                    type = BookingInfoType.BOOKING_INFO_PLACE
                ),
                BookingInfo2(
                    info = "${schedule.duration}min",
                    type = BookingInfoType.BOOKING_INFO_DURATION
                ),
                (schedule.scaleDifficulty?.name?.let {
                    BookingInfo2(
                        info = it,
                        type = BookingInfoType.BOOKING_INFO_LEVEL
                    )
                } ?: BookingInfo2(info = "", type = BookingInfoType.BOOKING_INFO_LEVEL))
            ).toMutableList().apply {
                // Missing parts become empty strings, so with no staff the result is a single
                // space, which trim turns empty and no instructor row is added. A name of "A" with
                // no last name gives "A ", which is kept and shown with its trailing space.
                val instructor =
                    "%s %s".format(schedule.staff?.name ?: "", schedule.staff?.lastName ?: "")
                // Index 0 puts the instructor above place, duration and level.
                if (instructor.trim().isNotEmpty()) add(
                    0,
                    BookingInfo2(info = instructor, type = BookingInfoType.BOOKING_INFO_TECHNICAL)
                )
            }.forEach {
                // A separator goes before every info row, so four rows add four separators, the
                // first one above the first row.
                addView(inflater.inflate(R.layout.item_separator, null, false), params)
                val bookingInfo = BookingDetailDataBinding.inflateBookingDetailData(inflater)
                // Items built above are never null, so this block always fills the title, info
                // text and icon from the item's type resources.
                it?.let { item ->
                    bookingInfo.apply {
                        (titleText as TextView).text = rootLayout.context.getString(item.type.resourceString)
                        (infoText as TextView).text = item.info
                        (icon as ImageView).setImageResource(item.type.resourceImage)
                    }
                }
                addView(bookingInfo.rootLayout)
            }
            //Show information about the reserve button or in case that was not reservable
            val itemInfo = ItemInfoBinding.inflateButton(inflater)
            // text1 acts as a detail link with code 0 only when the activity has a description;
            // otherwise it is hidden.
            if (!schedule.activity.description.isNullOrEmpty()) {
                itemInfo.text1.apply {
                    setOnClickListener(
                        DetailClickListener(
                            listener,
                            schedule,
                            0,
                        )
                    )
                    visibility = View.VISIBLE
                }
            } else {
                itemInfo.text1.visibility = View.GONE
            }
            // State 0 means no action button at all. A nonzero code not matched below leaves the
            // button visible with its layout text and no listener.
            if (schedule.bookingState != 0) {
                (itemInfo.text5 as Button).apply {
                    visibility = View.VISIBLE
                    val btn = this
                    // The position is read once at bind time and passed to the listeners built
                    // below; an unbound holder reports RecyclerView.NO_POSITION (-1).
                    val position = adapterPosition
                    // Action button and seat grid depend on the booking state code
                    when (schedule.bookingState) {
                        // States 2 and 7 show a disabled button. The seat grid appears only for
                        // numbered seating, and when places is null the adapter is null, so the
                        // grid stays empty while its container remains visible.
                        2, 7 -> {
                            text = schedule.bookingStateText
                            isEnabled = false
                            if (schedule.bookingInfo.isNumberedSeat) {
                                itemInfo.text6.apply {
                                    val grid = this as GridViewDynamic
                                    grid.setupGridColumns(schedule.bookingInfo.seatByRow)
                                    grid.adapter = schedule.places?.let { places ->
                                        PlaceSeatAdapter(places)
                                    }
                                }
                            } else {
                                itemInfo.container.visibility = View.GONE
                            }
                        }

                        // States 4 and 5 hide the grid and show a grey, disabled button with the
                        // server-provided text.
                        4, 5 -> {
                            itemInfo.container.visibility = View.GONE
                            text = schedule.bookingStateText
                            isEnabled = false
                            backgroundTintList =
                                ColorStateList.valueOf(
                                    ContextCompat.getColor(context, R.color.lightGrayButton)
                                )
                        }

                        // States 8 and 11 are handled exactly like 4 and 5.
                        8, 11 -> {
                            itemInfo.container.visibility = View.GONE
                            text = schedule.bookingStateText
                            isEnabled = false
                            backgroundTintList =
                                ColorStateList.valueOf(
                                    ContextCompat.getColor(context, R.color.lightGrayButton)
                                )
                        }

                        // State 15 shows the seat grid read-only whenever places is present, even
                        // without numbered seating, or hides the container when places is null.
                        // Its enabled button uses the cancel tint and sends code 14 through
                        // SecondaryActionClickListener.
                        15 -> {
                            itemInfo.text6.apply {
                                schedule.places?.let {
                                    (this as GridViewDynamic).apply {
                                        setupGridColumns(schedule.bookingInfo.seatByRow)
                                        adapter = PlaceSeatAdapter(it)
                                        isEnabled = false
                                    }
                                } ?: run {
                                    itemInfo.container.visibility = View.GONE
                                }
                            }
                            text = schedule.bookingStateText
                            backgroundTintList = ColorStateList.valueOf(
                                ContextCompat.getColor(context, R.color.background_booking_button_cancel)
                            )
                            setOnClickListener(SecondaryActionClickListener(listener,
                                schedule,
                                14))
                        }

                        // State 14 mirrors state 15, but with the corporate tint and code 11 sent
                        // through PrimaryActionClickListener, which is the aliased app.ui.clicks
                        // listener.
                        14 -> {
                            itemInfo.text6.apply {
                                schedule.places?.let {
                                    (this as GridViewDynamic).apply {
                                        setupGridColumns(schedule.bookingInfo.seatByRow)
                                        adapter = PlaceSeatAdapter(it)
                                        isEnabled = false
                                    }
                                } ?: run {
                                    itemInfo.container.visibility = View.GONE
                                }
                            }
                            text = schedule.bookingStateText
                            backgroundTintList = ColorStateList.valueOf(
                                ContextCompat.getColor(context, R.color.corporate_color)
                            )
                            setOnClickListener(PrimaryActionClickListener(listener,
                                schedule,
                                11))
                        }

                        // State 6 shows the read-only grid when places exist and a grey, disabled
                        // button with no listener.
                        6 -> {
                            itemInfo.text6.apply {
                                schedule.places?.let {
                                    (this as GridViewDynamic).apply {
                                        setupGridColumns(schedule.bookingInfo.seatByRow)
                                        adapter = PlaceSeatAdapter(it)
                                        isEnabled = false
                                    }
                                } ?: run {
                                    itemInfo.container.visibility = View.GONE
                                }
                            }
                            text = schedule.bookingStateText
                            backgroundTintList = ColorStateList.valueOf(
                                ContextCompat.getColor(context, R.color.lightGrayButton)
                            )
                            isEnabled = false
                        }

                        // State 3 shows the read-only grid, an enabled cancel-tinted button and
                        // BookingDetailClickListener with the bind-time position and code 2. For a
                        // streaming class held on today's date, it also shows the broadcast start
                        // time.
                        3 -> {
                            itemInfo.text6.apply {
                                schedule.places?.let {
                                    (this as GridViewDynamic).apply {
                                        setupGridColumns(schedule.bookingInfo.seatByRow)
                                        adapter = PlaceSeatAdapter(it)
                                        isEnabled = false
                                    }
                                } ?: run {
                                    itemInfo.container.visibility = View.GONE
                                }
                            }
                            text = schedule.bookingStateText
                            backgroundTintList = ColorStateList.valueOf(
                                ContextCompat.getColor(context, R.color.background_booking_button_cancel)
                            )
                            if (schedule.bookingInfo.isStreaming) {
                                // Both sides are reduced to midnight of their day in the default
                                // time zone: today is formatted to yyyy-MM-dd and parsed back,
                                // which drops the time of day. A date that does not fit the
                                // pattern makes parse throw ParseException, and this method does
                                // not catch it.
                                val format: DateFormat =
                                    SimpleDateFormat(
                                        "yyyy-MM-dd",
                                        Locale.getDefault()
                                    )
                                // The qualifier is needed because the local val date shadows the
                                // constructor property of the same name.
                                val date = format.parse(this@ScheduleViewHolder.date).time
                                val today =
                                    format.parse(format.format(Calendar.getInstance().time)).time
                                if (date == today) {
                                    // Broadcast time for a streaming class held today
                                    itemInfo.text3.apply {
                                        this as TextView
                                        text = itemInfo.linearLayout.context.getString(
                                            R.string.txt_hour_broadcast, schedule.timeStart
                                        )
                                        visibility = View.VISIBLE
                                    }
                                }
                            }
                            setOnClickListener(BookingDetailClickListener(listener,
                                schedule,
                                position,
                                2))
                        }

                        // State 1 is the bookable case. With numbered seating, the button starts
                        // disabled with the select-place text. It is passed as btn to
                        // PlaceSelectCallback, together with the schedule, listener and position,
                        // for the seat adapter.
                        1 -> {
                            if (schedule.bookingInfo.isNumberedSeat) {
                                (itemInfo.text6 as GridViewDynamic).apply {
                                    setupGridColumns(schedule.bookingInfo.seatByRow)
                                    adapter = schedule.places?.let { places ->
                                        PlaceSeatAdapter(places,
                                            PlaceSelectCallback(btn,
                                                schedule,
                                                listener, position)
                                        )
                                    }
                                }
                                text = context.getString(R.string.txt_btn_select_reserve_place)
                                isEnabled = false
                                // A non-reservable class hides both the seat grid container and
                                // the button.
                                if (!schedule.bookingInfo.isReservable) {
                                    itemInfo.container.visibility = View.GONE
                                    visibility = View.GONE
                                }
                            } else {
                                // Without numbered seating there is no grid. The button is enabled
                                // only when reservable and is hidden otherwise, but
                                // BookClickListener is attached either way.
                                itemInfo.container.visibility = View.GONE
                                text = schedule.bookingStateText
                                backgroundTintList = ColorStateList.valueOf(
                                    ContextCompat.getColor(context, R.color.corporate_color)
                                )
                                isEnabled = schedule.bookingInfo.isReservable
                                if (!schedule.bookingInfo.isReservable) {
                                    visibility = View.GONE
                                }
                                setOnClickListener(BookClickListener(listener,
                                    schedule,
                                    position))
                            }
                        }

                        // State 12 hides the grid and shows a corporate-tinted button that opens
                        // details with code 1. Its enabled state is left as the layout sets it.
                        12 -> {
                            itemInfo.container.visibility = View.GONE
                            text = schedule.bookingStateText
                            backgroundTintList =
                                ColorStateList.valueOf(ContextCompat.getColor(context, R.color.corporate_color))
                            setOnClickListener(
                                DetailClickListener(listener,
                                schedule,
                                1)
                            )
                        }

                        // State 13 repeats state 3's check for a streaming class held today, but
                        // shows a grey, disabled button with no listener.
                        13 -> {
                            itemInfo.container.visibility = View.GONE
                            if (schedule.bookingInfo.isStreaming) {
                                val format: DateFormat =
                                    SimpleDateFormat(
                                        "yyyy-MM-dd",
                                        Locale.getDefault()
                                    )
                                val date = format.parse(this@ScheduleViewHolder.date).time
                                val today =
                                    format.parse(format.format(Calendar.getInstance().time)).time
                                if (date == today) {
                                    // Broadcast time for a streaming class held today
                                    itemInfo.text3.apply {
                                        this as TextView
                                        text = itemInfo.linearLayout.context.getString(
                                            R.string.txt_hour_broadcast, schedule.timeStart
                                        )
                                        visibility = View.VISIBLE
                                    }
                                }
                            }
                            text = schedule.bookingStateText
                            backgroundTintList =
                                ColorStateList.valueOf(
                                    ContextCompat.getColor(context, R.color.lightGrayButton)
                                )
                            isEnabled = false
                        }
                    }
                }
            } else {
                // With state 0, only text1 may still be shown in the panel, since the grid
                // container and button are hidden.
                itemInfo.container.visibility = View.GONE
                itemInfo.text5.visibility = View.GONE
            }
            // The panel is attached only if it has content, either a description link or a state
            // button. Otherwise the inflated itemInfo is dropped.
            if (!schedule.activity.description.isNullOrEmpty() || schedule.bookingState != 0) {
                addView(inflater.inflate(R.layout.item_separator, null, false), params)
                addView(itemInfo.linearLayout)
            }
            // Favorite switch
            val binding = BookingDetailBinding.inflate(inflater)
            // The favorite row is always added after its own separator. A favorite starts checked
            // with the app.listeners ActionClickListener and code 1; otherwise it starts unchecked
            // with FavoriteClickListener. Both listeners receive the binding and this holder.
            if (schedule.favorite) {
                (binding.satisfactionText as SwitchCompat).apply {
                    isChecked = true
                    setOnClickListener(ActionClickListener(
                        listener, schedule, binding, this@ScheduleViewHolder, 1
                    ))
                }
                addView(inflater.inflate(R.layout.item_separator, null, false), params)
                addView(binding.asConstraintLayout())
            } else {
                (binding.satisfactionText as SwitchCompat).apply {
                    isChecked = false
                    setOnClickListener(FavoriteClickListener(listener, schedule, binding, this@ScheduleViewHolder))
                }
                addView(inflater.inflate(R.layout.item_separator, null, false), params)
                addView(binding.asConstraintLayout())
            }
        }
    }

    companion object {
        const val ITEM_TYPE = 0
    }
}
