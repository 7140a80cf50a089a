/*
 * Prepares the calendar screen tests. signIn must run before any screen is built, because it
 * writes the token, the regional format and the edit permission into preferences. shown reaches
 * through an activity's nav host to the fragment currently on screen.
 */
package calendar

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.proyecto.sportcentinela.R
import org.robolectric.RuntimeEnvironment
import preferences.LoginPreferences
import preferences.SettingsPreferences

/** Signs Laura in, with the settings the calendar reads, and finds the screen shown by an activity's host. */
object CalendarScreens {
    /**
     * This is a getter, so each read returns Robolectric's application for the running test.
     */
    val context get() = RuntimeEnvironment.getApplication()

    /**
     * canEdit goes into the center permission JSON, so a test can sign in as a member who may or
     * may not edit workouts; it defaults to true.
     */
    fun signIn(canEdit: Boolean = true) {
        LoginPreferences(context).setAccessToken("token-laura")
        SettingsPreferences(context).apply {
            setRegionalConfiguration("""{"centimetersText":"cm","metersText":"m","kilogramsText":"kg","date":"dd/MM/yyyy","firstWeekDay":7}""")
            setCenterSettingsPermission("""{"centerPermission":{"canMemberEditWorkout":$canEdit}}""")
        }
    }

    /**
     * The cast is unchecked, so this throws if the activity has no NavHostFragment at
     * calendar_nav_host. It returns null while no destination is primary.
     */
    fun shown(activity: androidx.fragment.app.FragmentActivity): Fragment? =
        (activity.supportFragmentManager.findFragmentById(R.id.calendar_nav_host) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment
}
