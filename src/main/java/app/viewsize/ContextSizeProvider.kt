/*
 * Reports the display's longer side as both width and height, so the square covers the screen in
 * either orientation. For example, a 1080×2400 display gives 2400×2400.
 */
package app.viewsize

import android.content.Context
import kotlin.math.max

class ContextSizeProvider(val context: Context) : SizeProvider {
    override suspend fun getSize(): Size = with(context.resources.displayMetrics) {
        val size = Dimension.Px(max(widthPixels, heightPixels))
        Size(width=size, height=size)
    }

    override fun equals(other: Any?): Boolean = this === other || (other is ContextSizeProvider && context == other.context)
    override fun hashCode(): Int = context.hashCode()
}
