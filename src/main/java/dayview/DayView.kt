/*
 * A FrameLayout holding one centred TextView sized by calendar_day_size. setEventState restyles
 * that label, and the caller fills its text and timeInMillis.
 */
package dayview

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.proyecto.sportcentinela.R

/** One day of the month grid: its number, marked by its state; timeInMillis is its instant. */
class DayView(context: Context) : FrameLayout(context) {
    val dayLabel = TextView(context).apply { gravity = Gravity.CENTER }
    var timeInMillis: Long = 0L

    init {
        val size = resources.getDimensionPixelSize(R.dimen.calendar_day_size)
        addView(dayLabel, LayoutParams(size, size, Gravity.CENTER))
    }

    fun setEventState(state: DayEventState) {
        val corporate = ContextCompat.getColor(context, R.color.corporate_color)
        dayLabel.background = when (state) {
            DayEventState.SELECTED_DAY -> GradientDrawable().apply { shape = GradientDrawable.OVAL; setColor(corporate) }
            // A training day gets only a 3-pixel ring in the corporate colour, so its number stays
            // black.
            DayEventState.TRAINING_DAY -> GradientDrawable().apply { shape = GradientDrawable.OVAL; setStroke(3, corporate) }
            // Setting null here means a cell restyled from another state loses its circle.
            DayEventState.FREE_DAY -> null
        }
        dayLabel.setTextColor(if (state == DayEventState.SELECTED_DAY) Color.WHITE else Color.BLACK)
    }
}
