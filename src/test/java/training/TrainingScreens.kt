/*
 * Signs a member in through stored preferences and opens the app's home on the training
 * destination, handing tests its NavController. openTraining stores the token and settings, builds
 * MainActivity, keeps its nav host in host and navigates. current then returns that host's primary
 * fragment, so it needs openTraining to have run first.
 */
package training

import android.content.Context
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.Zaltalin.TgApp.MainActivity
import com.proyecto.sportcentinela.R
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import preferences.LoginPreferences

/** Signs Laura in and opens the routine's sessions as the home does (nav_to_training). */
object TrainingScreens {
    /**
     * Read anew on each access, because Robolectric gives every test a new Application.
     */
    val context: Context get() = RuntimeEnvironment.getApplication()
    /**
     * Set only by openTraining; before that, current fails on an uninitialized property.
     */
    lateinit var host: NavHostFragment

    /** The settings the training screens read, as the sign-in stores them. */
    fun signIn(canEdit: Boolean = true) {
        LoginPreferences(context).setAccessToken("token-laura")
        // commit() writes synchronously, so the values are in place before any activity is built.
        context.getSharedPreferences("SETTINGS_DATA_PREFERENCES", Context.MODE_PRIVATE).edit()
            .putString("REGIONAL_CONFIGURATION_SETTINGS", REGIONAL)
            .putString("TIME_ZONE", """{"timeZoneByIana":"Europe/Madrid"}""")
            .putString("CENTER_SETTINGS_PERMISSION", """{"centerPermission":{"canMemberEditWorkout":$canEdit,"canMemberAssignWorkout":true}}""")
            .commit()
    }

    fun openTraining(canEdit: Boolean = true): NavController {
        signIn(canEdit)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        host = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host) as NavHostFragment
        host.navController.navigate(R.id.nav_to_training)
        // Runs the navigation's fragment transaction so the training screen exists on return.
        shadowOf(Looper.getMainLooper()).idle()
        return host.navController
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : Fragment> current(): T {
        // the navigation's fragment transaction runs on the main looper
        shadowOf(Looper.getMainLooper()).idle()
        // The cast is unchecked, so if another fragment is current, the ClassCastException
        // surfaces where the caller uses the result as T.
        return host.childFragmentManager.primaryNavigationFragment as T
    }

    /**
     * Metric units with kg and cm labels, in the JSON form the regional settings are stored in at
     * sign-in.
     */
    private const val REGIONAL = """{"id":1,"description":"Metric","centimeters":1,"centimetersText":"cm",
        "centimetersLargeText":"centimeters","meters":1,"metersText":"m","metersTextLarge":"meters",
        "metersAlternative":1,"metersTextAlternative":"m","metersTextLargeAlternative":"meters","kilometers":1,
        "kilometersText":"km","kilometersTextLarge":"kilometers","grams":1,"gramsText":"g","kilograms":1,
        "kilogramsText":"kg","texto_Largo_kg":"kilograms","date":"dd/MM/yyyy","idDate":1,"codeLanguage":"en",
        "firstWeekDay":1,"codeCountry":"ES","metros2":1,"texto_Metros2":"m2","texto_Largo_Metros2":"square meters",
        "fecha2":"dd/MM","showMeridian":false}"""
}
