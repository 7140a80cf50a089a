/*
 * Dialog listener that sends a back press to the categories fragment's activity, if it is
 * attached.
 */
package shop.ui.handlers

import com.zalnerix.shop.ui.fragments.CategoriesShopFragment
import dialogs.ResultDialogFragment

class CategoriesBackListener(
    private val fragment: CategoriesShopFragment
): ResultDialogFragment.Listener {
    override fun onClick() {
        fragment.activity?.onBackPressed()
    }
}
