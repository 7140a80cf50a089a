/*
 * Binds one calendar item made of a month/week selector, a day-of-week header, a month grid and a
 * "day month | year" label, all driven by the calendar passed in. The selector listener set in
 * init changes that calendar in place, either to a picked date or by one month. It then reports
 * the new timeInMillis through listener.onDaySelected. bindWeekHeader reads the same calendar to
 * position the selector, build the CalendarGridAdapter and write the label.
 */
package app.ui.calendar

import android.view.LayoutInflater
import android.view.View
import android.widget.DatePicker
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import calendarbinding.CalendarItemBinding
import com.proyecto.sportcentinela.R
import com.zalnerix.calendaritem.CalendarWeekSelector as WeekSelector
import com.zalnerix.common.component.GridViewDynamic
import com.zalnerix.common.entities.api.TimeZoneData
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class CalendarWeekHolder(
    val binding: CalendarItemBinding,
    private val calendar: Calendar,
    private val imperial: Boolean,
    private val datesWithInformation: ArrayList<String>,
    private val listener: CalendarActionListener,
    private val timeZoneData: TimeZoneData
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Symbols for the default locale; used here only for month names.
     */
    private val dayEvents = DateFormatSymbols.getInstance()

    init {
        (binding.weekSelector as WeekSelector).setWeekSelectorListener(object : WeekSelector.Listener {
            override fun onDateSet(
                view: DatePicker,
                year: Int,
                month: Int,
                day: Int
            ) {
                (binding.weekSelector as WeekSelector).clearSelection()
                // DatePicker months are zero-based like Calendar.MONTH, so they are set directly,
                // and the time-of-day fields keep their earlier values.
                calendar.apply {
                    set(Calendar.YEAR, year)
                    set(Calendar.MONTH, month)
                    set(Calendar.DAY_OF_MONTH, day)
                }
                listener.onDaySelected(calendar.timeInMillis)
            }

            override fun onPreviousMonth() {
                (binding.weekSelector as WeekSelector).clearSelection()
                // Calendar.add carries into the year and clamps the day, so January goes to
                // December of the previous year and a 31st becomes the last day of a shorter
                // month.
                calendar.add(Calendar.MONTH, -1)
                listener.onDaySelected(calendar.timeInMillis)
            }

            override fun onNextMonth() {
                (binding.weekSelector as WeekSelector).clearSelection()
                calendar.add(Calendar.MONTH, 1)
                listener.onDaySelected(calendar.timeInMillis)
            }
        })
    }

    /**
     * The imperial flag picks the day-of-week layout and is also passed as startsOnSunday, so the
     * header letters and the grid start on the same weekday.
     */
    fun bindWeekHeader() {

        (binding.weekSelector as WeekSelector).overlay?.apply {
            this.visibility = View.INVISIBLE
        }

        val viewRoot =
            LayoutInflater.from(binding.root.context)
                .inflate(if (imperial) R.layout.item_unit_day_of_week_imperial else R.layout.item_unit_day_of_week, null, false)

        // Every day-of-week letter has to be present in the inflated layout
        for (letterId in intArrayOf(
            R.id.tv_letter_1,
            R.id.tv_letter_2,
            R.id.tv_letter_3,
            R.id.tv_letter_4,
            R.id.tv_letter_5,
            R.id.tv_letter_6,
            R.id.tv_letter_7
        )) {
            // Each of the seven letter views is checked before the layout is attached; a missing
            // one throws, and the message carries its resource name.
            if (ViewBindings.findChildViewById<TextView>(viewRoot, letterId) == null) {
                throw NullPointerException("Missing required view with ID: " + viewRoot.resources.getResourceName(letterId))
            }
        }
        (binding.container as FrameLayout).addView(viewRoot as LinearLayout)

        (binding.weekSelector as WeekSelector).selectedCalendar.timeInMillis = calendar.timeInMillis
        (binding.weekSelector as WeekSelector).updateDays()

        val currentDate = calendar.time

        // Configure the SimpleDateFormat with the desired format and timezone
        val tz = TimeZone.getDefault()
        // Locale.US keeps the digits in yyyy-MM-dd ASCII whatever the device locale, so the string
        // compares consistently with datesWithInformation entries.
        val formatDate = SimpleDateFormat("yyyy-MM-dd", Locale.US).apply {
            timeZone = tz
        }

        // Format the date using the SimpleDateFormat instance
        val formattedDate = formatDate.format(currentDate)

        // Create the CalendarGridAdapter with the appropriate parameters
        val calendarGridAdapter = CalendarGridAdapter(
            timeInMillis = calendar.timeInMillis,
            selectedDate = formattedDate,
            startsOnSunday = imperial,
            datesWithInformation = datesWithInformation,
            listener,
            timeZoneData = timeZoneData
        )

        (binding.gridView as GridViewDynamic).adapter = calendarGridAdapter

        val dayMonth = calendar[Calendar.DAY_OF_MONTH]
        // The months array is indexed 0 to 11 like Calendar.MONTH, and capitalize upper-cases the
        // first letter for locales whose month names are lower-case.
        val monthString: String = dayEvents.months[calendar[Calendar.MONTH]].capitalize(Locale.getDefault())
        val year = calendar[Calendar.YEAR]

        (binding.monthYearText as TextView).text = String.format(
            "%s %s | %d",
            if (dayMonth < 10) {
                "0$dayMonth"
            } else {
                // Days below 10 are zero-padded, so day 5 shows as "05".
                dayMonth.toString()
            },
            monthString,
            year
        )
    }
}
