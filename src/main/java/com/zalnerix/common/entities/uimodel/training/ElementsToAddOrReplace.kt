package com.zalnerix.common.entities.uimodel.training

import com.zalnerix.common.entities.api.training.addreplace.ExercisesObjectiveFilterItem
import com.zalnerix.common.entities.api.training.addreplace.GetActivitiesAndSportsCenter

/**
 * The add-or-replace list: the filter, the catalogue rows it found and the selection.
 */
data class ElementsToAddOrReplace(
    val filterExerciseControl: FilterExerciseControl = FilterExerciseControl(0),
    var activitiesAndSports: GetActivitiesAndSportsCenter = GetActivitiesAndSportsCenter(listOf(), listOf()),
    val exerciseList: List<ExercisesObjectiveFilterItem> = listOf(),
    var elementsSelectedToAddOrReplace: ElementsSelectedToAddOrReplace = ElementsSelectedToAddOrReplace()
)
