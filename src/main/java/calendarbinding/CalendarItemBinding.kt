/*
 * Looks up the calendar item's four views once, at construction. requireViewById throws right away
 * if the layout lacks one, so a layout change fails fast.
 */
package calendarbinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import com.proyecto.sportcentinela.R

/** View binding of itemview_calendar: the week selector, the weekday letters and the month grid. */
class CalendarItemBinding private constructor(private val rootView: View) : ViewBinding {
    val weekSelector: View = ViewCompat.requireViewById(rootView, R.id.week_selector)
    val monthYearText: View = ViewCompat.requireViewById(rootView, R.id.tv_month_year)
    val container: View = ViewCompat.requireViewById(rootView, R.id.container_days_of_week)
    val gridView: View = ViewCompat.requireViewById(rootView, R.id.grid_calendar)

    override fun getRoot(): View = rootView

    companion object {
        /**
         * Inflates without attaching, so the parent only supplies layout params, then adds the
         * view itself when asked. With attachToParent true but no parent, nothing is added.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            CalendarItemBinding(inflater.inflate(R.layout.itemview_calendar, parent, false).also { if (attachToParent) parent?.addView(it) })
    }
}
