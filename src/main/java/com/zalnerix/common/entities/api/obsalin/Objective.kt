package com.zalnerix.common.entities.api.obsalin

/** A training objective of the self-training templates. */
data class Objective(
    val idObjective: Int,
    val objective: String,
    val pictureUrl: String?
)
