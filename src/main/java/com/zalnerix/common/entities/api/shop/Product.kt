package com.zalnerix.common.entities.api.shop

/** A product of the center's shop. */
data class Product(
    val id: Int,
    val name: String? = null,
    val description: String? = null,
    val priceProduct: PriceProduct? = null,
    val urlDefaultImage: UrlImage? = null,
    val urlImages: ArrayList<UrlImage>? = null
)
