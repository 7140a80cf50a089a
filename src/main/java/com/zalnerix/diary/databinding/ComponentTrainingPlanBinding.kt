/*
 * A binding for the diary's training card. inflate inflates component_training_plan once and
 * groups its views into a loading view, the routine's Content, the basic card held as
 * contentLayoutNotWorkout, and the Assign button. emptyLayout and card are second names for
 * contentLayoutNotWorkout and cardWorkout.
 */
package com.zalnerix.diary.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.proyecto.sportcentinela.R

/**
 * Binding of component_training_plan, the diary's training card; its empty state is also read as
 * emptyLayout.
 */
class ComponentTrainingPlanBinding(
    @JvmField val root: View,
    val loadingView: View,
    val contentLayout: Content,
    val contentLayoutNotWorkout: DiaryBasicCardBinding,
    val assignLayout: Assign
) : ViewBinding {
    override fun getRoot(): View = root

    /**
     * This returns the same object as contentLayoutNotWorkout, so changes made through either name
     * affect one card.
     */
    val emptyLayout: DiaryBasicCardBinding get() = contentLayoutNotWorkout

    /** The routine's card: its name, goal and sessions done. */
    class Content(
        val cardWorkout: View,
        val tvWorkoutName: TextView,
        val tvObjective: TextView,
        val tvCompletedLabel: TextView,
        val progressSessions: ProgressBar,
        val tvSessions: TextView,
        val ivDiaryItemInfoScorePercentage: ImageView
    ) {
        val card: View get() = cardWorkout
    }

    /** The button that opens the choice of a routine. */
    class Assign(val root: View, val btnAssignRoutine: View, val tvAssignRoutine: TextView)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ComponentTrainingPlanBinding {
            // All lookups start from this one view. When attachToParent is true, LayoutInflater
            // returns the parent, so the ids are then searched from the parent.
            val view: View = inflater.inflate(R.layout.component_training_plan, parent, attachToParent)
            // The basic card is bound with DiaryBasicCardBinding.bind on its container view,
            // instead of listing that card's children here.
            return ComponentTrainingPlanBinding(
                view, view.child(R.id.loading_view),
                Content(
                    view.child(R.id.content_layout), view.child(R.id.tv_workout_name),
                    view.child(R.id.tv_objective), view.child(R.id.tv_completed_label),
                    view.child(R.id.progress_sessions), view.child(R.id.tv_sessions),
                    view.child(R.id.iv_diary_item_info_score_percentage)
                ),
                DiaryBasicCardBinding.bind(view.child(R.id.content_layout_not_workout)),
                Assign(view.child(R.id.assign_layout), view.child(R.id.btn_assign_routine), view.child(R.id.tv_assign_routine))
            )
        }
    }
}
