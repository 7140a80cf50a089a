/*
 * Adapts a list of products to RecyclerView cards, inflating an item_product binding for each
 * holder. On every bind it loads the product's image, sets its name, hides the price and points
 * the card's click at the listener with that position's product. The list is read by index and by
 * size, so it has to stay in step with any notify calls.
 */
package shop

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.shop.ProductClickListener
import com.zalnerix.common.entities.api.shop.Product
import extensions.loadUrl

/** The recommended products, one card each with its image and name; a tap tells [listener]. */
class ProductsRecommendedAdapter(
    private val products: ArrayList<Product>,
    private val listener: ProductClickListener
) : RecyclerView.Adapter<ProductsRecommendedAdapter.Holder>() {

    class Holder(val binding: ProductItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ProductItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val product = products[position]
        with(holder.binding) {
            // The image url may be null when the product has no default image, and that null goes
            // to loadUrl.
            ivShopProductImage.loadUrl(product.urlDefaultImage?.url)
            name.text = product.name
            // The price is hidden on every bind, and priceBeforeDiscount is never set.
            price.visibility = View.GONE
            // The listener is set again on each bind, so a recycled card reports the product it
            // shows now and not an earlier one.
            root.setOnClickListener { listener.onProductClick(product) }
        }
    }

    override fun getItemCount() = products.size
}
