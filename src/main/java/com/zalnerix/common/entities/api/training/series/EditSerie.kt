package com.zalnerix.common.entities.api.training.series

/**
 * One series of an exercise. duration and rest are seconds, distance meters and weight kilograms.
 */
data class EditSerie(
    var datePerformed: String,
    var distance: Double,
    var duration: Int,
    var id: Int,
    var idDetail: Long,
    var load: Double,
    var weight: Double,
    var numberRepetition: String,
    var numberSeries: Int,
    var pulse: Int,
    var rest: Int,
    var rhythm: String?
)
