package app.exercise

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.google.android.material.card.MaterialCardView
import com.proyecto.sportcentinela.R

/** Binding of item_unit_training_exercise, one exercise of a workout. */
class ExerciseItemBinding(
    private val rootView: View,
    val colorExecutionView: View,
    val imagePreviewExercise: ImageView,
    val tvExercise: TextView,
    val tvExecution: TextView,
    val tvExerciseSummary: TextView,
    val statusIcon: ImageView,
    val textRow: SummaryRowBinding,
    val formDynamic: DetailsButtonBinding,
    val actionsRow: ActionsRowBinding
) : ViewBinding {
    override fun getRoot(): View = rootView

    /** The names the self-training list reads: the frame around the row, its bullet and its "…" button. */
    val container: View get() = rootView
    val bulletIcon: ImageView get() = statusIcon
    val moreOptions: ActionsRowBinding get() = actionsRow

    /** The card around the summary. */
    class SummaryRowBinding(val textView: MaterialCardView)

    /** The "show details" button: the card (view) and its text (layout). */
    class DetailsButtonBinding(val view: MaterialCardView, val layout: TextView)

    /** The "…" button: its touch area (textView) holding the icon (linearLayout). */
    class ActionsRowBinding(val root: View, val textView: View, val linearLayout: ImageView) {
        val moreIcon: ImageView get() = linearLayout
        val moreButton: View get() = textView
    }

    companion object {
        @JvmStatic
        fun bind(view: View): ExerciseItemBinding = ExerciseItemBinding(
            view,
            view.findViewById<View>(R.id.color_execution_view)!!,
            view.findViewById<ImageView>(R.id.image_preview_exercise)!!,
            view.findViewById<TextView>(R.id.tv_exercise)!!,
            view.findViewById<TextView>(R.id.tv_execution)!!,
            view.findViewById<TextView>(R.id.tv_exercise_summary)!!,
            view.findViewById<ImageView>(R.id.status_icon)!!,
            SummaryRowBinding(view.findViewById<MaterialCardView>(R.id.card_exercise_summary)!!),
            DetailsButtonBinding(view.findViewById<MaterialCardView>(R.id.card_show_details)!!, view.findViewById<TextView>(R.id.tv_show_details)!!),
            ActionsRowBinding(
                view.findViewById<View>(R.id.layout_exercise_actions)!!,
                view.findViewById<View>(R.id.layout_exercise_actions)!!,
                view.findViewById<ImageView>(R.id.iv_exercise_actions)!!
            )
        )
    }
}
