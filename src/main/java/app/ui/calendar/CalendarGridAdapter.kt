package app.ui.calendar

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.zalnerix.common.entities.api.TimeZoneData
import dayview.DayEventState
import dayview.DayView
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class CalendarGridAdapter(
    timeInMillis: Long,
    private val selectedDate: String,
    startsOnSunday: Boolean,
    datesWithInformation: ArrayList<String>,
    @JvmField val clickListener: OnDateSelectedListener,
    timeZoneData: TimeZoneData
) : BaseAdapter() {

    private val calendar: Calendar = Calendar.getInstance()
    /**
     * Remembered before the cursor is rewound, so cells outside this month can be detected.
     */
    private var currentMonth = -1
    private val eventDates: ArrayList<String> = datesWithInformation
    private var gridStartMillis = 0L

    /**
     * Moves the cursor back to the first grid cell: the Sunday or Monday on or before the 1st of
     * the month. For a month starting on Wednesday with Monday start, it steps back two days.
     */
    init {
        this.calendar.timeInMillis = timeInMillis
        this.currentMonth = this.calendar.get(Calendar.MONTH)
        this.calendar[Calendar.DAY_OF_MONTH] = 1
        while (if (startsOnSunday) this.calendar.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY else this.calendar.get(
                Calendar.DAY_OF_WEEK
            ) != Calendar.MONDAY
        ) {
            this.calendar.add(Calendar.DAY_OF_MONTH, -1)
        }
        this.gridStartMillis = this.calendar.timeInMillis
    }

    override fun getCount(): Int {
        // Six weeks of seven days always covers any month, whatever weekday it starts on.
        return 42
    }

    override fun getItem(position: Int): Any {
        return position
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The shared calendar is rewound to the first grid cell and advanced by the position on
        // each call, so cells may be requested in any order and any number of times.
        this.calendar.timeInMillis = gridStartMillis
        if (position != INITIAL_OFFSET) {
            this.calendar.add(Calendar.DAY_OF_MONTH, position - INITIAL_OFFSET)
        }
        val context: Context = parent.context
        val dayView = DayView(context)

        // Get the date
        val date: Date = calendar.time
        val dateFormat: DateFormat = SimpleDateFormat(
            "yyyy-MM-dd",
            Locale.US,
        )
        // Formats in the device zone so the string matches the day the cursor shows.
        dateFormat.timeZone = TimeZone.getDefault()
        val currentDateStringFormat: String = dateFormat.format(date)

        // Set the state of the day: selected day, training day or free day
        if (selectedDate.contains(currentDateStringFormat)
        ) {
            dayView.setEventState(DayEventState.SELECTED_DAY)
        } else {
            if (eventDates.any {
                    it.contains(
                        currentDateStringFormat
                    )
                }
            ) {
                dayView.setEventState(DayEventState.TRAINING_DAY)
            } else {
                dayView.setEventState(DayEventState.FREE_DAY)
            }
        }

        // Set the day number and the timeInMillis on the dayView
        val day: String = calendar.get(Calendar.DAY_OF_MONTH).toString()
        val timeInMillis: Long = calendar.timeInMillis
        dayView.dayLabel.text = day
        dayView.timeInMillis = timeInMillis

        // Hide and disable days that are not part of the current month
        if (calendar.get(Calendar.MONTH) != currentMonth) {
            dayView.visibility = View.INVISIBLE
            dayView.isEnabled = false
        }

        // set click listener
        dayView.setOnClickListener {
            clickListener.onDateSelected(currentDateStringFormat)
        }
        return dayView
    }

    companion object {
        const val INITIAL_OFFSET = 0
    }
}
