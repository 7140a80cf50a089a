/*
 * Always returns Size.UNDEFINED without suspending. Any two instances compare equal because they
 * hold that same size.
 */
package app.viewsize

/**
 * Provides a constant [Size].
 */
class FixedSizeProvider : SizeProvider {

    val size = Size.UNDEFINED

    override suspend fun getSize(): Size = size

    override fun equals(other: Any?): Boolean = this === other || (other is FixedSizeProvider && size == other.size)
    override fun hashCode(): Int = size.hashCode()
}
