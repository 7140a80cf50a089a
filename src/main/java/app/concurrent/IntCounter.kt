package app.concurrent

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

/**
 * The counter starts at V (8), and toString prints the current value.
 */
class IntCounter {
    val trace: Sentinel = Sentinel.Empty

    // Field name is looked up by the updater below
    @Volatile
    var a: Int = V

    override fun toString(): String = a.toString()
    companion object {
        private const val V = 8
        // Renaming field a breaks this lookup at class load, since the updater finds the field by
        // name.
        private val UPDATER = AtomicIntegerFieldUpdater.newUpdater(
            IntCounter::class.java, "a"
        )
    }

    constructor()
}
