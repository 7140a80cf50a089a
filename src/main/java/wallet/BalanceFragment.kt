/*
 * Shows the balance screen: onCreateView inflates the balance panel, then onViewCreated leaves
 * only the back button in the toolbar, attaches the balance observer to the view model's balance
 * and asks the view model to load the wallet info. The binding can only be used between
 * onCreateView and the destruction of the view.
 */
package wallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.databinding.PanelBinding
import app.fragments.account.CallbackDispatcher
import com.proyecto.sportcentinela.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.loyalty2.PlansCreditsViewModel

/** The balance: the credits left (CallbackDispatcher 20). */
class BalanceFragment : Fragment() {
    companion object {
        const val DEFAULT_FLAG = 0
    }

    val viewModel: PlansCreditsViewModel by viewModel()
    lateinit var binding: PanelBinding

    /**
     * Built once per fragment instance and reused each time the view is created again. It is
     * registered against viewLifecycleOwner, so it is removed when the view is destroyed, before
     * the next onViewCreated attaches it again.
     */
    private val balanceObserver = CallbackDispatcher(this, 20)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PanelBinding.inflateBalance(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setTitle(getString(R.string.txt_balance))
        binding.toolbar.toolbarBinding.backButton.setOnClickListener { findNavController().popBackStack() }
        binding.toolbar.toolbarBinding.primaryButton.visibility = View.GONE
        binding.toolbar.toolbarBinding.btnClose.visibility = View.GONE
        viewModel.balance.observe(viewLifecycleOwner, balanceObserver)
        viewModel.getWalletInfo()
    }
}
