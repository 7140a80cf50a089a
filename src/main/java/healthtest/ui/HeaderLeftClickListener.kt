/*
 * Click listeners for a test header's two buttons, each passing the tap to the header's own
 * listener: the left one to onCloseClicked, the right one to onHeaderClicked.
 */
package healthtest.ui

import android.view.View
import testheader.TestHeaderViewHolder

/** A test header's left button: closes the test. */
class HeaderLeftClickListener(private val header: TestHeaderViewHolder<*>, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // The listener is read from the header at each click, not when this object is built.
        header.listener.onCloseClicked()
    }
}

/** The same left button, under the name the flexibility test uses. */
typealias QuestionLeftClickListener = HeaderLeftClickListener

/** A test header's right button: the test's own action. */
class QuestionRightClickListener(private val header: TestHeaderViewHolder<*>, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        header.listener.onHeaderClicked()
    }
}
