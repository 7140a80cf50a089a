/*
 * Holds the views of dialog_poll, which carries two kinds of poll. One is the star layout with its
 * close, title, question, star, send and skip views; the other is a RecyclerView for a custom
 * poll. All references are looked up once in inflate.
 */
package app.components.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.proyecto.sportcentinela.R
import com.zalnerix.diary.databinding.child

/** Binding of dialog_poll: a star poll (close, title, question, five stars, send, skip) or a custom poll's list. */
class PollBinding(
    @JvmField val root: View,
    val starPoll: View,
    val closeButton: View,
    val tvTitle: TextView,
    val tvQuestion: TextView,
    val stars: List<ImageView>,
    @JvmField val sendButton: View,
    val skipButton: View,
    val rvCustomPoll: RecyclerView
) : ViewBinding {
    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): PollBinding {
            // If attachToParent is true and parent is given, view is the parent rather than the
            // dialog's own root.
            val view: View = inflater.inflate(R.layout.dialog_poll, parent, attachToParent)
            return PollBinding(
                view, view.child(R.id.layout_star_poll), view.child(R.id.iv_poll_close), view.child(R.id.tv_poll_title),
                view.child(R.id.tv_poll_question),
                listOf(R.id.iv_star_1, R.id.iv_star_2, R.id.iv_star_3, R.id.iv_star_4, R.id.iv_star_5).map { view.child(it) },
                view.child(R.id.btn_poll_send), view.child(R.id.btn_poll_skip), view.child(R.id.rv_custom_poll)
            )
        }
    }
}
