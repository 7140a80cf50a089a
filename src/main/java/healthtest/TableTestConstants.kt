/*
 * Holds one compile-time constant, 0, readable from Java and Kotlin alike.
 */
package healthtest

/** Constant read by the test tables' open-and-close click branch (ActionClickListener 8). */
object TableTestConstants {
    const val VALUE = 0
}
