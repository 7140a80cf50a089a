package com.zalnerix.common.entities.api.shop

/** A product's price; an old price of zero or less means no discount. */
data class PriceProduct(val price: Double, val priceBeforeDiscount: Double = 0.0)
