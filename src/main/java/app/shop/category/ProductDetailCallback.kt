/*
 * Callbacks of a product page: product taps come through ProductClickListener, and both closing
 * paths lead to close().
 */
package app.shop.category

import app.shop.ProductClickListener

/** A product's page: a related product tapped, or the page closed. */
interface ProductDetailCallback : ProductClickListener {
    fun close()

    /** The same, under the name the images' back icon calls. */
    fun onBackPressed() = close()
}
