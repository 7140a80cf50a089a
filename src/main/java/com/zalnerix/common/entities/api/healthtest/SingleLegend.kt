package com.zalnerix.common.entities.api.healthtest

/** A test's legend: category name to its range text. */
data class SingleLegend(val categories: Map<String, String>)
