package launch

import androidx.navigation.fragment.NavHostFragment
import org.robolectric.RuntimeEnvironment
import com.proyecto.sportcentinela.R
import com.zalnerix.launch.ui.LaunchActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import preferences.LoginPreferences
import testing.AppTest

class LaunchTest : AppTest() {
    private fun launch(): NavHostFragment {
        val controller = Robolectric.buildActivity(LaunchActivity::class.java).create()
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
        server.db.getAsJsonObject("app").addProperty("minVersionCode", 2)
        val host = launch()
        waitUntil { host.navController.currentDestination?.id == R.id.appUpdateFragment }
    }

    @Test
    fun aValidSessionIsRenewedAndStaysOnLaunch() {
        val prefs = LoginPreferences(RuntimeEnvironment.getApplication())
        prefs.setSocioId(1001)
        prefs.setAccessToken("token-laura")
        val host = launch()
        waitUntil { prefs.getAccessToken() != "token-laura" }
        settle()
        assertEquals(R.id.launchFragment, host.navController.currentDestination?.id)
        assertEquals(server.db.getAsJsonArray("members")[0].asJsonObject["token"].asString, prefs.getAccessToken())
    }
}
