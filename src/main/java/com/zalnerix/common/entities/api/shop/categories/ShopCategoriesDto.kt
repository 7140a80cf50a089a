/*
 * Holds the shop's top categories as a Parcelable and flattens a category's subtree into an
 * id-to-name map.
 */
package com.zalnerix.common.entities.api.shop.categories

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The shop's top-level categories. */
@Parcelize
data class ShopCategoriesDto(val categories: List<ShopCategoryItemDto> = emptyList()) : Parcelable

/** Adds every descendant of [item] to [filters], id to name. */
fun getChildren(item: ShopCategoryItemDto, filters: MutableMap<Int, String>) {
    // A null children list stops the recursion; item itself is never added, only its descendants.
    item.children?.forEach {
        // Each child goes in before its own children; a null name becomes empty, and a repeated id
        // overwrites the earlier entry.
        filters[it.id] = it.name.orEmpty()
        getChildren(it, filters)
    }
}
