/*
 * Shows a category's products in a paged list whose head carries the category header and the
 * search field, and handles header events as HeaderShopDelegate. The view is built in
 * onCreateView. Then onViewCreated reads the selected category and the categories data from the
 * arguments, builds the adapter around the shared CategorySelectedProperties, starts the search
 * coroutine and runs the first load. Every category, filter, back or clear event shows the loading
 * frame, raises shouldReload and calls loadShopProducts. That method cancels the previous load and
 * streams new paging data into the adapter. Loading state is detached on pause and re-attached on
 * resume, and each pause logs the time spent on the screen.
 */
package com.zalnerix.shop.ui.fragments

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.paging.cachedIn
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.api.shop.Product
import com.zalnerix.common.entities.api.shop.categories.ShopCategoriesDto
import com.zalnerix.common.entities.api.shop.categories.ShopCategoryItemDto
import com.zalnerix.common.entities.uimodel.shop.ModeShopAdapterTypeEnum
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.zalnerix.observers.ObserverDispatcher
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.shop.category.CategorySelectedProperties
import app.shop.category.HeaderShopDelegate
import app.shop.category.ShopCategoryAdapter2
import shopbinding.CategoriesShopBinding
import shop.ui.handlers.CategoriesLoadErrorHandler
import shop.ui.handlers.initSearchCoroutine
import sorting.SortParams
import shopviewmodel.CategoriesViewModel
import app.tasks.DispatchRunnable
import java.util.concurrent.atomic.AtomicBoolean
import com.zalnerix.common.component.SearchComponent

class CategoriesShopFragment : Fragment(), HeaderShopDelegate {

    companion object {
        private const val defaultIndex = 0
        const val STABLE = 0
    }

    private val viewModelDelegate by viewModel<CategoriesViewModel>()

    /**
     * Assigned in onCreateView, so anything that touches it, including the isLoadingProducts
     * setter, must run after that.
     */
    lateinit var binding: CategoriesShopBinding
    private lateinit var navController: NavController

    @JvmField var adapter: ShopCategoryAdapter2? = null
    private var categoriesData: ShopCategoriesDto? = null
    private var recyclerState: Parcelable? = null
    lateinit var categorySelected: CategorySelectedProperties

    /**
     * Raised before every user-triggered reload; the search reads the same flag through searching.
     */
    val shouldReload = AtomicBoolean(true)
    /**
     * Taken when the fragment object is created, so the times logged in onPause are counted from
     * here, not from the last resume.
     */
    private val startTimeMillis = System.currentTimeMillis()
    private val loadingObserver = ObserverDispatcher(this, 3)
    /**
     * The collection feeding the adapter, kept so that a new load can cancel the old one and only
     * one stream submits data.
     */
    private var loadJob: Job? = null

    /** The list's state when a search started. */
    var layoutState: Parcelable? = null

    /** Set by a search: its results end the loading, as a category change's do. */
    val searching get() = shouldReload

    /** The running search, cancelled by the next one. */
    var searchJob: Job? = null

    /** Set to false once products show: hides the loading frame. */
    var isLoadingProducts = true
        set(value) {
            field = value
            binding.frameLoading.visibility = if (value) View.VISIBLE else View.GONE
        }
    var productsLoaded = false

    /** The search field, in the list's head; null while the head is off screen. */
    val searchBar: SearchComponent?
        get() = binding.rvShopProducts.findViewById(R.id.search_component)

    /** Shows [text] under the search field; none clears it. */
    fun fetchWarningText(text: String? = null) {
        searchBar?.setLegend(text)
    }

    /** Back from a search to the category's products. */
    fun clearSearch() {
        searchJob?.cancel()
        loadShopProducts()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        navController = view.findNavController()

        // Must be set before the adapter is built and before loadShopProducts, since both read it;
        // the category is null if the argument is absent.
        categorySelected = CategorySelectedProperties(
            arguments?.getParcelable("CATEGORY_SELECTED"),
            typeAdapter = Pair(ModeShopAdapterTypeEnum.GETPRODUCTS, null)
        )

        categoriesData = arguments?.getParcelable("CATEGORIES_DATA")

        binding.run {
            frameLoading.visibility = View.VISIBLE
            // Without CATEGORIES_DATA no adapter is made, so loads still run but nothing is
            // submitted and the list stays empty.
            adapter = categoriesData?.let {
                ShopCategoryAdapter2(
                    delegate = this@CategoriesShopFragment,
                    fragmentManager = childFragmentManager,
                    filterState = categorySelected,
                    categories = it,
                    currency = getViewModel().currency.value
                )
            }
            adapter?.setShopCategoryListener(CategoriesLoadErrorHandler(this@CategoriesShopFragment))

            rvShopProducts.layoutManager =
                LinearLayoutManager(requireContext())
            rvShopProducts.setHasFixedSize(true)
            rvShopProducts.adapter = adapter
        }

        getViewModel().loadingState.observe(viewLifecycleOwner, loadingObserver)
        // Tells the view model which category is shown before the first load starts.
        getViewModel().setCategoryId(categorySelected.category?.id)

        lifecycleScope.launch {
            initSearchCoroutine()
        }

        loadShopProducts()
    }

