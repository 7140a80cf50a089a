/*
 * A suspend function object: invoking it with any scope runs DietViewModel.acceptLopd, which posts
 * whether the consent was saved.
 */
package diet

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The consent button's coroutine: saves the member's consent to the diet's data processing. */
class LopdCoroutine(
    private val viewModel: DietViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.acceptLopd()
    }
}
