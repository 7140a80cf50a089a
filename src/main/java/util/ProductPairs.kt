package util

import com.zalnerix.common.entities.api.shop.Product

/** Groups products two by two, for rows of two; an odd last product has no partner. */
fun toProductPairs(products: List<Product>): ArrayList<Pair<Product, Product?>> =
    products.chunked(2).mapTo(ArrayList()) { it[0] to it.getOrNull(1) }
