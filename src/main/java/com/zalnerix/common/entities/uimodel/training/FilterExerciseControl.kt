package com.zalnerix.common.entities.uimodel.training

/**
 * The add-or-replace filter: the type (5 strength, 6 cardio, 7 mobility, 0 activities), the
 * sub-filter (a muscle group or an activity type, -1 for all), its label and the search text.
 */
data class FilterExerciseControl(
    var filterType: Int,
    var subFilterId: Int = -1,
    var txtSubFilter: String? = null,
    var filterText: String? = null
)
