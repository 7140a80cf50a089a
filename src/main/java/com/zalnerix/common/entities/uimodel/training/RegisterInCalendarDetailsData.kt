package com.zalnerix.common.entities.uimodel.training

import android.os.Parcelable
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.addreplace.Activity
import com.zalnerix.common.entities.api.training.addreplace.Sport
import kotlinx.parcelize.Parcelize

/**
 * What the log details screen shows: a new log of activity or sport on the day timeInMillis
 * (subFilterId 13 a sport, 0 an activity), or, with isEdition, the logged exercise (5 to 7 a
 * machine).
 */
@Parcelize
data class RegisterInCalendarDetailsData(
    val subFilterId: Int,
    val activity: Activity? = null,
    val sport: Sport? = null,
    val exercise: Exercise? = null,
    val timeInMillis: Long = -1L,
    val isEdition: Boolean = false
) : Parcelable
