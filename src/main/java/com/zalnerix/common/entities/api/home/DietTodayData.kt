package com.zalnerix.common.entities.api.home

/**
 * Today's diet for the diary's diet card: with no diet, canModifyPlan tells whether the member may
 * start one or must ask for it.
 */
data class DietTodayData(
    val hasDiet: Boolean,
    val canModifyPlan: Boolean,
    val consumedCalories: Int,
    val totalCalories: Int,
    val dishes: Int
)
