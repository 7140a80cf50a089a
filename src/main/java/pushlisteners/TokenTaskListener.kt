/*
 * Adapts a Firebase string task to EventDispatcher: each completion builds a new dispatcher for
 * the manager and kind and forwards the task.
 */
package pushlisteners

import app.dispatch.EventDispatcher
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import push.PushInstallationManager

/** Hands Firebase's token task to the dispatcher branch [kind] for [manager]. */
class TokenTaskListener(private val manager: PushInstallationManager, private val kind: Int) : OnCompleteListener<String> {
    /**
     * Generics are erased at runtime, so this cast cannot fail.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onComplete(task: Task<String>) = EventDispatcher(manager, kind).onComplete(task as Task<Any?>)
}
