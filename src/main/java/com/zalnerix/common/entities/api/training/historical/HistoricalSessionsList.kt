package com.zalnerix.common.entities.api.training.historical

/**
 * The history of an exercise, one entry per month.
 */
class HistoricalSessionsList : ArrayList<HistoricalMonth>()

/**
 * month is 1-based.
 */
data class HistoricalMonth(
    val month: Int,
    val year: Int,
    val sessions: List<HistoricalSession>
)
