/*
 * Plain value holder for one sign-up center's address, id, name and token.
 */
package com.zalnerix.common.entities.api.register

data class SignUpCenter(
    val address: String,
    val id: Int,
    val name: String,
    val publicToken: String
)
