/*
 * Cancellation handler that unregisters the pre-draw listener, so a cancelled size request leaves
 * no listener on the view tree.
 */
package app.viewsize

import android.view.View
import android.view.ViewTreeObserver

class RemovePreDrawListener(
    val viewSource: ViewSizeSource<View>,
    val observer: ViewTreeObserver,
    val listener: PreDrawListener
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        ViewSizeSource.ViewSizeUtils.removePreDrawListener(viewSource, observer, listener)
    }
}
