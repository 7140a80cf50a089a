/*
 * Holds the product screen's single navigation argument, the int idProduct, and rebuilds it from a
 * Bundle. Reading fails when the key is absent rather than falling back to a default, and equality
 * and hashing depend only on the id.
 */
package shop.ui.handlers

import android.os.Bundle
import androidx.navigation.NavArgs

/** The product page's arguments, under the name the screens use. */
typealias ShopProductArgs = ShopProductFragmentArgs

class ShopProductFragmentArgs(
    public val idProduct: Int
) : NavArgs {
    override public fun equals(other: Any?): Boolean = this === other || other is ShopProductFragmentArgs && idProduct == other.idProduct

    override public fun hashCode(): Int = idProduct

    override public fun toString(): String {
        return "ShopProductFragmentArgs(idProduct=$idProduct)"
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): ShopProductFragmentArgs {
            bundle.classLoader = ShopProductFragmentArgs::class.java.classLoader
            val __idProduct : Int
            // The key is checked first because getInt returns 0 for a missing key, which could not
            // be told apart from a real id of 0.
            if (bundle.containsKey("idProduct")) {
                __idProduct = bundle.getInt("idProduct")
            } else {
                throw IllegalArgumentException("Required argument \"idProduct\" is missing and does not have an android:defaultValue")
            }
            return ShopProductFragmentArgs(__idProduct)
        }
    }
}
