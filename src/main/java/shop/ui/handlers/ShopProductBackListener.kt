/*
 * Dialog listener that sends a back press to the product fragment's activity, if it is attached.
 */
package shop.ui.handlers

import com.zalnerix.shop.ui.fragments.ShopProductFragment
import dialogs.ResultDialogFragment

class ShopProductBackListener(
    private val fragment: ShopProductFragment
): ResultDialogFragment.Listener {
    override fun onClick() {
        fragment.activity?.onBackPressed()
    }
}
