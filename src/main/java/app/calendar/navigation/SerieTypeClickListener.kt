/*
 * Serves two screens from one click listener, told apart by kind. target is cast to the type that
 * kind expects, so a mismatched pair throws ClassCastException on click; any other kind does
 * nothing.
 */
package app.calendar.navigation

import android.view.View
import com.proyecto.sportcentinela.R
import com.zalnerix.training.trainingsession.fragment.workoutdetails.WorkoutDetailsFragment
import dialogs.ResultDialogFragment
import training.ExerciseDialogHelper
import training.actions.SerieActions

/**
 * Clicks of the series editor. Kind 4: its complete and cancel buttons (the cancel one asks why);
 * kind 5: the header's history button.
 */
class SerieTypeClickListener(
    private val target: Any,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            4 -> {
                val fragment = target as WorkoutDetailsFragment
                val exercise = fragment.navArgs.exercise
                // Any button other than btn_completed is handled as cancel.
                if (v.id == R.id.btn_completed) {
                    fragment.pagerAdapter?.show()
                    // true marks the exercise as done; the cancel path passes false along with a
                    // reason.
                    fragment.viewModel.validateExercise(exercise, true)
                } else {
                    ExerciseDialogHelper.showCancelExerciseDialog(
                        fragment.requireContext(), fragment.childFragmentManager,
                        object : ResultDialogFragment.OptionListener {
                            override fun onOptionSelected(option: Int) {
                                fragment.pagerAdapter?.show()
                                // The dialog's option index starts at zero and the reason passed
                                // on starts at one, so the first option sends 1.
                                fragment.viewModel.validateExercise(exercise, false, option + 1)
                            }
                        }
                    )
                }
            }
            5 -> (target as SerieActions).navigateToExerciseEdit()
        }
    }
}
