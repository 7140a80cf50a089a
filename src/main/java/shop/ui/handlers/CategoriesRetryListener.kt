/*
 * Dialog listener that asks the categories fragment to load its shop products again when clicked.
 */
package shop.ui.handlers

import com.zalnerix.shop.ui.fragments.CategoriesShopFragment
import dialogs.ResultDialogFragment

class CategoriesRetryListener(
    private val fragment: CategoriesShopFragment
): ResultDialogFragment.Listener {
    override fun onClick() {
        fragment.loadShopProducts()
    }
}
