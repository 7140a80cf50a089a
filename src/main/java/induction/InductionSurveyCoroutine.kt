/*
 * Suspend block that, launched in a coroutine, runs the view model's createAssistant, so the work
 * happens in that coroutine.
 */
package induction

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The creation of the member's induction assistant, as the coroutine the form launches in its view model's scope. */
class InductionSurveyCoroutine(private val viewModel: InductionViewModel, completion: Continuation<Unit>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.createAssistant()
}
