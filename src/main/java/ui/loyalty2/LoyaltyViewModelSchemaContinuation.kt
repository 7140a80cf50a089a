/*
 * Wraps the redeem request as a suspend block that takes a CoroutineScope; neither the scope nor
 * the Continuation argument is used.
 */
package ui.loyalty2

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The redeem button's coroutine: asks for the partner app that redeems the points. */
class LoyaltyViewModelSchemaContinuation(
    private val viewModel: ExternalAppsViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * requestSchema runs on whatever dispatcher launched this block.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.requestSchema()
    }
}
