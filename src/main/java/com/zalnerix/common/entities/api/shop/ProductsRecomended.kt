package com.zalnerix.common.entities.api.shop

/** The products the shop recommends to the member. */
data class ProductsRecomended(val productsRecommended: ArrayList<Product>? = null)
