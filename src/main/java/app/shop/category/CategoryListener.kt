/*
 * Rows of the category filter report check and uncheck events through this interface. The
 * implementer keeps the set of chosen categories and their labels, so the rows hold no selection
 * of their own.
 */
package app.shop.category

import androidx.viewbinding.ViewBinding
import com.zalnerix.common.entities.api.shop.categories.ShopCategoryItemDto

/** The filter's choices, as the rows of its categories report them. */
interface CategoryListener {
    /** [item] no longer stands as a filter of its own. */
    fun toggleItem(item: ShopCategoryItemDto)

    /** A category chosen as a filter, with its label. */
    fun addFilter(filter: Pair<ShopCategoryItemDto, String>)

    /** A top-level category checked, with its label. */
    fun onCategorySelected(category: Pair<ShopCategoryItemDto, String>)

    /**
     * Counterpart of onCategorySelected, called when a top-level category is unchecked.
     */
    fun onCategoryDeselected(category: ShopCategoryItemDto)

    /** A subcategory's check box ([views] is its row) was tapped in [shopCategoryViewHolder]. */
    fun preSelectedSubCategory(subCategory: ShopCategoryItemDto, views: ViewBinding, shopCategoryViewHolder: ShopCategoryViewHolder)
}
