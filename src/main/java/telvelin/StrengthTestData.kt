/*
 * Plain value holders for the strength test screen. StrengthTestData carries the exercise tab
 * titles, the selected exercise's rows and its chart; items and lineData may be null, tabs may
 * not.
 */
package telvelin

import graphdata.ChartLineData

/** Strength test results: the tabs (exercises), the chart of the selected one and its rows. */
data class StrengthTestData(
    val tabs: List<String>,
    val items: List<StrengthTestItem>?,
    val lineData: ChartLineData?
)

/**
 * One test result of an exercise: the date text, the weight and repetitions recorded, and its %1RM
 * rows.
 */
data class StrengthTestItem(
    val dateTest: String,
    val weight: Double,
    val repetitions: Int,
    val strengthRepetitions: List<StrengthRepetition>
)

/** One row of the %1RM table: percentage, weight at 1RM, repetitions and weight for them. */
data class StrengthRepetition(
    val progress: Int,
    val weightRM: Int,
    val repetition: Int,
    val weightRepetition: Int
)
