/*
 * Navigation directions to the shop categories screen, carrying the selected category and the full
 * category list. The argument bundle is built fresh on each read. Each DTO is stored as Parcelable
 * if its class implements that, else as Serializable, else the read fails with
 * UnsupportedOperationException.
 */
package shop.ui.handlers

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.api.shop.categories.ShopCategoriesDto
import com.zalnerix.common.entities.api.shop.categories.ShopCategoryItemDto
import java.io.Serializable

class NavToShopCategoriesAction(
    val categorySelected: ShopCategoryItemDto,
    val categories: ShopCategoriesDto
) : NavDirections {
    override val actionId: Int = R.id.action_nav_to_shop_categories

    override val arguments: Bundle
        get() = Bundle().apply {
            // The check is made on the declared class, not the runtime object, so the same branch
            // is chosen on every read.
            if (Parcelable::class.java.isAssignableFrom(ShopCategoryItemDto::class.java)) {
                putParcelable("categorySelected", categorySelected as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ShopCategoryItemDto::class.java)) {
                putSerializable("categorySelected", categorySelected as Serializable)
            } else {
                throw UnsupportedOperationException(ShopCategoryItemDto::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (Parcelable::class.java.isAssignableFrom(ShopCategoriesDto::class.java)) {
                putParcelable("categories", categories as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ShopCategoriesDto::class.java)) {
                putSerializable("categories", categories as Serializable)
            } else {
                throw UnsupportedOperationException(ShopCategoriesDto::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
            }
        }

    /**
     * Two actions are equal when both DTOs are equal by their own equals, which keeps this
     * consistent with hashCode.
     */
    override public fun equals(other: Any?): Boolean = this === other || other is NavToShopCategoriesAction && categorySelected == other.categorySelected
            && categories == other.categories

    /**
     * Combines the two hashes as 31 * a + b; for example, hashes 2 and 5 give 67.
     */
    override public fun hashCode(): Int = 31 * categorySelected.hashCode() + categories.hashCode()

    override public fun toString(): String = "ActionNavToShopCategories(categorySelected=$categorySelected, categories=$categories)"
}
