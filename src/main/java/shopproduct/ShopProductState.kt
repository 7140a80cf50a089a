package shopproduct

import com.zalnerix.common.entities.api.shop.Product

/** A loaded product and its related products, two to a row. */
class ShopProductState(
    @JvmField val product: Product,
    @JvmField val highlights: ArrayList<Pair<Product, Product?>>
)
