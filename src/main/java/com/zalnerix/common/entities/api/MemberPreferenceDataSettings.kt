package com.zalnerix.common.entities.api

/** The member's choices for the app: whether the onboarding assistant is on. */
data class MemberPreferenceDataSettings(
    val isActiveOnBoarding: Boolean
)
