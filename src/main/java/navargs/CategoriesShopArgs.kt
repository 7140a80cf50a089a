/*
 * Rebuilds a category screen's arguments from a navigation Bundle and fails at once if either
 * parcelable is absent.
 */
package navargs

import android.os.Bundle
import androidx.navigation.NavArgs
import com.zalnerix.common.entities.api.shop.categories.ShopCategoriesDto
import com.zalnerix.common.entities.api.shop.categories.ShopCategoryItemDto

/** The arguments of a category's screen, as NavToShopCategoriesAction puts them. */
class CategoriesShopArgs(val category: ShopCategoryItemDto, val categoriesData: ShopCategoriesDto) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CategoriesShopArgs {
            // The class loader is set before any parcelable is read, so the DTO classes can be
            // found when the bundle is unparcelled.
            bundle.classLoader = CategoriesShopArgs::class.java.classLoader
            // requireNotNull throws IllegalArgumentException with the given message, which names
            // the missing key.
            return CategoriesShopArgs(
                requireNotNull(bundle.getParcelable("categorySelected")) { "Required argument \"categorySelected\" is missing" },
                requireNotNull(bundle.getParcelable("categories")) { "Required argument \"categories\" is missing" }
            )
        }
    }
}
