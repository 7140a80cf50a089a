package com.zalnerix.common.entities.api

/**
 * What the member's own services allow; signupType 2 is an account made in the app; canBook, whether
 * the member may book classes and appointments.
 */
data class MemberPermissionDataSettings(
    val isActiveServicePremiun: Boolean,
    val signupType: Int,
    val canBook: Boolean
)
