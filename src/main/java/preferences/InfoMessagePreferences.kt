/*
 * Holds the private InfoMessagePreferences store and key names for flags about showing info for
 * several tests, plus a last-progress-date key. The store and lastProgressDateKey are @JvmField,
 * so Java reads them as public fields. The other keys stay private.
 */
package preferences

import android.content.Context

class InfoMessagePreferences(appContext : Context) {
    @JvmField val preferences = appContext.getSharedPreferences("InfoMessagePreferences", Context.MODE_PRIVATE)
    private val showMeasurementsKey = "InfoMessagesPreferences_ShowInfoMeasurements"
    private val showFlexibilityKey = "InfoMessagesPreferences_ShowInfoFlexibility"
    private val showCooperKey = "InfoMessagesPreferences_ShowInfoCooper"
    private val showRockportKey = "InfoMessagesPreferences_ShowInfoRockport"
    private val showVo2Key = "InfoMessagesPreferences_ShowInfoVO2"
    private val showStrengthKey = "InfoMessagesPreferences_ShowInfoStrength"
    private val showBloodPressureKey = "InfoMessagesPreferences_ShowInfoBloodPressure"
    private val showFitQuestKey = "InfoMessagesPreferences_ShowInfoFitQuest"
    @JvmField val lastProgressDateKey = "InfoMessagesPreferences_ShowSessionsPercent"
}
