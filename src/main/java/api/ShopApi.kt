/*
 * Declares Retrofit calls for the shop. Every call takes its full URL from the caller and returns
 * a Deferred; the other arguments become query parameters or, for the product list, a JSON body.
 */
package api

import com.zalnerix.common.entities.api.shop.BuyUrl
import com.zalnerix.common.entities.api.shop.ProductDetail
import com.zalnerix.common.entities.api.shop.ProductsRecomended
import com.zalnerix.common.entities.api.shop.SearchProductsPage
import com.zalnerix.common.entities.api.shop.ShopHighlightsProducts
import com.zalnerix.common.entities.api.shop.ShopProductsPage
import com.zalnerix.common.entities.api.shop.categories.ShopCategoriesDto
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/** The center's shop: catalogue, search, product detail and the web checkout link. */
interface ShopApi {
    @GET
    fun getCategories(@Url url: String): Deferred<ShopCategoriesDto>

    /**
     * Retrofit leaves a null categoryId out of the query, so the highlights are then asked for
     * without a category.
     */
    @GET
    fun getHighlights(@Url url: String, @Query("categoryId") categoryId: Int?): Deferred<ShopHighlightsProducts>

    @GET
    fun getRecommended(@Url url: String): Deferred<ProductsRecomended>

    /** A page of the products of the categories [filterIds], in the order and from the offset of [fields]. */
    @POST
    fun getProducts(
        @Url url: String,
        @QueryMap fields: Map<String, String?>,
        @Body filterIds: List<Int>?
    ): Deferred<ShopProductsPage>

    @GET
    fun searchProducts(@Url url: String, @Query("query") query: String, @Query("page") page: Int): Deferred<SearchProductsPage>

    @GET
    fun getProduct(@Url url: String, @Query("id") id: Int): Deferred<ProductDetail>

    /**
     * This call and getProduct both send the product id as the query parameter id.
     */
    @GET
    fun getBuyUrl(@Url url: String, @Query("id") id: Int): Deferred<BuyUrl>
}
