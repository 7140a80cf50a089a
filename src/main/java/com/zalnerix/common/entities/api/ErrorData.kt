package com.zalnerix.common.entities.api

import com.google.gson.annotations.SerializedName

/** The body of a refused request: what the server says went wrong. */
data class ErrorData(@SerializedName("error") val message: String? = null)
