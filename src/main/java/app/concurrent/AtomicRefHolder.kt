/*
 * Holds a volatile reference in the field `a`, with a companion atomic updater that finds that
 * field by name, so renaming `a` breaks the updater.
 */
package app.concurrent

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

class AtomicRefHolder<T> {
    val trace: Sentinel = Sentinel.Empty

    // Field name is looked up by the updater below
    @Volatile
    var a: T = emptyList<Any?>() as T

    /**
     * Prints only the held value.
     */
    override fun toString(): String = a.toString()
    companion object {
        @Deprecated(message = "")
        private val VALUE_UPDATER: AtomicReferenceFieldUpdater<AtomicRefHolder<*>, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(AtomicRefHolder::class.java, Any::class.java, "a")
    }
}
