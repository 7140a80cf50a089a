/*
 * Supplies a view's size, suspending until the view can be measured.
 */
package app.viewsize

import android.view.View
import kotlinx.coroutines.suspendCancellableCoroutine

class ViewSizeProvider<T : View>(
    override val view: T,
    override val includesPadding: Boolean
) : ViewSizeSource<T> {

    /**
     * Returns immediately when measureView already succeeds. Otherwise a PreDrawListener retries
     * before each draw and resumes with the first size it finds.
     */
    override suspend fun getSize(): Size = ViewSizeSource.ViewSizeUtils.measureView(this) ?: suspendCancellableCoroutine { cont ->
        val observer = view.viewTreeObserver
        val listener = PreDrawListener(
            view = this,
            observer = observer,
            continuation = cont
        )
        observer.addOnPreDrawListener(listener)
        // On cancellation the listener is removed through the captured observer, or through the
        // view's current observer once the captured one is no longer alive.
        cont.invokeOnCancellation(
            handler = RemovePreDrawListener(
                viewSource = this,
                observer = observer,
                listener = listener
            )
        )
    }

    override fun equals(other: Any?): Boolean = this === other || other is ViewSizeProvider<*> && view == other.view && includesPadding == other.includesPadding
    override fun hashCode(): Int = 31 * view.hashCode() + includesPadding.hashCode()
}
