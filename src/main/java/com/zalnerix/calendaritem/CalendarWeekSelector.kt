/*
 * Draws a row of seven day cells for the week holding selectedCalendar, under a month-and-year
 * title, rebuilding the row in updateDays whenever the date moves. Arrow taps, cell taps and the
 * DatePickerDialog callback all change selectedCalendar and call updateDays. When a Listener is
 * set, arrow and picker events go to it instead and the view changes nothing itself. Cell taps and
 * picker results handled here report the new day to the OnDateSelectedListener.
 */
package com.zalnerix.calendaritem

import android.app.DatePickerDialog
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.DatePicker
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import app.click.ClickDispatcher
import app.ui.calendar.OnDateSelectedListener
import com.proyecto.sportcentinela.R
import dates.DateRangeChecker
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * A week strip under a month title. The title opens a date picker; the arrows go to the previous
 * or next month when a Listener is set, else to the previous or next week. A tapped day becomes
 * the selected day ("yyyy-MM-dd" to the OnDateSelectedListener).
 */
class CalendarWeekSelector @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs), DatePickerDialog.OnDateSetListener {

    interface Listener {
        fun onDateSet(view: DatePicker, year: Int, month: Int, day: Int)
        fun onPreviousMonth()
        fun onNextMonth()
    }

    companion object {
        const val CLASS_INIT = 0
    }

    private var weekSelectorListener: Listener? = null
    private var dateSelectedListener: OnDateSelectedListener? = null
    /**
     * letterDays is indexed by Calendar.DAY_OF_WEEK minus one, so it needs seven entries, with
     * entry 0 labelling Sunday. monthsName is indexed by Calendar.MONTH, so it needs twelve, with
     * entry 0 for January.
     */
    private var letterDays: List<String> = DateRangeChecker.getLetterDays(context)
    private var monthsName: List<String> = DateRangeChecker.getMonthNames(context)
    /**
     * This must be a Calendar day constant, 1 to 7, because updateDays steps back one day at a
     * time until the day of week equals it.
     */
    private var firstWeekDay = Calendar.MONDAY
    private val monthText: TextView
    private val daysRow: LinearLayout

    /** The day whose week shows. */
    val selectedCalendar: Calendar = Calendar.getInstance()

    /** The highlighted day; null after clearSelection until the days show again. */
    var daySelected: Calendar? = null
        private set
    val daySelectedString: String?
        get() = daySelected?.let { SimpleDateFormat("yyyy-MM-dd", Locale.US).format(it.time) }

    /** The week strip, which a month view covers. */
    val overlay: View? get() = daysRow

    /**
     * The property initializers above run before this block, so updateDays already finds the name
     * lists and selectedCalendar set.
     */
    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.component_calendar_week_selector, this, true)
        monthText = ViewCompat.requireViewById(this, R.id.tv_week_selector_month)
        daysRow = ViewCompat.requireViewById(this, R.id.ll_week_selector_days)
        monthText.setOnClickListener(ClickDispatcher(this, 0))
        ViewCompat.requireViewById<View>(this, R.id.btn_week_selector_previous).setOnClickListener {
            // onPreviousMonth returns Unit, which is non-null, so the elvis falls through to
            // moveWeek only when weekSelectorListener is null; the same holds for the next arrow.
            weekSelectorListener?.onPreviousMonth() ?: moveWeek(-1)
        }
        ViewCompat.requireViewById<View>(this, R.id.btn_week_selector_next).setOnClickListener {
            weekSelectorListener?.onNextMonth() ?: moveWeek(1)
        }
        updateDays()
    }

    fun setWeekSelectorListener(listener: Listener) {
        weekSelectorListener = listener
    }

    fun setCalendarWeekSelectorListener(listener: OnDateSelectedListener) {
        dateSelectedListener = listener
    }

    /**
     * The new lists show only at the next updateDays; nothing redraws here, and the same holds for
     * setArrayMonthsName.
     */
    fun setArrayLetterDays(letters: ArrayList<String>) {
        letterDays = letters
    }

    fun setArrayMonthsName(months: ArrayList<String>) {
        monthsName = months
    }

    /** Shows the week of date, weeks starting on firstWeekDay (a Calendar day). */
    fun initCalendar(date: Date, firstWeekDay: Int) {
        this.firstWeekDay = firstWeekDay
        selectedCalendar.time = date
        updateDays()
    }

    fun clearSelection() {
        // Nothing redraws here, and the next updateDays sets daySelected again from
        // selectedCalendar.
        daySelected = null
    }

    /** Draws the week of selectedCalendar, with that day highlighted. */
    fun updateDays() {
        // daySelected is a copy, so later changes to selectedCalendar do not move it.
        daySelected = selectedCalendar.clone() as Calendar
        monthText.text = String.format("%s %d", monthsName[selectedCalendar[Calendar.MONTH]], selectedCalendar[Calendar.YEAR])
        // For example, a Thursday with firstWeekDay MONDAY steps back three days to Monday, and
        // the cells run Monday to Sunday, crossing into the next month or year when the week does.
        val day = (selectedCalendar.clone() as Calendar).apply {
            while (get(Calendar.DAY_OF_WEEK) != firstWeekDay) add(Calendar.DAY_OF_MONTH, -1)
        }
        // Drops the previous week's cells and their click listeners before seven new ones are
        // added.
        daysRow.removeAllViews()
        repeat(7) {
            // Each cell keeps its own clone because day keeps advancing, so a tap selects that
            // cell's day and not the last one.
            val cell = day.clone() as Calendar
            // Comparing DAY_OF_YEAR and YEAR marks the selected day while ignoring its time of
            // day.
            val selected = cell[Calendar.DAY_OF_YEAR] == selectedCalendar[Calendar.DAY_OF_YEAR] && cell[Calendar.YEAR] == selectedCalendar[Calendar.YEAR]
            daysRow.addView(TextView(context).apply {
                gravity = Gravity.CENTER
                text = String.format("%s\n%d", letterDays[cell[Calendar.DAY_OF_WEEK] - 1], cell[Calendar.DAY_OF_MONTH])
                if (selected) setTextColor(ContextCompat.getColor(context, R.color.corporate_color))
                setOnClickListener { select(cell) }
            }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            day.add(Calendar.DAY_OF_MONTH, 1)
        }
    }

    private fun moveWeek(weeks: Int) {
        // WEEK_OF_YEAR arithmetic rolls over month and year bounds, so one week forward from the
        // last days of December lands in January.
        selectedCalendar.add(Calendar.WEEK_OF_YEAR, weeks)
        updateDays()
    }

    private fun select(day: Calendar) {
        selectedCalendar.time = day.time
        updateDays()
        // The string comes from the copy that updateDays has just taken, so it always matches the
        // highlighted cell.
        daySelectedString?.let { dateSelectedListener?.onDateSelected(it) }
    }

    override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        weekSelectorListener?.onDateSet(view, year, month, dayOfMonth)
            ?: select(Calendar.getInstance().apply { set(year, month, dayOfMonth) })
    }
}
