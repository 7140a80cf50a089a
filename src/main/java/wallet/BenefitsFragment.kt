package wallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import ui.loyalty.LoyaltyComposables

/** Hosts the benefits screen (Compose): loyalty points and plans and credits, as the center offers them. */
class BenefitsFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply { setContent(LoyaltyComposables.qrButtonContent) }
}
