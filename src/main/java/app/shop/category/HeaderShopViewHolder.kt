/*
 * Drives the shop header: a search field, category tabs and the sort and filter controls, with
 * each user action passed on to a HeaderShopDelegate. Typed queries and tab picks are first
 * written into the shared CategorySelectedProperties object, whose typeAdapter pair holds the mode
 * and query and whose category holds the chosen tab, and only then is the delegate called. Search
 * is debounced: onTextChanged cancels any pending Timer, afterTextChanged schedules a new one, and
 * the keyboard search key fires at once. showSearchResults and resetSearch swap the header between
 * the results layout and the browsing views. categorySelection keeps the object passed at
 * construction, so it no longer follows categorySelected if that var is reassigned.
 */
package app.shop.category

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RegisterBinding
import app.shop.filter.ShopCategoryFilterFragment
import app.shop.filter.ShopFilterDialog
import app.clicks.ClickDispatcher
import com.google.android.material.tabs.TabLayout
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.api.Currency
import com.zalnerix.common.entities.api.shop.categories.ShopCategoriesDto
import com.zalnerix.common.entities.uimodel.shop.ModeShopAdapterTypeEnum
import java.util.Timer
import java.util.TimerTask
import ui.listeners.SwitchClickListener

class HeaderShopViewHolder(
    @JvmField val binding: RegisterBinding,
    @JvmField val headerShopDelegate: HeaderShopDelegate,
    var categorySelected: CategorySelectedProperties,
    val categories: ShopCategoriesDto,
    @JvmField val listenerOrderBy: ShopFilterDialog.OrderByListener,
    @JvmField val listenerFilterBy: ShopCategoryFilterFragment.ShopCategoryListener,
    @JvmField val childFragmentManager: FragmentManager,
    val currency: Currency
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /** The same selection, under the name the click branches read. */
    @JvmField
    val categorySelection = categorySelected

    @JvmField
    val context: Context = binding.root.context

    var showingCategories = true
    /**
     * Pending debounced search; null until the first query of three or more characters, replaced
     * on each new one, and cancelled by every keystroke, the search key and resetSearch.
     */
    private var searchTimer: Timer? = null

    /**
     * Reads the query stored by the text watcher, not the field's live text; it needs at least 3
     * characters, and returning false for anything else leaves the action to the default handling.
     */
    val editorActionListener: TextView.OnEditorActionListener =
        TextView.OnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                && !categorySelected.typeAdapter.second.isNullOrEmpty()
                && categorySelected.typeAdapter.second!!.length >= 3
            ) {
                // Cancels the debounced search so the same query is not sent twice, once now and
                // again when the timer fires.
                searchTimer?.cancel()
                categorySelected.typeAdapter.second?.let {
                    headerShopDelegate.onSearch(it)
                }
                return@OnEditorActionListener true
            }
            false
        }

    /**
     * Typing "abcd" quickly: each keystroke cancels the timer in onTextChanged and
     * afterTextChanged schedules a new one, so only "abcd" is searched, 1000 ms after the last
     * key.
     */
    val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            //no-op
        }

        override fun afterTextChanged(texto: Editable?) {
            texto?.let {
                // One or two characters do nothing here; the pending search was already cancelled
                // in onTextChanged, so deleting down to 2 characters drops it.
                if (it.toString().length >= 3) {
                    // Stored before the timer starts, so the search key and showSearchResults read
                    // this query.
                    categorySelected.typeAdapter = Pair(
                        ModeShopAdapterTypeEnum.SEARCHDOOFINDERPRODUCTS, it.toString()
                    )
                    binding.searchQueryText.text = binding.searchComponent.text
                    searchTimer?.cancel()
                    // java.util.Timer runs the task on its own background thread, so onSearch is
                    // called off the main thread.
                    searchTimer = Timer().also { timer ->
                        timer.schedule(object : TimerTask() {
                            override fun run() {
                                headerShopDelegate.onSearch(it.toString())
                            }
                        }, 1000)
                    }
                    showSearchResults()
                } else if (texto.toString().isEmpty()) {
                    // An emptied field returns to browsing and sends an empty query to the
                    // delegate.
                    resetSearch()
                    headerShopDelegate.onSearch("")
                }
            }
        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            // Runs before afterTextChanged on every edit, which is what makes the timer restart
            // per keystroke.
            searchTimer?.cancel()
        }
    }

    val tabListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(p0: TabLayout.Tab?) {
            //no-op
        }

        override fun onTabUnselected(p0: TabLayout.Tab?) {
            //no-op
        }

        override fun onTabSelected(p0: TabLayout.Tab?) {
            // The tab's text must equal the name of a category in categories, otherwise first
            // throws NoSuchElementException; the match is stored before the delegate is told.
            p0?.let { selectedTab ->
                categorySelected.category = categories.categories.first {
                    it.name == selectedTab.text
                }
                binding.categoryName.text = categorySelected.category!!.name
                headerShopDelegate.onCategorySelected(categorySelected.category!!)
            }
        }
    }

    /**
     * Sets the mode back to GETPRODUCTS with an empty query, so a later search-key press finds
     * fewer than 3 characters and does nothing.
     */
    fun resetSearch() {
        binding.searchComponent.setHint(binding.root.context.getString(R.string.txt_search))
        binding.tabLayout.visibility = View.VISIBLE
        binding.sortLabel.visibility = View.VISIBLE
        binding.filterLabel.visibility = View.VISIBLE
        binding.optionCard.cardView.visibility = View.VISIBLE
        binding.productsList.visibility = View.VISIBLE
        binding.categoryName.visibility = View.VISIBLE
        binding.resultsLayout.visibility = View.GONE
        searchTimer?.cancel()
        categorySelected.typeAdapter = Pair(ModeShopAdapterTypeEnum.GETPRODUCTS, "")
    }

    fun showSearchResults() {
        with(binding) {
            tabLayout.visibility = View.GONE
            sortLabel.visibility = View.GONE
            filterLabel.visibility = View.GONE
            filtersView.visibility = View.GONE
            optionCard.cardView.visibility = View.GONE
            productsList.visibility = View.GONE
            categoryName.visibility = View.GONE
            resultsLayout.visibility = View.VISIBLE
            resetButton.text = binding.root.context.getString(R.string.btn_txt_reset)
            resultsTitle.text = binding.root.context.getString(R.string.txt_shop_results_search)
            // Puts the cursor after the stored query, or at 0 when it is null.
            searchComponent.setSelection(categorySelected.typeAdapter.second?.length ?: 0)
            searchQueryText.text = binding.searchComponent.text
            productsLabel.text = binding.root.context.getString(R.string.txt_products)
            productsView.visibility = View.VISIBLE
            resultsLayout.visibility = View.VISIBLE
        }
    }

    /** The sort button: clears the order chosen, or asks for one. */
    fun onSortForClick() = ClickDispatcher(this, 13).onClick(binding.sortForButton)

    /** The "filter by" card: the filter of the selected category. */
    fun onFilterByClick() = SwitchClickListener(this, 28).onClick(binding.filterByOption.cardView)

    /** The label over the filters chosen: the filter again, to change them. */
    fun onFilterByLabelClick() = SwitchClickListener(this, 28).onClick(binding.filterByLabel)
}
