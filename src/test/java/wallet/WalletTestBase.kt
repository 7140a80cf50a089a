/*
 * Signs a member in before each wallet and diet test. signIn writes the member id, token and
 * selected center to the preferences, then builds a SettingsStore on the Retrofit held by Koin and
 * blocks until the user's data is loaded into it. Subclasses hand store to Koin factories and view
 * models, and use get to pull anything else from the Koin container.
 */
package wallet

import android.content.Context
import app.di.network.SettingsApi
import kotlinx.coroutines.runBlocking
import org.junit.Before
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import preferences.LoginPreferences
import preferences.SelectedCenterPreferences
import preferences.SettingsPreferences
import repository.SettingsStore
import retrofit2.Retrofit
import testing.AppTest

/** Laura signed in at her center, her settings loaded from the stand-in server. */
abstract class WalletTestBase : AppTest() {
    protected val context: Context get() = RuntimeEnvironment.getApplication()
    protected lateinit var store: SettingsStore

    protected inline fun <reified T : Any> get(): T = GlobalContext.get().get()

    @Before
    fun signIn() {
        val login = LoginPreferences(context)
        login.setSocioId(1001)
        login.setAccessToken("token-laura")
        SelectedCenterPreferences(context).setCenterId("1")
        store = SettingsStore(context, get<Retrofit>().create(SettingsApi::class.java), SettingsPreferences(context), login)
        runBlocking { store.recoverUserData() }
    }
}
