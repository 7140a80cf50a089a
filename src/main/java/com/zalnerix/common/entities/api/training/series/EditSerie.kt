package com.zalnerix.common.entities.api.training.series

/**
 * One series of an exercise. duration and rest are seconds, distance meters and weight kilograms.
 */
data class EditSerie(
    var datePerformed: String,
    var distance: Double = 0.0,
    var duration: Int = 0,
    var id: Int = 0,
    var idDetail: Long = 0,
    var load: Double = 0.0,
    var weight: Double = 0.0,
    var numberRepetition: String = "",
    var numberSeries: Int = 0,
    var pulse: Int = 0,
    var rest: Int = 0,
    var rhythm: String? = null
)
