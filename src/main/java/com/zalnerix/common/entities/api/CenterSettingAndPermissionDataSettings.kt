package com.zalnerix.common.entities.api

/** The center's settings and permissions, stored as one. */
data class CenterSettingAndPermissionDataSettings(
    val centerSetting: CenterSettingDataSettings,
    val centerPermission: CenterPermissionDataSettings
)
