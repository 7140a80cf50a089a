package app.viewsize

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

/**
 * Provides the size of a [view][View] taking into account the attached
 * [layout params][ViewGroup.LayoutParams]. If [includesPadding] is true, the view
 * [padding][View.getPaddingLeft] will be excluded from the calculated size.
 *
 * @property view is the view of which the size will be derived.
 * @property includesPadding is true if the [view's padding][View.getPaddingLeft]
 * should be subtracted from the calculated size.
 */
interface ViewSizeSource<out T : View> : SizeProvider {

    val view: T

    val includesPadding: Boolean

    object ViewSizeUtils {
        fun removePreDrawListener(
            view: ViewSizeSource<View>,
            observer: ViewTreeObserver,
            listener: ViewTreeObserver.OnPreDrawListener
        ) {
            // Once the given observer is no longer alive, removal goes through the view's current
            // observer.
            if (observer.isAlive) {
                observer.removeOnPreDrawListener(listener)
            } else {
                view.view.viewTreeObserver.removeOnPreDrawListener(listener)
            }
        }

        /**
         * Returns Undefined for WRAP_CONTENT, or the layout size less padding when positive, or
         * else the measured size less padding. Null means not measurable yet. E.g. MATCH_PARENT
         * (-1) with width 300 and padding 20 gives Px(280).
         */
        fun dimensionFor(specSize: Int, measuredSize: Int, padding: Int): Dimension? = when (specSize) {
            ViewGroup.LayoutParams.WRAP_CONTENT -> Dimension.Undefined
            else -> when {
                specSize - padding > 0 -> Dimension.Px(specSize - padding)
                measuredSize - padding > 0 -> Dimension.Px(measuredSize - padding)
                else -> null
            }
        }

        /**
         * Returns null if either side can't be resolved yet. Missing layout params count as
         * MATCH_PARENT, so the measured size decides.
         */
        fun <T : View> measureView(view: ViewSizeSource<T>): Size? {
            val widthDimension = dimensionFor(
                specSize = view.view.layoutParams?.width ?: ViewGroup.LayoutParams.MATCH_PARENT,
                measuredSize = view.view.width,
                padding = if (view.includesPadding) view.view.paddingLeft + view.view.paddingRight else 0
            ) ?: return null
            val heightDimension = dimensionFor(
                specSize = view.view.layoutParams?.height ?: ViewGroup.LayoutParams.MATCH_PARENT,
                measuredSize = view.view.height,
                padding = if (view.includesPadding) view.view.paddingTop + view.view.paddingBottom else 0
            ) ?: return null
            return Size(widthDimension, heightDimension)
        }
    }
}
