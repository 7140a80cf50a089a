/*
 * Wraps the buy action as a suspend function of a CoroutineScope that launch can run. The scope
 * and the completion are ignored.
 */
package shopproduct

import kotlinx.coroutines.CoroutineScope
import shopviewmodels.ShopProductViewModel
import kotlin.coroutines.Continuation

/** The buy button's coroutine: asks for the product's web checkout link. */
class ShopProductContinuation(
    private val viewModel: ShopProductViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // This suspends until the link or null is posted to the view model's progress.
        viewModel.loadBuyUrl()
    }
}
