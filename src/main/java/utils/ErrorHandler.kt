/*
 * A single-method interface, so a Kotlin lambda can stand for it.
 */
package utils

/** Receives a failed task's exception (CallbackAdapter's OnFailureListener). */
fun interface ErrorHandler {
    fun onError(exception: Exception)
}
