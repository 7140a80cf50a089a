/*
 * An inset drawable with equal side padding whose reported width is its height plus both paddings.
 */
package training

import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable

class PaddedInsetDrawable(private val padding: Int, drawable: Drawable?) :
    InsetDrawable(drawable, padding, 0, padding, 0) {
    override fun getIntrinsicWidth(): Int {
        return intrinsicHeight + padding + padding
    }
}
