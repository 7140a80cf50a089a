/*
 * Sends the induction form through the fragment's view model when the final dialog's button is
 * pressed.
 */
package induction

import com.zalnerix.questionnaires.ui.fragments.InductionFormFragment
import dialogs.InfoDialogFragment2

/** "Yes" on the induction form's last dialog: the form is sent. */
class InductionFinishedListener(private val fragment: InductionFormFragment) : InfoDialogFragment2.Listener {
    override fun onButtonClick() = fragment.viewModel.sendForm()
}
