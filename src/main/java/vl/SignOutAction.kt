/*
 * Invoking it simply suspends on viewModel.signOut, so the sign-out runs in whichever scope
 * launched it.
 */
package vl

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import viewmodel.MainSettingsViewModel

/** The sign-out, as the coroutine the settings screen launches in the view model's scope. */
class SignOutAction(private val viewModel: MainSettingsViewModel, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.signOut()
}
