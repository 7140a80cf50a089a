/*
 * Gives the benefits screen the member's display name, taken from UserDisplayViewModel, and the
 * selected center's name.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import preferences.SelectedCenterPreferences
import repository.SettingsStore
import ui.loyalty2.UserDisplayViewModel
import java.util.function.Supplier

/** The benefits screen: which benefits the center and the member have, the member's name and the center's. */
class LoyaltyViewModel(
    val preferences: SettingsStore,
    private val userDisplayViewModel: UserDisplayViewModel,
    selectedCenterPreferences: SelectedCenterPreferences,
) : ViewModel() {
    /** The selected center's name. */
    val userData = Supplier { selectedCenterPreferences.getCenterName() }

    /**
     * Asked of userDisplayViewModel on each call and never cached here.
     */
    fun title() = userDisplayViewModel.getDisplayName()
}
