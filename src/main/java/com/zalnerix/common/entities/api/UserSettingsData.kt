package com.zalnerix.common.entities.api

/** Everything the app keeps of the signed-in member and their center, as the members server sends it. */
data class UserSettingsData(
    val personalData: PersonalData,
    val regionalConfiguration: RegionalConfigurationDataSettings,
    val memberPermission: MemberPermissionDataSettings,
    val centerSettingsPermission: CenterSettingAndPermissionDataSettings,
    val memberPreference: MemberPreferenceDataSettings
)
