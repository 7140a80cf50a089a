/*
 * Calls the shop paging sources and view models directly against the server. They use a
 * ShopPagingRepository taken from Koin after an access token is stored. load builds a Refresh
 * request with a load size of 24 and casts the result to Page, so an error result fails the test
 * with a cast exception. The paging tests check how products pair into rows, their order, filters
 * and next keys. The view-model tests wait on LiveData and check what the home, a category and a
 * product receive, and that an unknown id or an empty token leaves the value null.
 */
package shop

import androidx.paging.PagingSource
import app.shop.paging.SearchPagingSource
import app.shop.paging.ShopPagingRepository
import app.shop.paging.ShopProductsPagingSource
import com.proyecto.sportcentinela.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import preferences.LoginPreferences
import shopviewmodel.CategoriesViewModel
import shopviewmodels.MainShopViewModel
import shopviewmodels.ShopProductViewModel
import sorting.SortParams
import testing.AppTest

class ShopRepositoryTest : AppTest() {
    /**
     * Set in signIn after the token is written, so every request it makes carries that session.
     */
    private lateinit var repository: ShopPagingRepository

    @Before
    fun signIn() {
        LoginPreferences(RuntimeEnvironment.getApplication()).setAccessToken("token-laura")
        repository = GlobalContext.get().get()
    }

    /**
     * The full URL is the base URL resource followed by the endpoint resource, both read through
     * the repository's context.
     */
    private fun url(endpoint: Int) = repository.context.getString(R.string.url_base_tg_center) + repository.context.getString(endpoint)

    private fun load(source: ShopProductsPagingSource, key: Int?) = runBlocking {
        // Refresh(key, 24, false) means that a null key asks for the first page, 24 is the load
        // size and placeholders are off.
        source.load(PagingSource.LoadParams.Refresh(key, 24, false)) as PagingSource.LoadResult.Page
    }

    @Test
    fun aCategoryListsItsSubcategoriesProductsSortedTwoByTwoAndPagedBy24() {
        // Sorted by price descending and limited to category 3, Fitness.
        val source = ShopProductsPagingSource(url(R.string.endpoint_shop_products), repository.shopApi, null, SortParams.PRICE_DESC, listOf(3))
        val first = load(source, null)
        // 24 products pair into 12 rows.
        assertEquals(12, first.data.size)
        // The next key is the offset 24, so keys count products, not pages.
        assertEquals(24, first.nextKey)
        val prices = first.data.flatMap { listOfNotNull(it.first, it.second) }.map { it.priceProduct!!.price }
        // Flattening the pairs left then right, row by row, must give prices already sorted from
        // high to low.
        assertEquals(prices.sortedDescending(), prices)
        assertEquals(89.9, prices.first(), 0.0)
        val second = load(source, 24)
        // The 2 remaining products make one row and move the key to 26. A load at 26 returns no
        // next key, which ends the list.
        assertEquals(1, second.data.size)
        assertEquals(26, second.nextKey)
        assertEquals(null, load(source, 26).nextKey)
    }

    @Test
    fun filtersAndNameOrderNarrowTheList() {
        // Ids 321 and 811 are passed as the id list. The six products in them come back sorted by
        // name from Z to A.
        val source = ShopProductsPagingSource(url(R.string.endpoint_shop_products), repository.shopApi, null, SortParams.NAME_DESC, listOf(321, 811))
        val names = load(source, null).data.flatMap { listOfNotNull(it.first, it.second) }.map { it.name!! }
        assertEquals(listOf("Whey protein vanilla 1 kg", "Whey protein chocolate 1 kg", "Training T-shirt white",
            "Training T-shirt red", "Training T-shirt black", "Club T-shirt"), names)
    }

    @Test
    fun aSearchFindsNameOrDescriptionByPagesOf20() {
        // The search source pages by page number. A one-letter query gives 10 rows, that is 20
        // products, and a next key of 2.
        val all = load(SearchPagingSource(url(R.string.endpoint_search_doofinder), repository, "e"), null)
        assertEquals(10, all.data.size)
        assertEquals(2, all.nextKey)
        // Matching ignores case: "PROTEIN" finds names written in lowercase.
        val protein = load(SearchPagingSource(url(R.string.endpoint_search_doofinder), repository, "PROTEIN"), null)
        assertEquals(setOf("Whey protein vanilla 1 kg", "Whey protein chocolate 1 kg", "Pea protein 750 g", "Protein bar box"),
            protein.data.flatMap { listOfNotNull(it.first, it.second) }.map { it.name }.toSet())
    }

    @Test
    fun theHomeLoadsCategoriesHighlightsAndRecommended() {
        // The second constructor argument is resolved from Koin by its inferred type.
        val viewModel = MainShopViewModel(repository, GlobalContext.get().get())
        viewModel.loadCategories()
        viewModel.loadHighlights()
        viewModel.loadLoadingState()
        // The three loads are started without awaiting them. The test waits until all three
        // LiveData values are set.
        waitUntil { viewModel.categories.value != null && viewModel.highlights.value != null && viewModel.loading.value != null }
        assertEquals(listOf(3, 8, 48, 131, 132), viewModel.categories.value!!.map { it.id })
        // The first category, Fitness, comes with its children Equipment and Clothing.
        assertEquals(listOf(31, 32), viewModel.categories.value!![0].children!!.map { it.id })
        assertEquals(7, viewModel.highlights.value!!.productsHighlights.size)
        assertTrue(viewModel.loading.value!!.productsRecommended!!.any { it.name == "Club T-shirt" })
    }

    @Test
    fun aCategoryHasItsOwnHighlights() {
        val viewModel = CategoriesViewModel(repository, GlobalContext.get().get())
        viewModel.setCategoryId(8)
        waitUntil { viewModel.loadingState.value != null }
        // Category 8 has its own two highlights, apart from the home's seven.
        assertEquals(listOf("Whey protein vanilla 1 kg", "Protein bar box"), viewModel.loadingState.value!!.productsHighlights.map { it.name })
        assertEquals("€", viewModel.currency.value.symbol)
    }

    @Test
    fun aProductComesWithItsCategorysOthersAndItsCheckoutLink() {
        val viewModel = ShopProductViewModel(repository, GlobalContext.get().get())
        viewModel.loadProduct(23)
        waitUntil { viewModel.loading.value != null }
        val state = viewModel.loading.value!!
        assertEquals("Club T-shirt", state.product.name)
        assertEquals(2, state.highlights.size)
        // Three related products pair into two rows, so the second row's right slot is null.
        assertNull(state.highlights[1].second)
        // loadBuyUrl suspends until the link is fetched, and its result is read from progress.
        runBlocking { viewModel.loadBuyUrl() }
        assertEquals("https://shop.example.com/checkout?product=23&member=1001", viewModel.progress.value)
    }

    @Test
    fun anUnknownProductOrNoSessionLoadsNothing() {
        val viewModel = ShopProductViewModel(repository, GlobalContext.get().get())
        viewModel.loadProduct(999)
        // isInitialized becomes true once a value is set, even a null one, so the wait ends on the
        // failed load.
        waitUntil { viewModel.loading.isInitialized }
        assertNull(viewModel.loading.value)
        // An empty token means no session, and the home categories then also end as null.
        LoginPreferences(RuntimeEnvironment.getApplication()).setAccessToken("")
        val home = MainShopViewModel(repository, GlobalContext.get().get())
        home.loadCategories()
        waitUntil { home.categories.isInitialized }
        assertNull(home.categories.value)
    }
}
