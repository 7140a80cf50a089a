/*
 * Request and response bodies of the login flow: credentials, account and center choice, password
 * reset, terms and sign-up.
 */
package com.zalnerix.common.entities.api.login

import com.zalnerix.common.entities.api.register.centers.CentersToRegisterItem
import loginflow.LoginStep

/**
 * The e-mail and password a member logs in with.
 */
data class LoginRequest(val email: String, val password: String)

/** A signed-in session, or the accounts to choose among when step is DUPLICATE_ACCOUNTS. */
data class LoginResponse(
    val token: String?,
    val memberId: Int,
    val centers: List<CentersToRegisterItem>?,
    val step: LoginStep,
    val duplicateAccounts: List<DuplicateAccount>?
)

/**
 * Carries the token of the DuplicateAccount the member picked.
 */
data class SelectAccountRequest(val token: String)

/**
 * Chooses a center by its CentersToRegisterItem id.
 */
data class SelectCenterRequest(val centerId: Int)

/**
 * Gives only the next LoginStep.
 */
data class StepResponse(val step: LoginStep)

data class EmailRequest(val email: String)

/**
 * Tells whether the reset e-mail was sent.
 */
data class ResetPasswordResponse(val sent: Boolean)

data class NewPasswordRequest(val password: String)

/**
 * Terms and privacy are accepted as two separate flags.
 */
data class AcceptTermsRequest(val terms: Boolean, val privacy: Boolean)

data class ResultResponse(val result: Boolean)

/**
 * publicToken belongs to the center chosen for sign-up.
 */
data class CheckEmailRequest(val email: String, val publicToken: String)

data class RegisterRequest(val data: com.zalnerix.common.entities.api.register.RegisterData, val publicToken: String)
