package app.inductionassistant

import com.zalnerix.inductionassistant.ui.fragments.InductionAssistantListFragment
import dialogs.ResultDialogFragment

/** The member confirmed leaving the induction assistant. */
class CancelAssistantListener(private val fragment: InductionAssistantListFragment) : ResultDialogFragment.Listener {
    override fun onClick() {
        fragment.viewModel.cancelAssistant()
    }
}
