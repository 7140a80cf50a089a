/*
 * Stores the chosen center's id and name as strings in a private store. The getters return empty
 * strings while nothing is saved.
 */
package preferences

import android.content.Context
import android.content.SharedPreferences
import com.zalnerix.common.entities.api.register.centers.CentersToRegisterItem

class SelectedCenterPreferences(context: Context) {
    private val prefs: SharedPreferences = context.getSharedPreferences("SELECTED_CENTER_PREFERENCES", Context.MODE_PRIVATE)
    private val centerIdKey = "CENTER_ID"
    private val centerNameKey = "CENTER_NAME"
    private val centerAddressKey = "CENTER_ADDRESS"

    fun getCenterId() : String {
        return prefs.getString(centerIdKey, "").orEmpty()
    }
    fun getCenterName() : String {
        return prefs.getString(centerNameKey, "").orEmpty()
    }
    fun setCenterId(value: String) {
        prefs.edit().putString(centerIdKey, value).apply()
    }
    fun setCenterName(value: String) {
        prefs.edit().putString(centerNameKey, value).apply()
    }
    /**
     * The numeric id is stored in its string form. Id and name go through two separate edits, so
     * for a moment only the id may be updated.
     */
    fun save(center: CentersToRegisterItem) {
        setCenterId(center.id.toString())
        setCenterName(center.name)
    }
}
