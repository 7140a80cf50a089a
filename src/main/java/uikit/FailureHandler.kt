/*
 * A single-method interface, so a Kotlin lambda can stand for it.
 */
package uikit

/** Receives a failed task's exception (EventDispatcher's OnFailureListener). */
fun interface FailureHandler {
    fun onError(exception: Exception)
}
