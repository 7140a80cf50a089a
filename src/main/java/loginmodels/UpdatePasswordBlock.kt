/*
 * Suspend block that, launched in a coroutine, passes the password fixed at construction to the
 * view model's updatePassword.
 */
package loginmodels

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import loginviewmodel.CreateNewPasswordViewModel

/** The new password's request, launched in the view model's scope. */
class UpdatePasswordBlock(
    private val viewModel: CreateNewPasswordViewModel,
    private val password: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.updatePassword(password)
}
