/*
 * An observer that dispatches on kind. Only kind 4 acts, binding a CenterNotice to the notice card
 * of MainCenterFragment; any other kind ignores the value.
 */
package observers

import android.view.View
import androidx.lifecycle.Observer
import com.zalnerix.center.ui.MainCenterFragment
import com.zalnerix.common.entities.api.CenterNotice

/** One observer shared by several screens: [kind] picks the screen [owner] is and what it shows. */
class NoticeObserver(private val owner: Any, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            // The center's notice on its home; none hides the card.
            4 -> {
                val binding = (owner as MainCenterFragment).binding
                // A nullable cast: null passes through, while a value of another type throws
                // ClassCastException.
                val notice = value as CenterNotice?
                binding.cardNotice.visibility = if (notice != null) View.VISIBLE else View.GONE
                // The texts are set even when the card is hidden, so a null notice clears the old
                // title and text.
                binding.tvNoticeTitle.text = notice?.title
                binding.tvNoticeText.text = notice?.text
            }
        }
    }
}
