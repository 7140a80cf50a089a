/*
 * Row click handler that stores the account's center id and token as the shared selection, which
 * deselects any other row.
 */
package app.ui.search

import androidx.compose.runtime.MutableState

import com.zalnerix.common.entities.api.login.DuplicateAccount

class SelectAccountClick(
    val account: DuplicateAccount,
    val selectedState: MutableState<Pair<Int, String>>
) : () -> Unit {

    override fun invoke() {
        selectedState.value = Pair(
            account.centerId,
            account.token
        )
    }
}
