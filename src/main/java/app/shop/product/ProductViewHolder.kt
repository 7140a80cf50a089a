/*
 * Renders one shop row that shows two products side by side, taken from a pair whose second
 * product may be absent. bind fills the left card from the first product, then either fills and
 * shows the right card or hides it when there is no second product. Each card gets an image, a
 * name, and a price followed by the holder's currency symbol. When a discount exists, the card
 * also shows the earlier price struck through. Tapping a card hands that card's product to the
 * listener.
 */
package app.shop.product

import android.graphics.Paint
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import formatting.formatDecimals as round
import com.zalnerix.common.entities.api.Currency
import com.zalnerix.common.entities.api.shop.Product
import app.shop.ProductClickListener
import extensions.loadUrl
import shop.ProductItemBinding
import app.databinding.ProductsShopRowBinding

class ProductViewHolder constructor(
    private val binding: ProductsShopRowBinding,
    @JvmField val listener: ProductClickListener,
    private val currency: Currency
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Must be called on every recycle, since each branch below resets the views it touches; the
     * pair's first product is required and its card is never hidden.
     */
    fun bind(products: Pair<Product, Product?>) {
        binding.apply {
            (productLeft as ProductItemBinding).apply {
                ivShopProductImage.loadUrl(products.first.urlDefaultImage?.url)
                name.text = products.first.name
                val priceProduct = products.first.priceProduct
                // With no price the price views are cleared, since the holder is recycled and
                // may still show an earlier product's price.
                if (priceProduct != null) {
                    // A before-discount price of zero or less counts as no discount, so only the
                    // current price is shown; a positive value shows both prices.
                    if (priceProduct.priceBeforeDiscount > 0) {
                        priceBeforeDiscount.apply {
                            paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                            // Formats as the amount rounded to 2 decimals immediately followed by
                            // the currency symbol with no space, so a currency whose symbol is "$"
                            // gives the rounded amount text with "$" appended.
                            text = String.format(
                                "%s%s",
                                round(priceProduct.priceBeforeDiscount, 2),
                                currency.symbol
                            )
                            // Set visible explicitly because an earlier product bound to this
                            // recycled holder may have hidden it.
                            visibility = View.VISIBLE
                        }
                        price.text = String.format(
                            "%s%s",
                            round(priceProduct.price, 2),
                            currency.symbol
                        )
                    } else {
                        price.text = String.format(
                            "%s%s",
                            round(priceProduct.price, 2),
                            currency.symbol
                        )
                        priceBeforeDiscount.visibility = View.GONE
                    }
                } else {
                    price.text = ""
                    priceBeforeDiscount.visibility = View.GONE
                }
                // Replaced on every bind so the click reports the product now shown, not one from
                // an earlier bind.
                root.setOnClickListener {
                    listener.onClick(products.first)
                }

            }
            // The right card repeats the left card's price and click logic for the optional second
            // product.
            products.second?.let { product ->
                (productRight as ProductItemBinding).apply {
                    ivShopProductImage.loadUrl(product.urlDefaultImage?.url)
                    name.text = product.name
                    val priceProduct = product.priceProduct
                    if (priceProduct != null) {
                        if (priceProduct.priceBeforeDiscount > 0) {
                            priceBeforeDiscount.apply {
                                paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                                text = String.format(
                                    "%s%s",
                                    round(priceProduct.priceBeforeDiscount, 2),
                                    currency.symbol
                                )
                                visibility = View.VISIBLE
                            }
                            price.text = String.format(
                                "%s%s",
                                round(priceProduct.price, 2),
                                currency.symbol
                            )
                        } else {
                            price.text = String.format(
                                "%s%s",
                                round(priceProduct.price, 2),
                                currency.symbol
                            )
                            priceBeforeDiscount.visibility = View.GONE
                        }
                    } else {
                        price.text = ""
                        priceBeforeDiscount.visibility = View.GONE
                    }
                    root.setOnClickListener {
                        listener.onClick(product)
                    }
                    // Shown again here because a previous bind with no second product hides this
                    // card.
                    root.isVisible = true
                }
            } ?: run {
                (binding.productRight as ProductItemBinding).root.isVisible = false
            }
        }
    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
