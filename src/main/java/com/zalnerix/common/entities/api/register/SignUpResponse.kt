/*
 * Groups the sign-up centers with the user id, language code and two tokens.
 */
package com.zalnerix.common.entities.api.register

data class SignUpResponse(
    val signUpCenters: List<SignUpCenter>,
    val codeLanguage: String,
    val idUser: Int,
    val publicToken: String,
    val token: String
)
