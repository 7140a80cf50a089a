/*
 * Dispatches a row click by kind, casting target to the adapter or view holder that kind expects;
 * any other kind does nothing. position is read differently per kind: a direct list index for 2,
 * one past the list index for 7, and the value itself for 8.
 */
package app.selector

import android.view.View
import app.forms.QuestionnaireAdapter
import app.training.selector.ExerciseListAdapter2
import com.zalnerix.questionnaires.ui.fragments.ActionToQuestionnaire
import training.PercentageViewHolder

/**
 * Click on a row of a list, given by its adapter position. Kind 7: a single exercise of the
 * workout, opened in the series editor; kind 2: a questionnaire of the diary's list; kind 8: a
 * percentage of the percentage picker.
 */
class ExerciseItemClickListener(
    private val target: Any,
    private val position: Int,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            // diary: a questionnaire of the list, opened in the questionnaire screen.
            2 -> {
                val adapter = target as QuestionnaireAdapter
                val action = ActionToQuestionnaire(adapter.listQuestionnaires[position])
                // Navigates only when the current destination holds the action, so a tap after the
                // screen has changed does nothing instead of throwing.
                if (adapter.navController.currentDestination?.getAction(action.actionId) != null) {
                    adapter.navController.navigate(action)
                }
            }
            7 -> {
                val adapter = target as ExerciseListAdapter2
                // Row 1 maps to listWorkout entry 0.
                adapter.actions.onExerciseClick(adapter.listWorkout[position - 1])
            }
            // the percentage picker: position holds the row's percentage.
            8 -> (target as PercentageViewHolder).listener.onPercentageSelected(position)
        }
    }
}
