/*
 * Implements four callback interfaces in one class, with target holding the object each callback
 * works on. Each method casts target to the type it needs, so an instance serves only the callback
 * that its target fits. The task callback logs the outcome and removes report files, and the
 * others forward their single argument.
 */
package app.callback

import android.os.Bundle
import android.util.Log
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import utils.SuccessHandler
import java.io.File

/**
 * The members of [CallbackAdapter] that re-ran library internals: Crashlytics' report queue, the
 * Firebase installation's result, and two obfuscated library callbacks. They would need those
 * libraries' private classes re-created, so this file stays out of the build (README, "Library
 * copies").
 */
internal class CallbackAdapterLibraryCopies(val target: Any, val kind: Int) :
    b8.a_2.d_2, vc.a_2, Continuation<Any?, Any?>, OnSuccessListener<Any?> {

    /**
     * The result is true only when the report was enqueued; only then are that session's report
     * files removed.
     */
    override fun then(task: Task<Any?>): Any? {
        val coordinator = target as xc.k0_2
        var enqueued = false
        // On failure nothing is deleted; only a warning with the task's exception is logged.
        if (task.isSuccessful) {
            val report = task.result as xc.b0_2
            val message = "Crashlytics report successfully enqueued to DataTransport: " + report.b()
            // Debug logging is gated on isLoggable so the message is not written unless the tag is
            // enabled.
            if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                Log.d("FirebaseCrashlytics", message, null)
            }
            val fileStore = coordinator.b
            val sessionId = report.b()
            // The filter matches the enqueued report's session id, so the three directories lose
            // only that session's files.
            val filter = cd.b_2(sessionId)
            val reportFiles = cd.e_2.a(
                cd.e_2.d(fileStore.c, filter),
                cd.e_2.d(fileStore.e, filter),
                cd.e_2.d(fileStore.d, filter)
            ) as List<File>
            // A failed delete is ignored, and the result stays true.
            for (file in reportFiles) {
                file.delete()
            }
            enqueued = true
        } else {
            Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.exception)
        }
        return enqueued
    }

    override fun b(value: Long): Long = (target as b8.q_2).g(value)

    /**
     * The bundle is forwarded as is, null included.
     */
    override fun e(bundle: Bundle?) {
        (target as tc.a_2).a.e(bundle)
    }

    /**
     * The value is cast before the handler sees it, so a result of any other type throws here.
     */
    override fun onSuccess(value: Any?) {
        (target as SuccessHandler).onResult(value as la.c_2)
    }
}
