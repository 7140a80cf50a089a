/*
 * A bare Fragment holding only a listener slot; @JvmField exposes it to Java as a public field,
 * with no getter or setter.
 */
package messages

import androidx.fragment.app.Fragment
import dialogs.MessageHost

/**
 * A screen that passes its messages on: a string resource goes to its host's [listener]
 * (ObserverDispatcher 5, dropped without one), a text is shown as a toast (ResultCallback's
 * default branch).
 */
class MessageFragment : Fragment() {
    companion object {
        const val STABLE = 0
        const val DEFAULT_INDEX = 0
    }

    @JvmField
    var listener: MessageHost.Listener? = null
}
