/*
 * Center selection dialog callback for the main shop screen. It navigates to the QR destination
 * only while main_shop is the current destination, and it ignores refresh requests.
 */
package shop.ui.handlers

import com.proyecto.sportcentinela.R
import com.zalnerix.shop.ui.fragments.MainShopFragment
import app.center.dialogs.SelectCenterDialogFragment

class MainShopNavCallback(
    private val fragment: MainShopFragment
): SelectCenterDialogFragment.DialogListener {
    override fun navigateToQr() {
        fragment.navController.apply {
            currentDestination?.takeIf {
                R.id.main_shop == it.id
            }?.let { navigate(R.id.nav_to_qr, null, null) }
        }
    }

    override fun refreshCenter() {}
}
