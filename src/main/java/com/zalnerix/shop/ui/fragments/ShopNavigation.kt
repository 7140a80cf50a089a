/*
 * Navigation helpers on NavController. The wallet helper passes its two flags as bundle entries
 * keyed by their parameter names.
 */
package com.zalnerix.shop.ui.fragments

import androidx.core.os.bundleOf
import androidx.navigation.NavController
import com.proyecto.sportcentinela.R

/** Opens the notification history. */
fun NavController.navToNotificationsList() {
    navigate(R.id.action_to_nav_to_notification_history)
}

/** Opens the wallet; [creditsFragment] on its credits, [fromMarketplace] when asked from the shop. */
fun NavController.navToPollsList(creditsFragment: Boolean, fromMarketplace: Boolean) {
    navigate(R.id.nav_to_wallet, bundleOf("creditsFragment" to creditsFragment, "fromMarketplace" to fromMarketplace))
}
