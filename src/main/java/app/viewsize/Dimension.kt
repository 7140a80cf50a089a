/*
 * One side of a size: either a positive pixel count, or Undefined when no fixed value applies.
 */
package app.viewsize

sealed class Dimension {
    class Px(val px: Int) : Dimension() {
        init {
            // Zero or negative values throw IllegalArgumentException.
            require(px > 0) { "px must be > 0." }
        }

        override fun equals(other: Any?): Boolean = this === other || (other is Px && px == other.px)
        override fun hashCode(): Int = px
        override fun toString(): String = px.toString()
    }

    object Undefined : Dimension() {
        override fun toString(): String = "Dimension.Undefined"
    }
}
