/*
 * One binding shared by three list screens: it looks up the list, the start button and the loading
 * frame once, and inflate creates it with no parent.
 */
package selftrainingbinding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.proyecto.sportcentinela.R

/**
 * View binding of fragment_self_training_list, a template's sessions, a session's exercises or an
 * exercise's series: the list, the start button and the loading frame, the last two also under
 * the names the screens' handlers read.
 */
class ObsaLinBinding private constructor(private val rootView: View) : ViewBinding {
    @JvmField val recyclerView: RecyclerView = ViewCompat.requireViewById(rootView, R.id.recycler_obsalin_content)
    @JvmField val loadingView: View = ViewCompat.requireViewById(rootView, R.id.frame_loading_obsalin_content)
    /**
     * A missing id in the layout makes construction throw.
     */
    @JvmField val btnStart: Button = ViewCompat.requireViewById(rootView, R.id.btn_start_self_training)
    /**
     * Aliases of recyclerView, all the same RecyclerView object, so a change through any of these
     * names shows on the one list.
     */
    @JvmField val recyclerContent: RecyclerView = recyclerView
    @JvmField val recyclerObsaLinContent: RecyclerView = recyclerView
    @JvmField val exerciseList: RecyclerView = recyclerView
    /**
     * Likewise, container, loadingContainer and frameLoading all refer to loadingView.
     */
    @JvmField val container: View = loadingView
    @JvmField val loadingContainer: View = loadingView
    @JvmField val frameLoading: View = loadingView

    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater) = ObsaLinBinding(inflater.inflate(R.layout.fragment_self_training_list, null, false))
    }
}
