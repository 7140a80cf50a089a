/*
 * Holds the views of one session card. The card is the root, so inflate casts the inflated view to
 * MaterialCardView, which throws ClassCastException if item_session_training's top view is
 * anything else, and a missing child view throws through the non-null assertion. The three getters
 * return the same views as the fields, so either name reads and changes one view.
 */
package app.session.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.google.android.material.card.MaterialCardView
import com.proyecto.sportcentinela.R

/** Binding of item_session_training, one session of the routine. */
class ProductItemBinding(
    val cardSession: MaterialCardView,
    val ivSessionState: ImageView,
    val tvSessionNumber: TextView,
    val tvDuration: TextView,
    val tvDate: TextView
) : ViewBinding {
    override fun getRoot(): View = cardSession

    // The names the self-training sessions adapter reads.
    val sessionNumberText get() = tvSessionNumber
    val iconView get() = ivSessionState
    val cardView get() = cardSession

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): ProductItemBinding {
            val root = inflater.inflate(R.layout.item_session_training, parent, false)
            return ProductItemBinding(
                root as MaterialCardView,
                root.findViewById<ImageView>(R.id.iv_session_state)!!,
                root.findViewById<TextView>(R.id.tv_session_number)!!,
                root.findViewById<TextView>(R.id.tv_duration)!!,
                root.findViewById<TextView>(R.id.tv_date)!!
            )
        }
    }
}
