/*
 * Binds the highlights list to product cards. Each bind reads the product at its position, loads
 * its default image, writes its name and prices in the given currency, and wires the card's tap to
 * the click listener.
 */
package app.shop.category

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.shop.ProductClickListener
import com.zalnerix.common.entities.api.Currency
import com.zalnerix.common.entities.api.shop.ShopHighlightsProducts
import extensions.loadUrl
import formatting.formatDecimals
import shop.ProductItemBinding

/** The highlighted products, one card each, with their prices; a tap tells [listener]. */
class HighlightsAdapter(
    private val highlights: ShopHighlightsProducts,
    private val listener: ProductClickListener,
    private val currency: Currency
) : RecyclerView.Adapter<HighlightsAdapter.Holder>() {

    class Holder(val binding: ProductItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ProductItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val product = highlights.productsHighlights[position]
        with(holder.binding) {
            ivShopProductImage.loadUrl(product.urlDefaultImage?.url)
            name.text = product.name
            product.priceProduct?.let {
                // The symbol is appended after the number with no space. For example, formatted
                // "19.90" and "€" become "19.90€".
                price.text = "%s%s".format(formatDecimals(it.price, 2), currency.symbol)
                priceBeforeDiscount.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                priceBeforeDiscount.text = "%s%s".format(formatDecimals(it.priceBeforeDiscount, 2), currency.symbol)
                // The struck-through old price shows only when it is above zero; a zero or
                // negative value hides it without keeping its layout space.
                priceBeforeDiscount.visibility = if (it.priceBeforeDiscount > 0) View.VISIBLE else View.GONE
            }
            // The listener is set again on every bind, so a recycled card reports the product it
            // now shows and not the one it first showed.
            root.setOnClickListener { listener.onProductClick(product) }
        }
    }

    override fun getItemCount() = highlights.productsHighlights.size
}
