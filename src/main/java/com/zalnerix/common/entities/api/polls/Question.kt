package com.zalnerix.common.entities.api.polls

/** One question of a poll with its answers. */
data class Question(
    val idQuestion: Int,
    val question: String,
    val answers: List<Answer>
)
