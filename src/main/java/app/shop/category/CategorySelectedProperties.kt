/*
 * Holds the category, filters, sort order, adapter mode and filter labels chosen for a shop
 * category view. All fields are mutable, and only category and typeAdapter have no default.
 */
package app.shop.category

import com.zalnerix.common.entities.api.shop.categories.ShopCategoryItemDto
import com.zalnerix.common.entities.uimodel.shop.ModeShopAdapterTypeEnum
import sorting.SortParams

data class CategorySelectedProperties(
    @JvmField var category: ShopCategoryItemDto?,
    var filters: Map<Int, String>? = null,
    @JvmField var orderBy: SortParams? = null,
    @JvmField var typeAdapter: Pair<ModeShopAdapterTypeEnum, String?>,
    var filtersLabelsTvList: ArrayList<String>? = null
)
