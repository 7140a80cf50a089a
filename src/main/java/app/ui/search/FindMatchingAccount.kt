/*
 * Click handler for the access button: it passes onSelect the first account whose token and center
 * id both equal the selected pair. When nothing matches, first throws NoSuchElementException.
 */
package app.ui.search

import androidx.compose.runtime.MutableState

import com.zalnerix.common.entities.api.login.DuplicateAccount

class FindMatchingAccount(
    val onSelect: (DuplicateAccount) -> Unit,
    val accounts: List<DuplicateAccount>,
    val selectedState: MutableState<Pair<Int, String>>
) : () -> Unit {
    override fun invoke() {
        onSelect(accounts.first {
            it.token == getSelection(selectedState).second
                    &&
                    it.centerId == getSelection(selectedState).first
        })
    }
}
