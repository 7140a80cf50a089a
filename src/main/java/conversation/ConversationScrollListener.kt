/*
 * Scroll listener that hides the soft keyboard once the user starts dragging the message list.
 */
package conversation

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.RecyclerView
import com.zalnerix.chat.ui.fragments.ConversationFragment

/** Dragging the messages puts the keyboard away. */
class ConversationScrollListener(private val fragment: ConversationFragment) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Only a drag by the user counts, not a fling settling. When the fragment is detached its
        // context is null and nothing happens.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            (fragment.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)
                ?.hideSoftInputFromWindow(recyclerView.windowToken, 0)
        }
    }
}
