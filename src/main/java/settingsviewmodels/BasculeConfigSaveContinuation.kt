/*
 * Wraps the profile save as a suspend function of a CoroutineScope, so that it can be handed to
 * launch. Its invoke ignores both the scope and the completion and just calls the view model's
 * save, which does not suspend.
 */
package settingsviewmodels

import com.zalnerix.common.entities.uimodel.settings.BasculeConfig
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Saves the scale's profile, as a coroutine in the view model's scope. */
class BasculeConfigSaveContinuation(
    private val viewModel: BasculeConfigViewModel,
    private val config: BasculeConfig,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.save(config)
}
