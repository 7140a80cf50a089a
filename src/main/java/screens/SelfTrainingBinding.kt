/*
 * Finds the list and the loading frame once, when built; inflate is its only entry point.
 */
package screens

import android.view.LayoutInflater
import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.proyecto.sportcentinela.R

/** View binding of fragment_self_training: the templates list over its loading frame. */
class SelfTrainingBinding private constructor(private val rootView: View) : ViewBinding {
    @JvmField val recyclerView: RecyclerView = ViewCompat.requireViewById(rootView, R.id.recycler_obsalin)
    @JvmField val loadingView: View = ViewCompat.requireViewById(rootView, R.id.frame_loading_obsalin)

    override fun getRoot(): View = rootView

    companion object {
        /**
         * Inflated with no parent, so root layout params from the XML are not applied; a missing
         * id throws at construction.
         */
        fun inflate(inflater: LayoutInflater) = SelfTrainingBinding(inflater.inflate(R.layout.fragment_self_training, null, false))
    }
}
