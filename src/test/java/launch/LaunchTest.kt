/*
 * Drives LaunchActivity against the test server and checks where its nav graph leads in each
 * state. The states are no session, an outdated app, a valid session, an app link token, a session
 * stopped at a required step, and the home and sign-off broadcasts. launch takes the
 * NavHostFragment after create and then brings the activity to visible. Each test waits either for
 * a destination or for the activity to finish. signedIn stores the seeded member's id and token,
 * which the signed-in routes need.
 */
package launch

import androidx.navigation.fragment.NavHostFragment
import org.robolectric.RuntimeEnvironment
import com.proyecto.sportcentinela.R
import com.zalnerix.launch.ui.LaunchActivity
import android.content.Intent
import android.os.Looper
import com.Zaltalin.TgApp.MainActivity
import com.zalnerix.login.activity.VerifyEmailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.junit.Test
import org.robolectric.Robolectric
import preferences.LoginPreferences
import preferences.TokenListPreferences
import testing.AppTest

class LaunchTest : AppTest() {
    private fun launch(intent: Intent? = null): NavHostFragment {
        // The host is taken after create, before the later lifecycle steps, so it is the instance
        // whose navigation the tests then watch.
        val controller = Robolectric.buildActivity(LaunchActivity::class.java, intent).create()
        val host = controller.get().supportFragmentManager.findFragmentById(R.id.fragment_navHost) as NavHostFragment
        controller.start().postCreate(null).resume().visible()
        return host
    }

    @Test
    fun withoutSessionTheLaunchGoesToTheLogin() {
        val host = launch()
        waitUntil { host.navController.currentDestination?.id == R.id.signUpLoginFragment }
    }

    @Test
    fun anOldVersionGoesToTheUpdateScreen() {
        // The test relies on the installed version code being below a server minimum of 2.
        server.db.getAsJsonObject("app").addProperty("minVersionCode", 2)
        val host = launch()
        waitUntil { host.navController.currentDestination?.id == R.id.appUpdateFragment }
    }

    private fun signedIn(): LoginPreferences = LoginPreferences(RuntimeEnvironment.getApplication()).apply {
        setSocioId(1001)
        setAccessToken("token-laura")
    }

    @Test
    fun aValidSessionIsRenewedAndGoesHome() {
        val prefs = signedIn()
        val accounts = TokenListPreferences(RuntimeEnvironment.getApplication())
        // One stored account holding the current token, so the renewal can be checked in the
        // switch list as well.
        accounts.setTokenList("""[{"name":"Laura","centerName":"Centro Norte","centerId":1,"token":"token-laura"}]""")
        val host = launch()
        waitUntil { host.activity?.isFinishing == true }
        assertEquals(MainActivity::class.java.name, shadowOf(host.requireActivity()).nextStartedActivity.component!!.className)
        // After the renewal the stored token equals the one the server holds for the member.
        assertEquals(server.db.getAsJsonArray("members")[0].asJsonObject["token"].asString, prefs.getAccessToken())
        // the accounts to switch among keep the renewed token
        assertTrue(accounts.getTokenList().contains(prefs.getAccessToken()))
    }

    /** The app's own link reaches the launch, which signs in with its token while it is valid. */
    @Test
    fun anAppLinkSignsInWithItsTokenUntilItIsRenewed() {
        // The member id stays but the token is emptied, so only the link can sign in.
        val prefs = signedIn().apply { setAccessToken("") }
        val link = Intent(Intent.ACTION_VIEW, android.net.Uri.parse("sportcentinela://parameters?authentication_token=token-laura"))
        val app = RuntimeEnvironment.getApplication()
        // The manifest must route the link's scheme and host to LaunchActivity.
        assertEquals(LaunchActivity::class.java.name, app.packageManager.resolveActivity(link, 0)!!.activityInfo.name)
        val home = launch(link)
        waitUntil { home.activity?.isFinishing == true }
        assertEquals(server.db.getAsJsonArray("members")[0].asJsonObject["token"].asString, prefs.getAccessToken())
        // A second start with the same link lands on the login, because the first start replaced
        // the link's token by renewing it.
        val login = launch(link)
        waitUntil { login.navController.currentDestination?.id == R.id.signUpLoginFragment }
    }

    @Test
    fun aSessionThatStoppedAtAStepGoesBackToIt() {
        // With this flag on the member, the launch is expected to resume at the new password step.
        server.db.getAsJsonArray("members")[0].asJsonObject.addProperty("mustChangePassword", true)
        signedIn()
        val host = launch()
        waitUntil { host.navController.currentDestination?.id == R.id.createNewPasswordFragment }
    }

    /** Signing off closes every activity of the app; a finished sign-up closes the launch only. */
    @Test
    fun signOffClosesTheActivitiesAndASignUpTheLaunch() {
        val app = RuntimeEnvironment.getApplication()
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        val home = Robolectric.buildActivity(VerifyEmailActivity::class.java).setup().get()
        // NAV_TO_HOME finishes only the launch, and VerifyEmailActivity stays open.
        app.sendBroadcast(Intent("com.Zaltalin.TgApp.NAV_TO_HOME"))
        // Broadcasts are delivered on the main looper, so it is idled before checking.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(launch.isFinishing)
        assertFalse(home.isFinishing)
        // SIGN_OFF then finishes the remaining activity too.
        app.sendBroadcast(Intent("com.Zaltalin.TgApp.SIGN_OFF"))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(home.isFinishing)
    }
}
