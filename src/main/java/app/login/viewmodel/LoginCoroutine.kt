package app.login.viewmodel

import app.login.viewmodel.LoginViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The login button's request, launched in the view model's scope. */
class LoginCoroutine(
    private val viewModel: LoginViewModel,
    private val user: String,
    private val password: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.login(user, password)
}
