/*
 * Holds one staff member's id, names, photo references and public token as immutable values.
 */
package com.zalnerix.common.entities.api.onboarding

data class Staff(
    val id: Int,
    val lastName: String,
    val name: String,
    val photo: String,
    val publicToken: String,
    val urlPhoto: String
)
