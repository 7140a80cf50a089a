/*
 * Captures the switch value when built and, when invoked, suspends on updateNotifications with it.
 * The saved value is therefore the one passed at construction.
 */
package vl

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import viewmodel.NotificationNoticesViewModel

/** Saves the notices switch, as the coroutine the switch launches in the view model's scope. */
class UpdateNotificationsAction(
    private val viewModel: NotificationNoticesViewModel,
    private val enabled: Boolean,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.updateNotifications(enabled)
}
