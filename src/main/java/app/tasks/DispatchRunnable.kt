/*
 * Runs one of several UI callbacks, chosen by the integer kind, after casting the untyped target
 * and arg to the types that branch expects. Kind 0 delivers a loaded font, 4 passes the observer's
 * network type to a listener, 6 fills in and reveals a video-call card, 7 clears or starts a shop
 * search, and 9 updates a filter and notifies its delegate with accent-free text. If kind and
 * argument types don't match, the cast throws ClassCastException when the Runnable runs, not when
 * it is built.
 */
package app.tasks

import android.graphics.Typeface
import android.text.Editable
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import com.proyecto.sportcentinela.R
import com.zalnerix.chat.ui.components.VideoCallComponent
import com.zalnerix.chat.ui.fragments.ConversationFragment
import com.zalnerix.common.entities.uimodel.chat.RoomActive
import com.zalnerix.shop.ui.fragments.CategoriesShopFragment
import java.text.Normalizer
import java.util.regex.Pattern
import shop.ui.handlers.searchShopProductsCoroutine
import training.holders.FilterHeaderHolder
import com.google.android.exoplayer2.util.NetworkTypeObserver
import kotlinx.coroutines.launch
import callbacks.VideoCallPrimaryAction
import callbacks.VideoCallSecondaryAction

/**
 * Only kind decides how target and arg are read; the constructor checks nothing.
 */
class DispatchRunnable(
    val target: Any,
    val arg: Any?,
    val kind: Int,
) : Runnable {
    /**
     * Each branch runs on whatever thread this Runnable is posted to; any other kind does nothing.
     */
    override fun run() {
        when (kind) {
            // Kind 0 expects a ResourcesCompat.FontCallback target and a non-null Typeface arg.
            0 -> (target as ResourcesCompat.FontCallback).onFontRetrieved(arg as Typeface)
            4 -> {
                val dispatcherEventListener = target as NetworkTypeObserver
                val listener = arg as NetworkTypeObserver.Listener
                val id: Int

                // The network type is read when run executes, so the listener gets the value
                // current at that moment, not when the Runnable was posted.
                id = dispatcherEventListener.networkType
                listener.onNetworkTypeChanged(id)
            }
            6 -> {
                val fragment = target as ConversationFragment
                val roomActive = arg as RoomActive

                (fragment.componentBinding.videoCallComponent as VideoCallComponent).setConfigComponent(
                    VideoCallComponent.Config(
                        roomActive.completeName,
                        roomActive.urlPhoto,
                        roomActive.idRoom,
                        VideoCallPrimaryAction(fragment, roomActive),
                        VideoCallSecondaryAction(fragment, roomActive)
                    )
                )
                // Before this point, the component has already been given the room's name, photo,
                // id and both actions.
                val card: View = fragment.componentBinding.cardVideocallComponent
                // Shows the call card with an animation only when it is hidden
                if (card.visibility == View.GONE) {
                    card.startAnimation(AnimationUtils.loadAnimation(card.context, R.anim.anim_top_up))
                    card.visibility = View.VISIBLE
                }
            }
            7 -> {
                val fragment = target as CategoriesShopFragment
                val query = arg as String

                val layoutManager = fragment.binding.recyclerView.layoutManager
                // Saves the list's scroll state before the search replaces its content; it stays
                // null if the RecyclerView has no layout manager.
                fragment.layoutState = layoutManager?.onSaveInstanceState()
                val view = fragment.view
                // The fragment's view is null before it is created or after it is destroyed, so
                // hiding the keyboard is skipped then.
                if (view != null) {
                    val systemService = fragment.requireContext().getSystemService("input_method")
                    (systemService as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
                }
                // These two steps run for every query, including ones of one or two characters,
                // which neither clear nor start a search.
                fragment.searching.set(true)
                fragment.binding.loadingView.visibility = View.VISIBLE
                if (query.isEmpty()) {
                    fragment.clearSearch()
                } else if (query.length >= 3) {
                    // Cancels the previous search before starting a new one
                    fragment.searchJob?.cancel(null)
                    // Launching in lifecycleScope cancels the job when the fragment is destroyed;
                    // storing it lets the next query cancel it.
                    fragment.searchJob = fragment.lifecycleScope.launch(
                        block = { fragment.searchShopProductsCoroutine(query) }
                    )
                }
            }
            9 -> {
                val holder = target as FilterHeaderHolder
                val editable = arg as Editable?

                holder.filterControl.filterText = editable.toString().trim()
                val listener = holder.delegate
                val filterType = holder.filterControl.filterType
                val subFilterId = holder.filterControl.subFilterId
                // Stays null when editable is null, and the delegate gets null.
                var normalizedText: String? = null
                if (editable != null) {
                    // Removes accents: decomposes the text and drops the combining marks
                    val decomposed = Normalizer.normalize(editable.toString(), Normalizer.Form.NFD)
                    // For example, "Café" becomes "Cafe" plus a combining accent, then "Cafe".
                    // Unlike filterText, this text is not trimmed.
                    normalizedText = Pattern.compile("\\p{Mn}+").matcher(decomposed).replaceAll("")
                }
                listener.onFilterChanged(filterType, subFilterId, normalizedText)
            }
        }
    }
}
