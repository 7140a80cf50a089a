/*
 * Wraps a saveExercise call, with the arguments captured at construction, as a function of a scope
 * and a continuation. invoke starts the suspend block at once on the given continuation and
 * returns either its result or the suspension marker when it suspends.
 */
package exercisedetail

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * The block launched to add the chosen catalogue exercise to the workout day.
 */
class SaveExerciseCoroutine(
    private val viewModel: AddOrReplaceExerciseDetailViewModel,
    private val idWorkoutHeader: Int,
    private val id: Int,
    private val numberDay: Int,
    private val numberWeek: Int,
    completion: Continuation<*>?
) : (CoroutineScope, Continuation<*>) -> Any? {
    /**
     * The cast is unchecked: the continuation must accept Unit, which saveExercise returns.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<*>): Any? =
        suspend { viewModel.saveExercise(idWorkoutHeader, id, numberDay, numberWeek) }
            .startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}
