/*
 * Supplies Paging with products grouped in pairs, loaded either as search results or as a sorted,
 * filtered listing from ShopApi. The mode is chosen by whether search is non-null. In search mode
 * the keys are page numbers starting at 1. Otherwise the keys are product offsets starting at 0,
 * in steps of 24. getRefreshKey rebuilds a key with the same scheme, so it must stay in step with
 * load.
 */
package app.shop.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import api.ShopApi
import com.zalnerix.common.entities.api.shop.Product
import sorting.SortParams
import util.toProductPairs

open class ShopProductsPagingSource(
    private val url: String,
    private val shopApi: ShopApi,
    private val search: String?,
    private val sort: SortParams?,
    private val filterIds: List<Int>?
) : PagingSource<Int, Pair<Product, Product?>>() {

    /**
     * Returns null when Paging has no anchor position, so the refresh starts from the initial key.
     */
    override fun getRefreshKey(state: PagingState<Int, Pair<Product, Product?>>): Int? {
        return state.anchorPosition?.let {
            // In search mode the anchor's page key is rebuilt from its neighbours: prevKey 3 gives
            // 4, or nextKey 5 gives 4. In offset mode it is prevKey plus 24, or 0 for the first page.
            val page = state.closestPageToPosition(it)
            if (search == null) page?.let { p -> p.prevKey?.plus(24) ?: 0 }
            else page?.prevKey?.plus(1)
                ?: page?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Pair<Product, Product?>> {
        return try {
            if (search != null) {
                // A null key means the first load.
                val currentPage = params.key ?: 1
                val response = shopApi.searchProducts(
                    url = url,
                    query = search,
                    page = currentPage
                ).await()

                // Paging stops at the first empty result list. For example, page 3 with results
                // gives prevKey 2 and nextKey 4, and page 1 gives no prevKey.
                LoadResult.Page(
                    data = toProductPairs(response.results),
                    prevKey = if (response.page > 1) response.page - 1 else null,
                    nextKey = if (response.results.isEmpty()) {
                        null
                    } else {
                        response.page + 1
                    }
                )
            } else {
                // Keys count products, so offset 48 asks for products 48 to 71.
                val offset = params.key ?: 0
                // When sort is null, the direction entry is null and the column entry becomes the
                // text "null".
                val response = shopApi.getProducts(
                    url = url,
                    fields = mapOf(
                        "iDisplayStart" to offset.toString(),
                        "iDisplayLength" to "24",
                        "sSortDir_0" to sort?.direction,
                        "iSortCol_0" to sort?.column.toString(),
                    ),
                    filterIds = filterIds
                ).await()
                // Products are grouped two by two; an odd last product has no partner
                val productInPairs = response.products.mapIndexed { index, product ->
                    if (index % 2 == 0) response.products[index] to response.products.getOrNull(
                        index + 1
                    ) else null to null
                }.filter { (product, _) -> product != null }
                    .map { (product1, product2) -> product1!! to product2 }
                // prevKey steps back 24 but never below 0, so offset 10 gives 0. nextKey adds the
                // number of products received, so offset 24 with 24 products gives 48.
                LoadResult.Page(
                    data = productInPairs,
                    prevKey = if (offset < 1) null else (offset - 24).coerceAtLeast(0),
                    nextKey = if (response.products.isEmpty()) {
                        null
                    } else {
                        offset + response.products.size
                    }
                )
            }
        } catch (e: Exception) {
            // Any exception, including one thrown by await, is returned to Paging as an error
            // result instead of being thrown.
            LoadResult.Error(e)
        }
    }
}