    /**
     * Cancels any load in flight, then collects the paging flow for the current category, order
     * and filters into the adapter. The collection lasts as long as the fragment's lifecycle scope
     * unless a later call cancels it.
     */
    fun loadShopProducts() {
        loadJob?.cancel()
        loadJob = lifecycleScope.launch {

            val getCategoryId = categorySelected.category?.id
            // Defaults to ascending price when no order was chosen.
            val orderType = categorySelected.orderBy ?: SortParams.PRICE_ASC
            // Without filters the selected category alone is used
            val filters = categorySelected.filters?.map { it.key } ?: getCategoryId?.let { arrayListOf(it) }

            // With no filters and category id 12 the request gets [12]. With filters keyed 3 and 5
            // it gets [3, 5], and the category id is not added. cachedIn keeps the pages in the
            // view model's scope.
            val filterProducts =
                getViewModel().repository.getFilterProducts(orderType, filters).cachedIn(getViewModel().viewModelScope)

            filterProducts.collect {
                adapter?.submitData(it)
            }
        }
    }

    /**
     * Switching category drops the previous order, filters and their labels. The new category
     * therefore loads with the default order and only its own id as filter.
     */
    override fun onCategorySelected(category: ShopCategoryItemDto) {
        binding.run {
            frameLoading.visibility = View.VISIBLE
        }
        shouldReload.set(true)
        categorySelected.category = category
        categorySelected.orderBy = null
        categorySelected.filters = null
        categorySelected.filtersLabelsTvList = null
        categorySelected.typeAdapter = Pair(ModeShopAdapterTypeEnum.GETPRODUCTS, "")

        getViewModel().setCategoryId(category.id)
        loadShopProducts()
    }


    /**
     * Logs the tap, then opens the detail screen with the product id only if the current
     * destination defines the detail action; otherwise the tap is just logged.
     */
    override fun onProductClick(product: Product) {

        FirebaseAnalytics.getInstance(requireContext()).logEvent("Evnt_Btn_Product_Marketplace", null)

        val idProduct = product.id

        navController.currentDestination?.getAction(R.id.action_nav_to_shop_product_detail)
            ?.let {
                navController.navigate(R.id.action_nav_to_shop_product_detail, bundleOf(
                    "idProduct" to idProduct
                ))
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View{
        binding = CategoriesShopBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onBackClick() {
        binding.run {
            frameLoading.visibility = View.VISIBLE
        }

        // Saves the list's scroll position in recyclerState before the reload replaces its
        // contents.
        recyclerState = binding.rvShopProducts.layoutManager?.onSaveInstanceState()
        getViewModel().setCategoryId(categorySelected.category?.id)
        // As after a category change: the new products end the loading.
        shouldReload.set(true)
        loadShopProducts()
    }

    /** Reset: the filters go with the category and the search, and the whole shop shows. */
    override fun onClearCategory() {
        // Clearing the filters makes the next load fall back to the selected category id alone.
        categorySelected.filters = null
        categorySelected.filtersLabelsTvList = null
        searchJob?.cancel()
        // Reuses the back path for the loading frame, the saved scroll state and the reload.
        onBackClick()
    }

    /**
     * Reloads with whatever order and filters categorySelected now holds; it is the same object
     * the adapter received as filterState.
     */
    override fun onFilterClick() {
        binding.run {
            frameLoading.visibility = View.VISIBLE
        }

        recyclerState = binding.rvShopProducts.layoutManager?.onSaveInstanceState()
        getViewModel().setCategoryId(categorySelected.category?.id)
        shouldReload.set(true)

        loadShopProducts()
    }

    override fun onResume() {
        super.onResume()
        getViewModel().loadingState.observe(viewLifecycleOwner, loadingObserver)
    }

    override fun onPause() {
        // Detached here and re-attached in onResume, so loading updates reach the fragment only
        // while it is resumed.
        getViewModel().loadingState.removeObserver(loadingObserver)

        val millis = System.currentTimeMillis()
        // Integer division truncates, so 90,500 ms gives 90 seconds.
        val seconds: Long = ((millis - startTimeMillis) / 1000)

        FirebaseAnalytics.getInstance(requireContext())
            .logEvent("TimeView_Marketplace_Screen", bundleOf("timeInSeconds" to seconds))
        super.onPause()
    }

    fun getViewModel(): CategoriesViewModel = viewModelDelegate

    override fun onSearch(query: String) {
        // Posted to the main looper instead of run inline, so the search starts after the current
        // event finishes.
        Handler(Looper.getMainLooper()).post(DispatchRunnable(this, query, 7))
    }
}
