package preferences

import android.content.Context

class TokenListPreferences(context: Context) {
    private val prefs = context.getSharedPreferences("TOKEN_LIST_PREFERENCES", Context.MODE_PRIVATE)
    private val tokenListKey = "TOKEN_LIST_PREFERENCES_KEY"
    /**
     * Derived as "TOKEN_LIST_PREFERENCES_KEY_ENABLE_KEY"; changing tokenListKey also changes this
     * key.
     */
    private var enableKey = tokenListKey + "_ENABLE_KEY"

    fun getTokenList() : String {
        return prefs.getString(tokenListKey, "")?:""
    }
    /**
     * Null removes the list; getTokenList then returns an empty string.
     */
    fun setTokenList(value : String?) {
        prefs.edit().putString(tokenListKey, value).apply()
    }

    /** Whether the session is one chosen among the accounts of the list, so the home offers to switch (TokenState). */
    fun setFirstTimeToken(value: Boolean) {
        prefs.edit().putBoolean("TOKEN_LIST_PREFERENCES_FIRST_TIME_TOKEN", value).apply()
    }

}
