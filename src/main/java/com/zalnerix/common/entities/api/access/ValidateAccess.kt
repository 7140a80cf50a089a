package com.zalnerix.common.entities.api.access

import launchflow.LaunchStep

/** The launch's check of the stored session, with the app's version. */
data class ValidateAccessRequest(
    val memberId: Int,
    val token: String,
    val versionCode: Long
)

/**
 * token is null when the session is no longer valid; updateRequired when the version is too old;
 * step is where a valid session goes on (LaunchStep).
 */
data class ValidateAccessResponse(
    val token: String?,
    val updateRequired: Boolean,
    val step: LaunchStep? = null
)
