package com.zalnerix.common.entities.api

/** A partner app to open with the member's session: its package and the keys it is handed. */
data class ExternalApp(
    val token: String,
    val apiKey: String,
    val packageAndroid: String,
)
