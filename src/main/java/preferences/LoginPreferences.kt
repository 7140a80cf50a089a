/*
 * Keeps login state in the private PreferenciaLogin store: member id, access token, centers
 * string, language and center id.
 */
package preferences

import android.content.Context
import android.content.SharedPreferences

class LoginPreferences(context: Context) {
    private val prefs: SharedPreferences = context.getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE)
    private val socioIdKey = "idSocio"
    private val accessTokenKey = "accessToken"
    private val languageKey = "idioma"
    private val centersKey = "CENTERS"
    private val centerIdKey = "idCentro"

    /**
     * The id is saved as a string and parsed back to an int. It is 0 when absent, and a
     * non-numeric stored string makes toInt throw NumberFormatException.
     */
    fun getSocioId() : Int = prefs.getString(socioIdKey, "0")?.toInt() ?: 0
    fun getAccessToken() : String = prefs.getString(accessTokenKey, "").orEmpty()
    /**
     * Read with getInt, defaulting to -1 when no center id is stored.
     */
    fun getCenterId() : Int = prefs.getInt(centerIdKey, -1)

    fun setSocioId(socioId : Int) {
        prefs.edit().putString(socioIdKey, socioId.toString()).apply()
    }
    fun setAccessToken(value : String) {
        prefs.edit().putString(accessTokenKey, value).apply()
    }
    fun getCenters() : String = prefs.getString(centersKey, "").orEmpty()
    fun setCenters(value : String) {
        prefs.edit().putString(centersKey, value).apply()
    }
    /**
     * Passing null removes the language key.
     */
    fun setLanguage(language : String?) {
        prefs.edit().putString(languageKey, language).apply()
    }
}
