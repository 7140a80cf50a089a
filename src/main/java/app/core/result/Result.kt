/*
 * Holds an outcome: non-null data on success, or an optional throwable and value on failure.
 */
package app.core.result

sealed class Result<T> {
    class Success<T : Any>(val data: T) : Result<T>()
    class Failure<T>(val throwable: Throwable?, val value: T?) : Result<T>()
}
