/*
 * Immutable task record that implements java.io.Serializable; description defaults to null when it
 * is not supplied.
 */
package com.zalnerix.common.entities.api.onboarding

data class Task(
    val code: String,
    val color: String,
    val id: Int,
    val name: String,
    val urlPhoto: String,
    val description: String? = null
) : java.io.Serializable
