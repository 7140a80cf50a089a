/*
 * Suspend block that runs the center selector's confirmCenter when launched in a coroutine. The
 * scope passed in is ignored.
 */
package loginmodels

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import viewmodel.SelectorCenterViewModel

/** Confirm in the center selector, launched in the view model's scope. */
class ConfirmCenterBlock(
    private val viewModel: SelectorCenterViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.confirmCenter()
}
