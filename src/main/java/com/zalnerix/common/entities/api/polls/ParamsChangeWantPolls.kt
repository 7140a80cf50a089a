/*
 * Wraps a single Boolean value in a data class of its own.
 */
package com.zalnerix.common.entities.api.polls

data class ParamsChangeWantPolls(
    val value: Boolean
)
