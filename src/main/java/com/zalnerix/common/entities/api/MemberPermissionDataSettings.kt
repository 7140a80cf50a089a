package com.zalnerix.common.entities.api

/** What the member's own services allow; signupType 2 is an account made in the app. */
data class MemberPermissionDataSettings(
    val isActiveServicePremiun: Boolean,
    val signupType: Int
)
