/*
 * Holds the views of the diary's diet card, inflated from component_diet_today. These are a
 * loading view, today's diet card with its calorie texts and dishes link, a detail text, and the
 * card for when there is no diet, which is wrapped as a DiaryBasicCardBinding. inflate looks up
 * every reference once, right after inflating, and passes them to the constructor.
 */
package app.components.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.proyecto.sportcentinela.R
import com.zalnerix.diary.databinding.DiaryBasicCardBinding
import com.zalnerix.diary.databinding.child

/** Binding of component_diet_today, the diary's diet card (the diet component's ComponentDietTodayBinding). */
class CalendarBinding(
    @JvmField val root: View,
    val loadingView: View,
    val contentLayout: Content,
    val dietDetailLayout: TextView,
    val contentLayoutNotDiet: DiaryBasicCardBinding
) : ViewBinding {
    override fun getRoot(): View = root

    /** The card of today's diet. */
    class Content(val card: View, val tvConsumedCaloriesLabel: TextView, val tvConsumedCalories: TextView, val tvShowDishes: TextView)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): CalendarBinding {
            // attachToParent goes straight to LayoutInflater. When it is true and parent is given,
            // inflate returns parent itself, so root and every lookup below start from parent
            // instead of the card's own root.
            val view: View = inflater.inflate(R.layout.component_diet_today, parent, attachToParent)
            return CalendarBinding(
                view, view.child(R.id.loading_view),
                Content(
                    view.child(R.id.content_layout), view.child(R.id.tv_consumed_calories_label),
                    view.child(R.id.tv_consumed_calories), view.child(R.id.tv_show_dishes)
                ),
                view.child(R.id.diet_detail_layout),
                DiaryBasicCardBinding.bind(view.child(R.id.content_layout_not_diet))
            )
        }
    }
}
