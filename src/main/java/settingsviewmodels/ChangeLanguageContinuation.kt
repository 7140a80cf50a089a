/*
 * Wraps the language change as a suspend function of a CoroutineScope that launch can run. The
 * scope and the completion are ignored, and invoke calls changeLanguage on the view model.
 */
package settingsviewmodels

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import viewmodels.ChangeLanguageViewModel

/** Saves the marked language, as a coroutine in the view model's scope. */
class ChangeLanguageContinuation(private val viewModel: ChangeLanguageViewModel, completion: Continuation<Unit>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.changeLanguage()
}
