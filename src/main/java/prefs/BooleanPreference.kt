package prefs

import android.content.SharedPreferences

/** One boolean stored under [key] in [sharedPreferences]. */
class BooleanPreference(
    @JvmField val sharedPreferences: SharedPreferences,
    @JvmField val key: String,
)
