/*
 * Suspend block that, launched in a coroutine, runs the view model's cancelInduction in that
 * coroutine. The scope passed in is ignored.
 */
package induction

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Leaving the induction, as the coroutine the form launches in its view model's scope. */
class CancelInductionBlock(private val viewModel: InductionViewModel, completion: Continuation<Unit>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.cancelInduction()
}
