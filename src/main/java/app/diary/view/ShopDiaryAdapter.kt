/*
 * A RecyclerView adapter over prebuilt product pairs. It reuses the shop's own row binding and
 * ProductViewHolder, with one shared listener and currency.
 */
package app.diary.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ProductsShopRowBinding
import app.shop.ProductClickListener
import app.shop.product.ProductViewHolder
import com.zalnerix.common.entities.api.Currency
import com.zalnerix.common.entities.api.shop.Product

/** The diary shop card's products, two a row as the shop shows them. */
class ShopDiaryAdapter(
    private val rows: List<Pair<Product, Product?>>,
    private val listener: ProductClickListener,
    private val currency: Currency
) : RecyclerView.Adapter<ProductViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ProductViewHolder(ProductsShopRowBinding.inflate(LayoutInflater.from(parent.context), parent, false), listener, currency)

    /**
     * Each position is one pair whose second product is null for an odd count; five products give
     * three rows, the last holding one product.
     */
    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) = holder.bind(rows[position])

    override fun getItemCount() = rows.size
}
