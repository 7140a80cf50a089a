package com.zalnerix.common.entities.api.register.centers

import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings

/** A center as the server lists it: to sign up in, or among the member's centers after login. */
data class CentersToRegisterItem(
    val id: Int,
    val name: String,
    val publicToken: String,
    val publicLOPDUrl: String,
    val regionalConfiguration: RegionalConfigurationDataSettings
)
