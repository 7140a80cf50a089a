package com.zalnerix.common.entities.api.shop

/** One page (from 1) of a text search's results. */
data class SearchProductsPage(val page: Int = 1, val results: List<Product> = emptyList())
