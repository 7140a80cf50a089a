/*
 * Runs a paged product search for the categories screen. It builds the search URL from two string
 * resources, pages SearchPagingSource results for the query, and hands every PagingData emission
 * to the fragment's adapter.
 */
package shop.ui.handlers

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import app.shop.paging.SearchPagingSource
import com.proyecto.sportcentinela.R
import com.zalnerix.shop.ui.fragments.CategoriesShopFragment
import kotlinx.coroutines.flow.collect

suspend fun CategoriesShopFragment.searchShopProductsCoroutine(query: String) {
    val idTag = categorySelected.category?.id
    getViewModel().apply {
        val url = shopRepository.context.getString(R.string.url_base_tg_center) +
            shopRepository.context.getString(R.string.endpoint_search_doofinder)
        // Page size of 20 items per load.
        val pReviewParser = PagingConfig(20)
        val shopProducts = Pager(
            config = pReviewParser,
            pagingSourceFactory = {
                SearchPagingSource(url, shopRepository, query)
            }
        ).flow.cachedIn(viewModelScope)
        // Suspends the calling coroutine for as long as this collection runs.
        shopProducts.collect {
            adapter?.submitData(it)
        }
    }
}
