package com.zalnerix.common.entities.api

/** The last day whose fitness data reached the server; null when nothing was sent yet. */
data class LastSyncDate(val date: String?)
