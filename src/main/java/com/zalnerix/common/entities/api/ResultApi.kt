package com.zalnerix.common.entities.api

/** A request's outcome as the members server reports it: a code (AC-0000 is done) and its message. */
data class ResultApi(
    val code: String,
    val msg: String
)
