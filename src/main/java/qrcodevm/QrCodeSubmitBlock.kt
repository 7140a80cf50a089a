/*
 * Acts as a suspend lambda that forwards the read code to ReadQrViewModel.submitQr in whatever
 * scope launches it. The completion argument is accepted but never stored.
 */
package qrcodevm

import kotlinx.coroutines.CoroutineScope
import viewmodel.ReadQrViewModel
import kotlin.coroutines.Continuation

/** The coroutine CallbackDispatcher launches for a code read: submits it through [viewModel]. */
class QrCodeSubmitBlock(
    private val viewModel: ReadQrViewModel,
    private val code: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.submitQr(code)
    }
}
