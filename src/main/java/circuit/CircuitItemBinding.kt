/*
 * A hand-written view binding: inflate builds the layout and looks up its four child views once,
 * so callers reach them as fields. Each lookup is forced with !!, so a missing id fails at inflate
 * time with a NullPointerException rather than at first use.
 */
package circuit

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.proyecto.sportcentinela.R

/**
 * Binding of fragment_select_questionnaires: the list of questionnaires (titleTextView), its loading
 * (progressBar), back and settings.
 */
class CircuitItemBinding(
    @JvmField val root: View,
    @JvmField val titleTextView: RecyclerView,
    @JvmField val progressBar: View,
    val backButton: View,
    val settingsButton: View
) : ViewBinding {
    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): CircuitItemBinding {
            // attachToParent goes straight to LayoutInflater.inflate; when it is true with a
            // parent, Android returns the parent, so root and the lookups below then refer to the
            // parent's tree.
            val view: View = inflater.inflate(R.layout.fragment_select_questionnaires, parent, attachToParent)
            return CircuitItemBinding(
                view, view.findViewById<RecyclerView>(R.id.rv_select_questionnaires)!!,
                view.findViewById<View>(R.id.progress_select_questionnaires)!!,
                view.findViewById<View>(R.id.btn_select_questionnaires_back)!!,
                view.findViewById<View>(R.id.btn_select_questionnaires_settings)!!
            )
        }
    }
}
