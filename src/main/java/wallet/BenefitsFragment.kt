/*
 * Builds its whole view as a ComposeView whose content is the loyalty composable, wrapped in
 * KoinAndroidContext; the fragment keeps no binding, view model or state of its own.
 */
package wallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import org.koin.androidx.compose.KoinAndroidContext
import ui.loyalty.LoyaltyComposables

/** Hosts the benefits screen (Compose): loyalty points and plans and credits, as the center offers them. */
class BenefitsFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        // KoinAndroidContext hands the screens' view models the Koin the app started.
        ComposeView(requireContext()).apply { setContent { KoinAndroidContext(LoyaltyComposables.qrButtonContent) } }
}
