/*
 * Shows one product's detail as a list: position 0 is a header with the selected product's name,
 * description, prices and a related-products label, and each later position is a row for one pair
 * from highlightsProducts. getItemViewType gives type 0 to the header and 1 to rows,
 * onCreateViewHolder builds the matching holder from that type, and onBindViewHolder fills it. Row
 * positions are shifted down by one to index the list. Whether the header shows its related
 * section is decided from highlightsProducts at bind time, not stored in the holder.
 */
package app.shop.category

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.NotificationNoticesBinding
import app.databinding.ProductsShopRowBinding
import app.shop.product.ProductViewHolder
import formatting.formatDecimals
import com.zalnerix.common.entities.api.Currency
import com.zalnerix.common.entities.api.shop.Product

/**
 * highlightsProducts is held by reference and read on every count and bind, so after changing it a
 * notify call is needed for the list to match.
 */
class ProductDetailAdapter(
    val productSelected: Product,
    val highlightsProducts: ArrayList<Pair<Product, Product?>>,
    val listener: ProductDetailCallback,
    val currency: Currency
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Type 0 comes only from position 0, so this branch builds the header holder, which keeps
        // productSelected, listener and currency from creation on.
        return if (viewType == 0) {
            val binding: NotificationNoticesBinding = NotificationNoticesBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            ProductImagesViewHolder(binding, productSelected, listener, currency)
        } else {
            val productViewHolder = ProductViewHolder(
                ProductsShopRowBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ),
                listener,
                currency
            )
            productViewHolder
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The header's content comes from the product and currency its holder was built with, not
        // from the position.
        if (holder is ProductImagesViewHolder) {
            with(holder) {
                // Show section related only if there are products to show
                val relatedProductsVisibility = highlightsProducts.isNotEmpty()
                binding.name.text = holder.product.name

                // Null and empty descriptions are treated alike: separator, label and text hide or
                // show together, so no half-empty section is left on a reused holder.
                if (holder.product.description.isNullOrEmpty()) {
                    binding.separatorDescription.visibility = View.GONE
                    binding.descriptionLabel.visibility = View.GONE
                    binding.description.visibility = View.GONE
                } else {
                    binding.separatorDescription.visibility = View.VISIBLE
                    binding.descriptionLabel.visibility = View.VISIBLE
                    binding.description.visibility = View.VISIBLE
                    binding.description.text = holder.product.description
                }

                // Only a positive priceBeforeDiscount counts as a discount. E.g.
                // priceBeforeDiscount 20 and price 15 show 20 struck through and 15 as the price,
                // each formatted to two decimals with the currency symbol right after it; with 0
                // only the price shows.
                holder.product.priceProduct?.let { priceInfo ->
                    if (priceInfo.priceBeforeDiscount > 0) {
                        with(binding.priceBeforeDiscount) {
                            // Assigning flags replaces the paint flags with strike-through alone
                            // rather than adding it to the existing ones.
                            paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                            text = String.format(
                                "%s%s",
                                priceInfo.priceBeforeDiscount.formatDecimals(2),
                                holder.currency.symbol
                            )
                            visibility = View.VISIBLE
                        }
                        binding.price.text = String.format(
                            "%s%s",
                            priceInfo.price.formatDecimals(2),
                            holder.currency.symbol
                        )
                    } else {
                        binding.price.text = String.format(
                            "%s%s",
                            priceInfo.price.formatDecimals(2),
                            holder.currency.symbol
                        )
                        // Hidden here as it is shown in the other branch, so a rebound header
                        // never keeps a discount from an earlier bind.
                        binding.priceBeforeDiscount.visibility = View.GONE
                    }
                }

                binding.relatedLabel.visibility =
                    if (relatedProductsVisibility) View.VISIBLE else View.GONE
                binding.relatedProductsList.visibility =
                    if (relatedProductsVisibility) View.VISIBLE else View.GONE
            }
        } else if (holder is ProductViewHolder) {
            // Position 0 is the header, so with n entries positions 1..n read indices 0..n-1;
            // position 1 binds highlightsProducts[0].
            holder.bind(highlightsProducts[position - 1])
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            0 // header
        } else {
            1 // product row
        }
    }

    // One extra position for the header
    override fun getItemCount(): Int {
        return highlightsProducts.size + 1
    }
}
