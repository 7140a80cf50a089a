package app.viewsize

/**
 * Provides the size of a view. Size might be [constant][app.viewsize.Size.Companion.UNDEFINED] or
 * [measured][app.viewsize.ViewSizeSource].
 */
interface SizeProvider {
    /**
     * Returns the size, suspending until it is known (e.g. until a view is measured).
     *
     * @return width and height of the view. Each can be
     * [pixels][app.viewsize.Dimension.Px] or [undefined][app.viewsize.Dimension.Undefined].
     * If the width or height is an [undefined][app.viewsize.Dimension.Undefined]
     * it should be ignored.
     */
    suspend fun getSize(): Size
}
