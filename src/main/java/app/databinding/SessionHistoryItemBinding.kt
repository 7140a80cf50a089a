/*
 * Binds one day row of an exercise's history, item_session_history. It exposes only the row's date
 * text besides the root.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.proyecto.sportcentinela.R

/** Binding of item_session_history, one day of an exercise's history. */
class SessionHistoryItemBinding(private val rootView: View, val tvDate: TextView) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): SessionHistoryItemBinding {
            val view = inflater.inflate(R.layout.item_session_history, parent, false)
            if (attachToParent) parent?.addView(view)
            // The !! turns a missing tv_history_date into a NullPointerException when the row is
            // inflated, so tvDate is never null once a binding exists.
            return SessionHistoryItemBinding(view, view.findViewById<TextView>(R.id.tv_history_date)!!)
        }
    }
}
