package com.zalnerix.common.entities.api.shop.categories

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A shop category, with its subcategories (up to three levels). */
@Parcelize
data class ShopCategoryItemDto(
    val id: Int,
    val name: String? = null,
    val children: List<ShopCategoryItemDto>? = null
) : Parcelable
