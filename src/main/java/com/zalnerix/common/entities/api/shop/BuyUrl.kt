package com.zalnerix.common.entities.api.shop

/** The shop's web checkout page for a product. */
data class BuyUrl(val url: String? = null)
