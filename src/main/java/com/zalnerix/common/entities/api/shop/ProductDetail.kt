package com.zalnerix.common.entities.api.shop

/** A product with the related products the shop shows under it. */
data class ProductDetail(val product: Product, val related: List<Product> = emptyList())
