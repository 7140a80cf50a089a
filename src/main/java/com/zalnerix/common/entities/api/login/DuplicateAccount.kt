package com.zalnerix.common.entities.api.login

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** One of the accounts that share the e-mail and password used to log in; token signs in as it. */
@Parcelize
data class DuplicateAccount(
    val name: String,
    val photo: String?,
    val centerName: String,
    val centerId: Int,
    val token: String
) : Parcelable
