/*
 * Holds composable lambdas that host the app navigation graph, with a remembered nav controller
 * and the current Context, either bare or wrapped in AppTheme.
 */
package ui.loyalty

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.compose.rememberNavController

import ui.navigation.AppNavHost
import ui.theme.AppTheme

object LoyaltyComposables {
    val providersContent: @Composable () -> Unit = {
        AppNavHost(rememberNavController(), LocalContext.current)
    }

    val qrButtonContent: @Composable () -> Unit = {
        AppTheme(providersContent)
    }
}
