/*
 * Wraps VerifyEmailViewModel.resendEmail as a suspend function of a CoroutineScope, the block
 * shape launch accepts; the outcome lands in the view model's resent LiveData.
 */
package app.login.viewmodel

import app.login.viewmodel.VerifyEmailViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Sends the verification mail again, launched in the view model's scope. */
class ResendEmailCoroutine(
    private val viewModel: VerifyEmailViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.resendEmail()
}
