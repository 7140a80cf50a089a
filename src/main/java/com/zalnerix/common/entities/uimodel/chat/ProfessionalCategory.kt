package com.zalnerix.common.entities.uimodel.chat

import java.io.Serializable

/** A kind of professional of the center (nutrition, training...) and its staff the member can write to. */
data class ProfessionalCategory(
    val id: Int,
    val name: String?,
    val urlImage: String?,
    val staff: List<ProfessionalForNewChat>?,
) : Serializable

/** A professional to start a conversation with. */
data class ProfessionalForNewChat(
    val idUser: Int,
    val idCenter: Int,
    val name: String?,
    val category: String?,
    val urlPhoto: String?,
) : Serializable
