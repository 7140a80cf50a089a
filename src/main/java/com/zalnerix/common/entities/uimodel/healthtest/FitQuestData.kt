/*
 * Holds FitQuest body-composition results for display: a dated series of measurements and a table
 * of label and value rows.
 */
package com.zalnerix.common.entities.uimodel.healthtest

/** FitQuest body composition: one entry per measurement, and the rows every entry repeats. */
data class FitQuestData(val values: List<FitQuestValue>, val tableData: FitQuestTable)

/**
 * One measurement: its date with the weight, muscle, grease and water readings.
 */
data class FitQuestValue(
    val date: String,
    val weight: Double,
    val muscle: Double,
    val grease: Double,
    val water: Double
)

/** Label and value rows. */
data class FitQuestTable(val values: List<Pair<String, String>>)
