/*
 * Binds one entry of a day's workouts calendar, itemview_content_workouts_calendar. It holds the
 * log's layout with its type and title, plus the text shown when the day is empty. All four are
 * required views, found when the binding is constructed.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import com.proyecto.sportcentinela.R

/** View binding of itemview_content_workouts_calendar: one log of the day, or the empty message. */
class ItemviewContentWorkoutsCalendarBinding private constructor(private val rootView: View) : ViewBinding {
    val lyContentsWorkoutCalendar: View = ViewCompat.requireViewById(rootView, R.id.ly_contents_workout_calendar)
    val tvWorkoutsType: TextView = ViewCompat.requireViewById(rootView, R.id.tv_workouts_type)
    val tvTitle: TextView = ViewCompat.requireViewById(rootView, R.id.tv_workout_calendar_title)
    val tvContentWorkoutCalendarEmpty: TextView = ViewCompat.requireViewById(rootView, R.id.tv_content_workout_calendar_empty)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ItemviewContentWorkoutsCalendarBinding(inflater.inflate(R.layout.itemview_content_workouts_calendar, parent, false).also { if (attachToParent) parent?.addView(it) })
    }
}
