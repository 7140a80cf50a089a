package com.zalnerix.common.entities.api.training.addreplace

data class Sport(
    val id: Int,
    val name: String,
    val image: Image
)
