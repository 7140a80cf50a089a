/*
 * Runs the view model's e-mail verification check as a suspending block that takes a coroutine
 * scope.
 */
package account

import app.login.viewmodel.VerifyEmailViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Asks whether the e-mail is verified now, launched in the view model's scope. */
class VerifyEmailCoroutine(
    private val viewModel: VerifyEmailViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is not read.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.checkVerified()
}
