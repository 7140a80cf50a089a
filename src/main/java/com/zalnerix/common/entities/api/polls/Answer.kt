/*
 * Holds one poll answer choice: its text plus integer icon, identifier and type codes.
 */
package com.zalnerix.common.entities.api.polls

data class Answer(
    val answer: String,
    val icon: Int,
    val idAnswer: Int,
    val type: Int
)
