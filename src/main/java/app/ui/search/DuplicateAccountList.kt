/*
 * Fills a LazyColumn with the account selector. The header always comes first, then either a
 * progress item while loading, a no-results item for an empty list, or one row per account
 * followed by a trailing spacer.
 */
package app.ui.search

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState

import com.zalnerix.common.entities.api.login.DuplicateAccount

class DuplicateAccountList(
    val isLoading: Boolean,
    val accounts: List<DuplicateAccount>,
    val selectedState: MutableState<Pair<Int, String>>
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item {
            AccountListHeader(
                accounts = accounts
            )
        }

        if (isLoading) {
            scope.item(content = SearchItems.progressItem)
        } else {

            if (accounts.isEmpty()) {
                scope.item(content = SearchItems.noResultsItem)
            } else {
                // Each row is composed from its index into accounts. The contentType mapper
                // returns null for every account through NullResultFunction, so all rows share one
                // content type.
                scope.items(
                    count = accounts.size,
                    contentType = IndexedAccountMapper(
                        mapper = NullResultFunction,
                        items = accounts
                    )
                ) { index ->
                    AccountItemContent(
                        accounts = accounts,
                        selectedState = selectedState,
                        index = index
                    )
                }
                scope.item(content = SearchItems.spacerItem)
            }
        }
    }
}
