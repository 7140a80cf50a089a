/*
 * Reads a device id string from a private store, returning an empty string when none is stored.
 */
package preferences

import android.content.Context

class DeviceIdFitPreferences(context: Context) {
    private val prefs = context.getSharedPreferences("DEVICE_ID_FIT_PREFERENCES", Context.MODE_PRIVATE)
    private val deviceIdKey = "DEVICE_ID_FIT"
    fun getDeviceId(): String {
        return prefs.getString(deviceIdKey, "").orEmpty()
    }
}
