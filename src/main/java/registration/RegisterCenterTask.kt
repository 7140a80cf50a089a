/*
 * When launched, forwards the e-mail and public token to auth.RegisterViewModel.checkEmail. The
 * scope and completion are ignored, so any result comes back through that view model.
 */
package registration

import auth.RegisterViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The sign-up form's e-mail check in the chosen center, launched in the view model's scope. */
class RegisterCenterTask(
    private val viewModel: RegisterViewModel,
    private val email: String,
    private val publicToken: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.checkEmail(email, publicToken)
}
