/*
 * Navigation directions to the shop product screen, passing the product id as the int argument
 * idProduct, which ShopProductFragmentArgs.fromBundle reads back.
 */
package shop.ui.handlers

import android.os.Bundle
import androidx.navigation.NavDirections
import com.proyecto.sportcentinela.R

class NavToShopProductAction(
    public val idProduct: Int
) : NavDirections {
    override val actionId: Int = R.id.action_nav_to_shop_product

    override val arguments: Bundle
        get() = Bundle().apply {
            putInt("idProduct", this@NavToShopProductAction.idProduct)
        }

    override public fun equals(other: Any?): Boolean = this === other || other is NavToShopProductAction && idProduct == other.idProduct

    /**
     * The id itself serves as the hash, matching equals, which compares only idProduct.
     */
    override public fun hashCode(): Int = idProduct

    override public fun toString(): String = "ActionNavToShopProduct(idProduct=$idProduct)"
}
