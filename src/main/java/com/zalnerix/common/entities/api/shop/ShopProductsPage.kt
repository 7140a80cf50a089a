package com.zalnerix.common.entities.api.shop

/** One page of a category's products, from the offset asked for. */
data class ShopProductsPage(val products: List<Product> = emptyList())
