package app.shop.category

import app.shop.ProductClickListener
import com.zalnerix.common.entities.api.shop.categories.ShopCategoryItemDto

/**
 * Callbacks from the shop header view holder
 */
interface HeaderShopDelegate : ProductClickListener {

    /**
     * Called when a category tab is selected in the header.
     */
    fun onCategorySelected(category: ShopCategoryItemDto)

    /**
     * Called with the search text; an empty string clears the search.
     */
    fun onSearch(query: String)

    fun onFilterClick()

    fun onBackClick()

    /** The category cleared: the products are loaded again. */
    fun onClearCategory() = onBackClick()

}
