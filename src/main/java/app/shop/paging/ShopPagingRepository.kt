/*
 * Builds each shop endpoint's full URL from string resources and calls ShopApi with it. Product
 * lists come as a Paging flow, while the other calls suspend until their result arrives.
 */
package app.shop.paging

import android.content.Context
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import api.ShopApi
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.api.shop.Product
import kotlinx.coroutines.flow.Flow
import sorting.SortParams

/** The shop's calls to the center server; the product lists come as paged pairs. */
class ShopPagingRepository(val context: Context, val shopApi: ShopApi) {

    /**
     * endpoint is a string resource id, not a URL. Its text is appended to the base text, and no
     * separator is added.
     */
    private fun url(endpoint: Int) =
        context.getString(R.string.url_base_tg_center) + context.getString(endpoint)

    /** The products of the categories [filters] (none: the whole shop), in the order [sort], 24 a page. */
    fun getFilterProducts(sort: SortParams, filters: List<Int>?): Flow<PagingData<Pair<Product, Product?>>> =
        Pager(PagingConfig(24)) {
            // Pager calls this factory again on every invalidation, so each refresh gets a new
            // source. Null filters become an empty list.
            ShopProductsPagingSource(url(R.string.endpoint_shop_products), shopApi, null, sort, filters.orEmpty())
        }.flow

    suspend fun getCategories() = shopApi.getCategories(url(R.string.endpoint_shop_categories)).await()

    /** The highlights of one category, or of the whole shop when [categoryId] is null. */
    suspend fun getHighlights(categoryId: Int?) =
        shopApi.getHighlights(url(R.string.endpoint_shop_highlights), categoryId).await()

    suspend fun getRecommended() = shopApi.getRecommended(url(R.string.endpoint_shop_recommended)).await()

    suspend fun getProduct(id: Int) = shopApi.getProduct(url(R.string.endpoint_shop_product), id).await()

    suspend fun getBuyUrl(id: Int) = shopApi.getBuyUrl(url(R.string.endpoint_shop_buy_url), id).await()
}
