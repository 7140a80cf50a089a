/*
 * Holds the private AdsPreferences store and the key name for an ads id.
 */
package preferences

import android.content.Context

class AdsPreferences(appContext : Context) {
    private val prefs = appContext.getSharedPreferences("AdsPreferences", Context.MODE_PRIVATE)
    private val idAdsKey = "AdsPreferences_IdAds"

}
