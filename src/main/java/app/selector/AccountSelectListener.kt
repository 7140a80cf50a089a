/*
 * Callback through which AccountSelectorAdapter reports the DuplicateAccount the user tapped.
 */
package app.selector

import com.zalnerix.common.entities.api.login.DuplicateAccount

interface AccountSelectListener {

    fun onAccountSelected(account: DuplicateAccount)
}
