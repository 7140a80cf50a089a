package com.zalnerix.common.entities.api

/** What the member's center allows. */
data class CenterPermissionDataSettings(
    val isActiveLoyalty: Boolean,
    val isActivePremium: Boolean,
    val isActiveBtScale: Boolean,
    val isActiveScaleManual: Boolean,
    val canMemberAssignWorkout: Boolean,
    val canMemberEditWorkout: Boolean
)
