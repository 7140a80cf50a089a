/*
 * Wraps QuestionnaireViewModel.send as a suspend lambda so a scope can launch it. The scope and
 * completion are ignored, and the outcome appears in the view model's sent.
 */
package questionnairestate

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The sending of a questionnaire's answers, as the coroutine its screen launches in the view model's scope. */
class SendQuestionnaireTask(
    private val viewModel: QuestionnaireViewModel,
    private val idQuestionnaire: Int,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.send(idQuestionnaire)
}
