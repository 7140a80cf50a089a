/*
 * Dialog listener that, on click, launches refreshProduct in the product view model's scope, so
 * the reload runs as a coroutine tied to that view model.
 */
package shop.ui.handlers

import androidx.lifecycle.viewModelScope
import com.zalnerix.shop.ui.fragments.ShopProductFragment
import kotlinx.coroutines.launch
import dialogs.ResultDialogFragment

class ShopProductRefreshListener(
    private val fragment: ShopProductFragment
): ResultDialogFragment.Listener {
    override fun onClick() {
        fragment.apply {
            viewModel.apply {
                viewModelScope.launch {
                    refreshProduct()
                }
            }
        }
    }
}
