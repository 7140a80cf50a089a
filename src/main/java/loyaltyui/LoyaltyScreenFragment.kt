/*
 * Inflates its view binding and sets up the shared toolbar so that only the back button shows. It
 * then wires three LiveData of ExternalAppsViewModel to the views and asks for the points. The
 * center name comes from SelectedCenterPreferences, injected by Koin, and redeeming goes through a
 * ClickDispatcher bound to this fragment.
 */
package loyaltyui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.clicks2.ClickDispatcher
import app.wallet2.ExternalAppLauncher
import com.proyecto.sportcentinela.R
import com.proyecto.sportcentinela.databinding.FragmentLoyaltyScreenBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import preferences.SelectedCenterPreferences
import ui.loyalty2.ExternalAppsViewModel

/** Loyalty points: the member's points, and redeeming them in the partner app (ClickDispatcher 22). */
class LoyaltyScreenFragment : Fragment() {
    companion object {
        const val `$r8$clinit` = 0
        const val STABLE = 0
    }

    /**
     * Koin's viewModel delegate resolves it on first access and scopes it to this fragment, so it
     * outlives configuration changes.
     */
    val viewModel: ExternalAppsViewModel by viewModel()
    private val selectedCenterPreferences: SelectedCenterPreferences by inject()
    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentLoyaltyScreenBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Not attached to container, because the fragment manager adds the returned root itself.
        binding = FragmentLoyaltyScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbarComponent.setTitle(getString(R.string.txt_points))
        // Back pops this destination off the navigation stack.
        binding.toolbarComponent.toolbarBinding.backButton.setOnClickListener { findNavController().popBackStack() }
        binding.toolbarComponent.toolbarBinding.primaryButton.visibility = View.GONE
        binding.toolbarComponent.toolbarBinding.btnClose.visibility = View.GONE
        // The stored center name fills the format argument of the string resource.
        binding.tvLoyaltyCenter.text = getString(R.string.txt_loyalty_center_name, selectedCenterPreferences.getCenterName())
        binding.btnLoyaltyRedeem.setOnClickListener(ClickDispatcher(this, 22))
        // No points (null) when they could not be loaded.
        viewModel.pointsLive.observe(viewLifecycleOwner) { points: Int? -> binding.tvLoyaltyPoints.text = points?.toString() ?: "--" }
        // The partner app opens, or its store page when it is not installed.
        viewModel.externalApps.observe(viewLifecycleOwner) { ExternalAppLauncher(requireContext())(it) }
        // An empty message falls back to the generic error text, so the toast is never blank.
        viewModel.errorMessage.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), it.ifEmpty { getString(R.string.txt_generic_error_message) }, Toast.LENGTH_LONG).show()
        }
        // Runs every time the view is created, including on return from the back stack, so the
        // points are requested again each time.
        viewModel.loadPoints()
    }
}
