/*
 * Drives a paged shop category screen: position 0 is a header with search, category tabs,
 * highlights, filters and sorting, and every later position is one product pair from paged data.
 * Pages enter through submitData into an AsyncPagingDataDiffer, whose update callbacks are shifted
 * one position down so row changes land below the header, and getItemCount adds one for it. The
 * adapter also implements the sort and filter listener interfaces and hands itself to the header
 * holder; those callbacks write into filterState and then call the delegate. The next header bind
 * reads filterState again to redraw the controls, and highlights, set from outside, is read only
 * there in GETPRODUCTS mode.
 */
package app.shop.category

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.paging.AsyncPagingDataDiffer
import androidx.paging.CombinedLoadStates
import androidx.paging.PagingData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RegisterBinding
import app.databinding.ProductsShopRowBinding
import app.shop.filter.ShopCategoryFilterFragment
import app.shop.filter.ShopFilterDialog
import app.shop.product.ProductViewHolder
import sorting.SortParams
import com.google.android.material.tabs.TabLayout
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.api.Currency
import com.zalnerix.common.entities.api.shop.Product
import com.zalnerix.common.entities.api.shop.ShopHighlightsProducts
import com.zalnerix.common.entities.api.shop.categories.ShopCategoriesDto
import com.zalnerix.common.entities.uimodel.shop.ModeShopAdapterTypeEnum

/**
 * filterState is passed to each header holder at creation and also read directly during every
 * header bind; categories supplies the tabs.
 */
