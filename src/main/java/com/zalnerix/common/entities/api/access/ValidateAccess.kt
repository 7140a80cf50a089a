package com.zalnerix.common.entities.api.access

/** The launch's check of the stored session, with the app's version. */
data class ValidateAccessRequest(
    val memberId: Int,
    val token: String,
    val versionCode: Long
)

/** token is null when the session is no longer valid; updateRequired when the version is too old. */
data class ValidateAccessResponse(
    val token: String?,
    val updateRequired: Boolean
)
