/*
 * Wraps the accept click as a suspend block that takes a CoroutineScope, so a launcher can run it.
 * The Continuation argument is taken but never kept.
 */
package terms

import terms.TermsConditionsViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Accept on the terms screen, launched in the view model's scope. */
class AcceptTermsTask(
    private val viewModel: TermsConditionsViewModel,
    private val privacy: Boolean,
    private val terms: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is ignored; the work and its error handling all happen in acceptTerms.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.acceptTerms(privacy, terms)
}
