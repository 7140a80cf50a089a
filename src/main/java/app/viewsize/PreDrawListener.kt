/*
 * Before each draw, retries measureView. Once a size appears, it unregisters itself and resumes
 * the waiting coroutine with that size.
 */
package app.viewsize

import android.view.View
import android.view.ViewTreeObserver
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class PreDrawListener(
    val view: ViewSizeSource<View>,
    val observer: ViewTreeObserver,
    val continuation: CancellableContinuation<Size>
) : ViewTreeObserver.OnPreDrawListener {

    /**
     * Keeps the continuation from being resumed more than once, since a second resume throws.
     */
    var resumed: Boolean = false

    /**
     * Always returns true, so the pending draw proceeds whether or not a size was found.
     */
    override fun onPreDraw(): Boolean = true.also {
        val viewSize: Size? = ViewSizeSource.ViewSizeUtils.measureView(view = view)
        if (viewSize != null) {
            ViewSizeSource.ViewSizeUtils.removePreDrawListener(
                view = view,
                observer = observer,
                listener = this
            )

            if (resumed.not()) {
                resumed = true
                continuation.resume(viewSize)
            }
        }
    }
}
