/*
 * Navigation arguments for the account selector, read from the bundle or, when the bundle lacks
 * them, from the accounts kept by AccountRepository.
 */
package loginflow

import android.os.Bundle
import androidx.navigation.NavArgs
import com.zalnerix.common.entities.api.login.DuplicateAccount
import data.AccountRepository
import org.koin.core.context.GlobalContext

/** The account selector's arguments: the duplicate accounts the login offered. */
class AccountSelectorArgs(val accounts: Array<DuplicateAccount>?) : NavArgs {
    companion object {
        /**
         * An empty array in the bundle is still used, and only an absent key falls back to the
         * repository. Each element is cast and throws if it is not a DuplicateAccount.
         */
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle) = AccountSelectorArgs(
            bundle.getParcelableArray("duplicateAccounts")?.map { it as DuplicateAccount }?.toTypedArray()
                // the center's header opens it without them: the accounts the login offered
                ?: GlobalContext.get().get<AccountRepository>().duplicateAccounts().toTypedArray()
        )
    }
}
