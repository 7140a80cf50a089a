/*
 * Shows the wallet screen: onCreateView inflates the wallet layout, and onViewCreated wires the
 * toolbar, the three buttons that navigate to the balance, points and benefits screens, and the
 * observer of the view model's wallet data, and then requests the wallet info. The NavController
 * is fetched once per view, and all the click listeners share it.
 */
package wallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.clicks2.ClickDispatcher
import app.databinding.MultiViewBinding
import app.fragments.account.CallbackDispatcher
import com.proyecto.sportcentinela.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.loyalty2.PlansCreditsViewModel

/**
 * The wallet: the credits left and the active plan (CallbackDispatcher's default branch), the QR
 * (app/clicks2 ClickDispatcher's default branch), and the balance, points and benefits screens.
 */
class WalletFragment : Fragment() {
    companion object {
        const val DEFAULT_FLAG = 0
        const val `$r8$clinit` = 0
    }

    val viewModel: PlansCreditsViewModel by viewModel()
    lateinit var binding: MultiViewBinding
    /**
     * Set in onViewCreated, and read by the listeners only when they are clicked, so it has to be
     * assigned before any of them can fire.
     */
    lateinit var navController: NavController

    private val walletObserver = CallbackDispatcher(this, 21)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MultiViewBinding.inflateWallet(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = findNavController()
        binding.toolbar.setTitle(getString(R.string.txt_wallet))
        binding.toolbar.toolbarBinding.backButton.setOnClickListener { navController.popBackStack() }
        binding.toolbar.toolbarBinding.btnClose.visibility = View.GONE
        // Unlike on the balance screen, the primary toolbar button stays visible here, and its
        // clicks go to a ClickDispatcher bound to this fragment.
        binding.toolbar.toolbarBinding.primaryButton.setOnClickListener(ClickDispatcher(this, 23))
        binding.balanceButton.setOnClickListener { navController.navigate(R.id.action_wallet_to_balance) }
        binding.pointsButton.setOnClickListener { navController.navigate(R.id.action_wallet_to_loyalty) }
        binding.benefitsButton.setOnClickListener { navController.navigate(R.id.action_wallet_to_benefits) }
        viewModel.walletData.observe(viewLifecycleOwner, walletObserver)
        viewModel.getWalletInfo()
    }
}
