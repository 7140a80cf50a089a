/*
 * Keeps the scale profile of a member as LiveData and writes it back as JSON. The initial value is
 * the stored JSON when there is some, and otherwise a profile built from the member's personal
 * data. Calling save writes the JSON and then emits true.
 */
package settingsviewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.uimodel.settings.BasculeConfig
import preferences.BasculeConfigPreferences
import repository.SettingsStore

/**
 * The smart scale's profile of the member: the saved one, or one made from their personal data;
 * saved on the device.
 */
class BasculeConfigViewModel(
    @JvmField val preferences: SettingsStore,
    private val basculeConfigPreferences: BasculeConfigPreferences
) : ViewModel() {
    private val gson = Gson()
    @JvmField
    val settings = MutableLiveData<RegionalConfigurationDataSettings>(preferences.getRegionalSettings())
    /**
     * An empty stored string falls through to the personal data. For example, a birthdate of
     * "1990-05-12T08:00:00" keeps "1990-05-12" because take(10) keeps the first ten characters,
     * and a height of 175.9 becomes 175, because toInt truncates.
     */
    val configLiveData = MutableLiveData(
        basculeConfigPreferences.getResponse().takeIf { it.isNotEmpty() }?.let { gson.fromJson(it, BasculeConfig::class.java) }
            ?: preferences.getPersonalData().let {
                BasculeConfig(it.birthdate.take(10), it.measurements.height.toInt(), it.gender, 1)
            }
    )
    /** Emits once the profile is saved. */
    val savedLiveData = MutableLiveData<Boolean>()

    /** Where heights read in metres (the region's short length is not cm), they are entered as metres and centimetres. */
    fun isMetric() = settings.value?.centimetersText != "cm"

    /**
     * This always gives the same answer as isMetric, so the split height fields follow the same
     * rule.
     */
    fun usesSplitHeight() = isMetric()

    /**
     * The JSON overwrites any earlier profile before the emit. The emit uses setValue, so it has
     * to run on the main thread.
     */
    fun save(config: BasculeConfig) {
        basculeConfigPreferences.setResponse(gson.toJson(config))
        savedLiveData.value = true
    }
}
