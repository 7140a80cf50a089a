/*
 * Stores and reads a device token in a private store; the getter returns an empty string when none
 * is set.
 */
package preferences

import android.content.Context

class DeviceTokenPreferences(context: Context) {
    private val prefs = context.getSharedPreferences("DEVICE_TOKEN_PREFERENCE", Context.MODE_PRIVATE)
    private val deviceTokenKey = "DEVICE_TOKEN_VALUE"

    fun getDeviceToken(): String = prefs.getString(deviceTokenKey, "") ?: ""

    fun setDeviceToken(value: String) {
        prefs.edit().putString(deviceTokenKey, value).apply()
    }

    /**
     * Same as setDeviceToken, writing to the same key.
     */
    fun saveToken(value: String) = setDeviceToken(value)
}
