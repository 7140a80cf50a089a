package com.zalnerix.common.entities.api

/** One language the app offers; selected marks the member's. */
data class LanguageDataSettings(
    val languageCode: String,
    val languageName: String,
    var selected: Boolean
)
