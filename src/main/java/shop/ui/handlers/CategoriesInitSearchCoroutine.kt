/*
 * Reacts to finished paging refreshes on the categories screen. If a reload was requested, it
 * scrolls to the top, clears the flag, and 900 ms later marks products as loaded when the adapter
 * has items. Otherwise, 700 ms later, it sets the search bar's editor action listener, which
 * updates the warning text.
 */
package shop.ui.handlers

import android.os.Handler
import android.os.Looper
import android.view.inputmethod.EditorInfo
import androidx.paging.LoadState
import com.proyecto.sportcentinela.R
import com.zalnerix.shop.ui.fragments.CategoriesShopFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter

suspend fun CategoriesShopFragment.initSearchCoroutine() {
    adapter?.loadStateFlow
        // Only emit when REFRESH LoadState changes.
        ?.distinctUntilChangedBy { it.refresh }
        // Only react to cases where REFRESH completes i.e., NotLoading.
        ?.filter { it.refresh is LoadState.NotLoading }
        ?.collectLatest {
            if (shouldReload.get()) {
                binding.recyclerView?.scrollToPosition(0)
                Handler(Looper.getMainLooper()).postDelayed({
                    adapter?.let { shopProductsAdapter ->
                        if (shopProductsAdapter.itemCount > 0) {
                            isLoadingProducts = false
                            productsLoaded = true
                        }
                    }
                }, 900)
                // Cleared before the delayed block runs, so the next completed refresh takes the
                // else branch unless the flag is set again.
                shouldReload.set(false)
            } else {
                Handler(Looper.getMainLooper()).postDelayed({
                    // A null adapter also passes this check, since null != 0.
                    if (adapter?.itemCount != 0)
                        searchBar?.searchEditText?.setOnEditorActionListener { _, i, _ ->
                            if (i == EditorInfo.IME_ACTION_SEARCH) {
                                fetchWarningText(
                                    getString(R.string.txt_empty_search_no_filters)
                                )
                            } else {
                                fetchWarningText()
                            }
                            // Returning false marks the editor action as not consumed.
                            false
                        }
                }, 700)
            }
        }
}
