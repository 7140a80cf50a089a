/*
 * Reads the member id from LoginPreferences on every call; currentValue gives it as decimal text,
 * so 42 becomes "42".
 */
package repository

import preferences.LoginPreferences

/** The signed-in member's session. */
class LoginRepository(private val loginPreferences: LoginPreferences) {
    fun getUserId(): Int = loginPreferences.getSocioId()

    /** The member's id as the plans and credits link takes it. */
    fun currentValue(): String = getUserId().toString()
}
