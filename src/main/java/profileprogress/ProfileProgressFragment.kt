package profileprogress

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import app.databinding.ButtonRowBinding
import com.proyecto.sportcentinela.R
import settings.SettingsRepository

/**
 * The progress tab's weight card as CallbackAdapter's default observer fills it: the last weighing,
 * the text under it, the weighing-history header and the two scale buttons.
 */
class ProfileProgressFragment : Fragment(R.layout.fragment_tab_progress_profile) {
    lateinit var viewModel: ProfileProgressViewModel
    lateinit var binding: Binding

    class Binding(
        val textInfoLind: TextView,
        val containerGraph: GraphHeader,
        val containerBt: ButtonRowBinding,
        val containerNoyBt: ButtonRowBinding
    )

    class GraphHeader(
        val root: View,
        val tvContainerHeaderFragmentProfileItem: TextView,
        val imgContainerHeaderFragmentProfileItem: ImageView
    )
}

class ProfileProgressViewModel(val userRepository: SettingsRepository) : ViewModel()
