/*
 * Routes the center selector dialog's callbacks back to MainCenterFragment. One callback opens the
 * QR screen through the fragment's NavController, and the other reloads the fragment's content.
 */
package app.center.listeners

import com.proyecto.sportcentinela.R

import com.zalnerix.center.ui.MainCenterFragment

import app.center.dialogs.SelectCenterDialogFragment

class MainCenterNavigationCallbacks(
    private val fragment: MainCenterFragment
) : SelectCenterDialogFragment.DialogListener {

    override fun navigateToQr() {
        val navController = fragment.navController
        val currentDestination = navController.currentDestination

        // Navigation is skipped when the controller has no destination or has already left
        // main_center, for example after a repeated callback.
        if (currentDestination != null && R.id.main_center == currentDestination.id) {
            navController.navigate(R.id.nav_to_qr, null, null)
        }
    }

    override fun refreshCenter() {
        fragment.loadContent()
    }
}
