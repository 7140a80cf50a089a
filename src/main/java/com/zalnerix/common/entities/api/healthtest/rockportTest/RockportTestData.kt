/*
 * Groups one SingleLegend with the list of Rockport test entries.
 */
package com.zalnerix.common.entities.api.healthtest.rockportTest

import com.zalnerix.common.entities.api.healthtest.SingleLegend

data class RockportTestData(
    val legend: SingleLegend,
    val tests: ArrayList<RockportTestItem>
)
