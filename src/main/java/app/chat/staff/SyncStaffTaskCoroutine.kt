/*
 * Runs the staff task sync as a suspending block, for callers that start coroutines with an
 * explicit continuation.
 */
package app.chat.staff

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/** The block launched to ask the scheduled call's staff task again. */
class SyncStaffTaskCoroutine(
    private val viewModel: StaffTaskViewModel,
    private val idStaffAssignTask: Int,
    completion: Continuation<*>?
) : (CoroutineScope, Continuation<*>) -> Any? {
    /**
     * The block runs on the caller's thread and returns COROUTINE_SUSPENDED if it suspends, or its
     * result otherwise.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<*>): Any? =
        suspend { viewModel.syncStaffTask(idStaffAssignTask) }
            .startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}