class ShopCategoryAdapter2(
    val delegate: HeaderShopDelegate,
    val fragmentManager: FragmentManager,
    var filterState: CategorySelectedProperties,
    val categories: ShopCategoriesDto,
    val currency: Currency,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    ShopFilterDialog.OrderByListener, ShopCategoryFilterFragment.ShopCategoryListener {

    /**
     * The pages, as a PagingDataAdapter keeps them; their changes reach the list one position
     * down, below the header.
     */
    private val differ = AsyncPagingDataDiffer(ProductDiffCallback, object : ListUpdateCallback {
        // Differ positions count from the first product, so adding 1 skips the header: 3 items
        // inserted at differ position 0 become notifyItemRangeInserted(1, 3).
        override fun onInserted(position: Int, count: Int) = notifyItemRangeInserted(position + 1, count)
        override fun onRemoved(position: Int, count: Int) = notifyItemRangeRemoved(position + 1, count)
        override fun onMoved(fromPosition: Int, toPosition: Int) = notifyItemMoved(fromPosition + 1, toPosition + 1)
        override fun onChanged(position: Int, count: Int, payload: Any?) = notifyItemRangeChanged(position + 1, count, payload)
    })
    /**
     * Callers collect load states here; submitData suspends while the differ takes in new
     * PagingData, and snapshot returns the differ's current items, which never include the header.
     */
    val loadStateFlow get() = differ.loadStateFlow
    suspend fun submitData(pagingData: PagingData<Pair<Product, Product?>>) = differ.submitData(pagingData)
    fun snapshot() = differ.snapshot()

    /**
     * Stores the chosen sort, null included, in filterState and then calls the delegate's
     * onFilterClick; the header shows the new sort on its next bind.
     */
    override fun onOrderSelected(sortParams: SortParams?): Unit = run {
        filterState.orderBy = sortParams
        delegate.onFilterClick()
    }

    /**
     * Replaces both the filter map and its labels before calling the delegate's onBackClick; the
     * label count decides which filter branch the header shows.
     */
    override fun setFilters(filters: Map<Int, String>?, filterLabelsTvList: ArrayList<String>): Unit = run {
        filterState.filters = filters
        filterState.filtersLabelsTvList = filterLabelsTvList
        delegate.onBackClick()
    }

    /**
     * Read only while binding the header in GETPRODUCTS mode, so after setting it the header must
     * be bound again, e.g. through reload(0), to show it.
     */
    @JvmField
    var highlights: ShopHighlightsProducts? = null

    /** Told of every load state of the pages (errors included). */
    fun setShopCategoryListener(listener: (CombinedLoadStates) -> Unit) = differ.addLoadStateListener(listener)

    /** Binds the row at [position] again (0: the header). */
    fun reload(position: Int) = notifyItemChanged(position)

    // One extra position for the header
    override fun getItemCount(): Int = differ.itemCount + 1

    /**
     * Header binds redraw every control from filterState and the holder; product rows bind the
     * differ item one position up, and a null item skips the bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HeaderShopViewHolder) {
            // SEARCH
            with(holder.binding.searchComponent) {
                setHint(holder.binding.root.context.getString(R.string.txt_search))
                // The watcher is removed before the text from typeAdapter.second is set, so this
                // programmatic text does not reach it, then added back.
                removeTextWatcher(holder.textWatcher)
                text = filterState.typeAdapter.second.orEmpty()
                addTextWatcher(holder.textWatcher)
                setActionSearch(holder.editorActionListener)
            }

            // CATEGORIES TABS
            with(holder.binding.tabs) {
                // The tab listener is detached while tabs are added and selected so these changes
                // do not fire it, then attached again at the end.
                removeOnTabSelectedListener(holder.tabListener)
                // Get All categories at once and put into the TabLayout
                if (holder.showingCategories) {
                    // Tabs are added only while showingCategories is true and the flag is cleared
                    // right after, so binding the same holder again does not add the categories
                    // twice.
                    holder.categories.categories.forEach {
                        val tab: TabLayout.Tab = newTab()
                            .setText(it.name)
                        addTab(tab)
                    }
                }
                holder.showingCategories = false
                // pos takes the index of the first category whose id matches filterState.category:
                // ids 4, 9, 9 with 9 selected give 1; with no match it stays -1.
                var pos = -1
                holder.categories.categories.forEachIndexed { index, dto ->
                    if (pos == -1 && filterState.category?.id == dto.id) pos = index
                }
                holder.binding.tabs.selectTab(holder.binding.tabs.getTabAt(pos), true)
                addOnTabSelectedListener(holder.tabListener)
            }

            // FILTER BY
            with(holder.binding.filterByOption) {
                iconView.setImageResource(R.drawable.ic_filter)
                nameText.text = holder.binding.root.context.getString(R.string.btn_txt_filter_by)
                // These click handlers are set anew on every bind and each forwards to the holder,
                // which carries the actions.
                cardView.setOnClickListener { holder.onFilterByClick() }
            }
            holder.binding.filterByOption.cardView.visibility = View.VISIBLE
            holder.binding.filterByLabel.setOnClickListener { holder.onFilterByLabelClick() }
            holder.binding.sortForButton.setOnClickListener { holder.onSortForClick() }
            holder.binding.resetButton.setOnClickListener(app.click.ClickDispatcher(holder, 27))

            // Only GETPRODUCTS and SEARCHDOOFINDERPRODUCTS change the layout further; any other
            // mode keeps just the search, tabs and filter controls set above.
            when (filterState.typeAdapter.first) {
                ModeShopAdapterTypeEnum.GETPRODUCTS -> {
                    holder.binding.focusTarget.requestFocus()
                    holder.binding.resultsLayout.visibility = View.GONE
                    // TABS
                    holder.binding.tabs.visibility = View.VISIBLE
                    // HIGHLIGHTS
                    highlights?.let { highlights ->
                        if (highlights.productsHighlights.isNotEmpty()) {
                            // Highlights show only when the object exists and its list is
                            // non-empty; each such bind sets a horizontal layout manager and a new
                            // HighlightsAdapter.
                            holder.binding.highlightsRecycler.setHasFixedSize(true)
                            holder.binding.highlightsRecycler.layoutManager =
                                LinearLayoutManager(holder.itemView.context, LinearLayoutManager.HORIZONTAL, false)
                            holder.binding.highlightsTitle.text = holder.categorySelection.category?.name

                            holder.binding.highlightsRecycler.adapter =
                                HighlightsAdapter(highlights, holder.headerShopDelegate, holder.currency)
                            holder.binding.highlightsTitle.visibility = View.VISIBLE
                            holder.binding.highlightsRecycler.visibility = View.VISIBLE
                        } else {
                            holder.binding.highlightsTitle.visibility = View.GONE
                            holder.binding.highlightsRecycler.visibility = View.GONE
                        }
                    }
                        ?: let {
                            // A null highlights hides the section just as an empty list does.
                            holder.binding.highlightsTitle.visibility = View.GONE
                            holder.binding.highlightsRecycler.visibility = View.GONE
                        }
                    // Filters
                    val orderBy = filterState.orderBy
                    val filtersLabels = filterState.filtersLabelsTvList
                    // The branches run in order: a category with no children (or none, after Reset)
                    // has no filters to show, whatever a holder bound before showed.
                    when {
                        holder.categorySelection.category?.children.isNullOrEmpty() -> {
                            holder.binding.highlightsSeparator.visibility = View.GONE
                            holder.binding.filtersSelectedLayout.visibility = View.GONE
                        }
                        // A category with children but no filter labels keeps the filter-by card
                        // and hides the selected-filters block.
                        filtersLabels.isNullOrEmpty() -> {
                            holder.binding.highlightsSeparator.visibility = View.VISIBLE
                            holder.binding.filterByOption.cardView.visibility = View.VISIBLE
                            holder.binding.filtersSelectedLayout.visibility = View.GONE
                        }
                        // More than two labels: the list shows with an arrow, and highlights are
                        // hidden here even if the highlights step above just showed them.
                        filtersLabels.size > 2 -> {
                            holder.binding.highlightsTitle.visibility = View.GONE
                            holder.binding.highlightsRecycler.visibility = View.GONE
                            // Expands or collapses the list of selected filters
                            var filtersExpanded = false
                            holder.binding.highlightsSeparator.visibility = View.VISIBLE
                            holder.binding.filterByOption.cardView.visibility = View.GONE
                            holder.binding.filtersSelectedLayout.visibility = View.VISIBLE
                            holder.binding.filtersNamesText.text =
                                filtersLabels.joinToString(separator = "\n")
                            holder.binding.filtersArrow.visibility = View.VISIBLE
                            // filtersExpanded belongs to this listener alone and starts false on
                            // each bind; a tap toggles maxLines between the label count and 2, so
                            // with 5 labels the first tap shows 5 lines and the next goes back to
                            // 2.
                            holder.binding.filtersArrow.setOnClickListener {
                                filtersExpanded = !filtersExpanded
                                holder.binding.filtersNamesText.maxLines =
                                    if (filtersExpanded) filtersLabels.size else 2
                            }
                        }
                        // One or two labels fit without the arrow, so it hides and all labels show
                        // in the text.
                        filtersLabels.size <= 2 -> {
                            holder.binding.highlightsTitle.visibility = View.GONE
                            holder.binding.highlightsRecycler.visibility = View.GONE
                            holder.binding.highlightsSeparator.visibility = View.VISIBLE
                            holder.binding.filterByOption.cardView.visibility = View.GONE
                            holder.binding.filtersSelectedLayout.visibility = View.VISIBLE
                            holder.binding.filtersNamesText.text = filtersLabels.joinToString(separator = "\n")
                            holder.binding.filtersArrow.visibility = View.GONE
                        }
                    }

                    // A null orderBy shows the same text as PRICE_ASC.
                    holder.binding.sortedNameText.text = when (orderBy) {
                        SortParams.PRICE_ASC -> holder.itemView.context.getString(R.string.txt_ascending_price)
                        SortParams.PRICE_DESC -> holder.itemView.context.getString(R.string.txt_descending_price)
                        SortParams.NAME_ASC -> holder.itemView.context.getString(R.string.txt_order_az)
                        SortParams.NAME_DESC -> holder.itemView.context.getString(R.string.txt_order_za)
                        null -> holder.itemView.context.getString(R.string.txt_ascending_price)
                    }

                    holder.binding.sortedNameText.visibility = View.VISIBLE
                    holder.binding.sortedForTitle.visibility = View.VISIBLE

                    // With no category the title is the products text followed by a space and
                    // nothing after it.
                    holder.binding.productsTitle.text = String.format("%s %s", holder.itemView.context.getString(R.string.txt_products), holder.categorySelection.category?.name.orEmpty())

                    // The button reads as a sort prompt only while no order is set; once one is
                    // set it shows the reset text.
                    holder.binding.sortForButton.text =
                        if (orderBy == null) holder.itemView.context.getString(R.string.txt_sort_for)
                        else holder.itemView.context.getString(R.string.btn_txt_reset)
                    holder.binding.sortForButton.visibility = View.VISIBLE
                }
                ModeShopAdapterTypeEnum.SEARCHDOOFINDERPRODUCTS -> {
                    // Search mode leaves the rest of the header layout to the holder.
                    holder.showSearchResults()
                }
                else -> {
                    // Other modes show nothing else
                }
            }
        } else if (holder is ProductViewHolder) {
            // getItem also tells the differ which position was accessed, which Paging uses to
            // decide when to load further pages.
            differ.getItem(position - 1)?.let { holder.bind(it) }
        }
    }

    /**
     * viewType 0 comes only from position 0. The adapter is passed twice as it implements both
     * ShopFilterDialog.OrderByListener and ShopCategoryFilterFragment.ShopCategoryListener.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            val binding: RegisterBinding = RegisterBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            val headerShopViewHolder = HeaderShopViewHolder(
                binding, delegate, filterState, categories, this, this, fragmentManager, currency,
            )
            headerShopViewHolder
        } else {
            // Rows get the same delegate the header uses as their listener.
            val productViewHolder = ProductViewHolder(
                ProductsShopRowBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ),
                delegate,
                currency
            )
            productViewHolder
        }
    }

    /**
     * Every position past 0 is a product row, including those whose item is still null in the
     * differ.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            0 // header
        } else {
            1 // product row
        }
    }

    /**
     * Pairs match when both ids match, two null seconds counting as equal, so (A, null) and (A, B)
     * are different items; contents compare both products with equals.
     */
    object ProductDiffCallback : DiffUtil.ItemCallback<Pair<Product, Product?>>() {
        override fun areItemsTheSame(oldItem: Pair<Product, Product?>, newItem: Pair<Product, Product?>): Boolean {
            return oldItem.first.id == newItem.first.id && oldItem.second?.id == newItem.second?.id
        }

        override fun areContentsTheSame(oldItem: Pair<Product, Product?>, newItem: Pair<Product, Product?>): Boolean {
            return oldItem.first == newItem.first && oldItem.second == newItem.second
        }
    }
}
