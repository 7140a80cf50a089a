/*
 * Pairs a width and a height. UNDEFINED has both sides undefined.
 */
package app.viewsize

data class Size(val width: Dimension, val height: Dimension) {
    companion object {
        @JvmField
        val UNDEFINED = Size(Dimension.Undefined, Dimension.Undefined)
    }
}
