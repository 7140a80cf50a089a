/*
 * Hosts a single Compose destination, benefits, which is also the start destination. Its QR click
 * navigates the surrounding View-based graph. Its plans click fills a string resource with the
 * member and center and opens the resulting URL.
 */
package ui.navigation

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalView
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.findNavController
import com.proyecto.sportcentinela.R
import ui.loyalty.LoyaltyScreen
import utils.IntentUtils

/**
 * The benefits screen: its QR button opens the QR screens (nav_to_qr of the graph that hosts it),
 * and plans and credits open the center's web store for the member and center.
 */
@Composable
fun AppNavHost(navController: NavHostController, context: Context) {
    // Read during composition, so the click uses the View hosting this composition.
    // findNavController throws if that View has no NavController above it.
    val hostView = LocalView.current
    // navController drives only this Compose graph; the QR navigation never goes through it.
    NavHost(navController, startDestination = "benefits") {
        composable("benefits") {
            LoyaltyScreen(
                onClickQr = { hostView.findNavController().navigate(R.id.nav_to_qr) },
                onClickPlansCredits = { member, center ->
                    IntentUtils.openUrl(context, context.getString(R.string.url_plans_credits, member, center))
                },
            )
        }
    }
}
