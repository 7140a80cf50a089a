/*
 * Exposes one shared reentrant lock and a zero constant.
 */
package app.concurrent

import java.util.concurrent.locks.ReentrantLock

object LockConstants {
    const val ZERO = 0
    val lock = ReentrantLock()
}
