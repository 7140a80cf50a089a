/*
 * Implementers supply only onProductClick; onClick and onProductSelected default to it, so one
 * override answers all three names.
 */
package app.shop

import com.zalnerix.common.entities.api.shop.Product

/** Told when a product of a list is tapped. */
interface ProductClickListener {
    fun onProductClick(product: Product)

    /** The same, under the name the product rows call. */
    fun onClick(product: Product) = onProductClick(product)

    /** The same, under the name the merged click branches call. */
    fun onProductSelected(product: Product) = onProductClick(product)
}
