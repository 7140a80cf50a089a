/*
 * Routes taps on the progress tab's cards to three destinations, ignoring every tap unless
 * main_profile is the current destination.
 */
package app.profile.progress

import android.view.View
import app.clicks.GoogleFitDialogFragment
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.uimodel.healthtest.HealthTestArguments

/**
 * The progress tab's cards. Action 0: the link card asks to link the health app, the new-weight
 * card opens the scale; action 1: the weighing history. Only from main_profile, so a second tap
 * during a transition does nothing.
 */
class ProfileCardClickListener(private val fragment: ProgressProfileFragment, private val action: Int) :
    View.OnClickListener {

    override fun onClick(view: View) {
        val navController = fragment.navController
        if (navController.currentDestination?.id != R.id.main_profile) return
        // action is checked before the view id, so under action 1 even the cardview_item_option
        // view opens the history; under action 0 that id alone picks the dialog, and any other
        // view falls to the weigh screen.
        when {
            action == 1 -> navController.navigate(
                NavToHealthTest(
                    HealthTestArguments(
                        HealthTestArguments.WEIGHING_HISTORY,
                        fragment.getString(R.string.btn_txt_weighing_history)
                    )
                )
            )
            // The dialog gets a ProfileRefreshCallback on this fragment and is shown in its child
            // fragment manager under the tag GOOGLE_FIT_DIALOG.
            view.id == R.id.cardview_item_option -> GoogleFitDialogFragment().apply {
                callback = ProfileRefreshCallback(fragment)
            }.show(fragment.childFragmentManager, "GOOGLE_FIT_DIALOG")
            else -> navController.navigate(
                NavToHealthTest(
                    HealthTestArguments(HealthTestArguments.WEIGH, fragment.getString(R.string.txt_register_new_weight))
                )
            )
        }
    }
}
