package com.zalnerix.common.entities.api

/** The center's currency; prices are shown with its symbol after the amount. */
data class Currency(val symbol: String = "€")
