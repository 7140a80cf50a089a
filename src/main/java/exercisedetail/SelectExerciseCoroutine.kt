/*
 * Wraps a selectExercise call, with the exercise and replacement id captured at construction, as a
 * function of a scope and a continuation. invoke starts the suspend block at once on the given
 * continuation and returns its result or the suspension marker.
 */
package exercisedetail

import com.zalnerix.common.entities.api.training.Exercise
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * The block launched to replace the workout's exercise with the chosen catalogue exercise.
 */
class SelectExerciseCoroutine(
    private val viewModel: AddOrReplaceExerciseDetailViewModel,
    private val exercise: Exercise,
    private val replacementId: Int,
    completion: Continuation<*>?
) : (CoroutineScope, Continuation<*>) -> Any? {
    /**
     * The cast is unchecked: the continuation must accept Unit, which selectExercise returns.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<*>): Any? =
        suspend { viewModel.selectExercise(exercise, replacementId) }
            .startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}
