/*
 * Wraps the data download request as a suspend function of a CoroutineScope for launch. It ignores
 * the scope and the completion, and its invoke calls send on the view model.
 */
package settingsviewmodels

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import viewmodels.DataDownloadSettingsViewModel

/** The data download request, as a coroutine in the view model's scope. */
class DataDownloadSettingsContinuation(private val viewModel: DataDownloadSettingsViewModel, completion: Continuation<Unit>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.send()
}
