/*
 * Inflates the diet layout and looks up each view by id as the properties initialize, in
 * declaration order, during construction. ResumeDiet groups the macro and kcal views found from
 * the same root. calendarWeekSelector gives the week selector a second, View-typed name. The
 * constructor is private, so inflate is the only way to build one from outside.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.tabs.TabLayout
import com.proyecto.sportcentinela.R
import com.zalnerix.calendaritem.CalendarWeekSelector
import com.zalnerix.common.ui.ToolbarComponent

/** View binding of fragment_diet: the week, the macros and kcal, the two menus' tabs and the meals. */
class DietBinding private constructor(private val rootView: View) : ViewBinding {
    /**
     * requireViewById throws IllegalArgumentException when an id is absent, so a layout lacking
     * any of these views fails at construction, not later with a null.
     */
    val toolbarComponent: ToolbarComponent = ViewCompat.requireViewById(rootView, R.id.toolbar_diet)
    val componentCalendarSelectorDiet: CalendarWeekSelector = ViewCompat.requireViewById(rootView, R.id.component_calendar_selector_diet)
    /**
     * Built during construction from the same root, so its views are searched across the whole
     * inflated tree.
     */
    val componentResumeDiet = ResumeDiet(rootView)
    val btnDietObservations: TextView = ViewCompat.requireViewById(rootView, R.id.btn_diet_observations)
    val tabLayoutMainDiet: TabLayout = ViewCompat.requireViewById(rootView, R.id.tab_layout_main_diet)
    val tvDietMenuKcal: TextView = ViewCompat.requireViewById(rootView, R.id.tv_diet_menu_kcal)
    val rvDietList: RecyclerView = ViewCompat.requireViewById(rootView, R.id.rv_diet_list)
    val frameLoading: FrameLayout = ViewCompat.requireViewById(rootView, R.id.frame_loading_diet)

    /** The week selector under the name the reload branch (EventDispatcher 12) reads. */
    val calendarWeekSelector: View get() = componentCalendarSelectorDiet

    override fun getRoot(): View = rootView

    /** The macros and the kcal eaten of the day's objective. */
    class ResumeDiet(root: View) {
        val tvDietInfoProteinPercent: TextView = ViewCompat.requireViewById(root, R.id.tv_diet_info_protein_percent)
        val tvDietInfoCarbohydratesPercent: TextView = ViewCompat.requireViewById(root, R.id.tv_diet_info_carbohydrates_percent)
        val tvDietInfoGreasePercent: TextView = ViewCompat.requireViewById(root, R.id.tv_diet_info_grease_percent)
        val tvDietInfoKcalConsumed: TextView = ViewCompat.requireViewById(root, R.id.tv_diet_info_kcal_consumed)
        val tvDietInfoKcalTotal: TextView = ViewCompat.requireViewById(root, R.id.tv_diet_info_kcal_total)
        val pbInfoDietKcalProgress: ProgressBar = ViewCompat.requireViewById(root, R.id.pb_info_diet_kcal_progress)
    }

    companion object {
        /**
         * Inflated with no parent, so the root is not attached and its XML layout params are not
         * applied until a caller adds it to a container.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = DietBinding(inflater.inflate(R.layout.fragment_diet, null, false))
    }
}
