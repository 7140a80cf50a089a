/*
 * A room as the onboarding data names it: its id and name.
 */
package com.zalnerix.common.entities.api.onboarding

data class Room(
    val id: Int,
    val name: String
)
