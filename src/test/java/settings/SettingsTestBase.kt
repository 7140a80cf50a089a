/*
 * Base class for settings tests. Before each test, signIn writes member id 1001 and an access
 * token into LoginPreferences. It then builds a SettingsStore on a SettingsApi made from Koin's
 * Retrofit and blocks until the store has recovered the user data. Subclasses reach the other APIs
 * and a StorageRepository through helpers that read the same preference files, so they see the
 * session signIn wrote.
 */
package settings

import android.content.Context
import app.di.network.ChangeLanguageApi
import app.di.network.DeleteAccountApi
import app.di.network.LogoutApi
import app.di.network.SettingsApi
import com.google.gson.JsonObject
import kotlinx.coroutines.runBlocking
import org.junit.Before
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import preferences.BasculeConfigPreferences
import preferences.InductionAssistantPreferences
import preferences.LoginPreferences
import preferences.SettingsPreferences
import preferences.TokenListPreferences
import repository.SettingsStore
import repository.StorageRepository
import retrofit2.Retrofit
import testing.AppTest

/** Laura signed in, her settings loaded from the stand-in server, the settings' classes built as Koin would. */
abstract class SettingsTestBase : AppTest() {
    protected val context: Context get() = RuntimeEnvironment.getApplication()
    /**
     * Getters, so each access builds a new preferences object over the same stored values rather
     * than caching one.
     */
    protected val login get() = LoginPreferences(context)
    protected val settingsPreferences get() = SettingsPreferences(context)
    protected lateinit var store: SettingsStore

    /**
     * Builds a new Retrofit proxy of T on every call from the Retrofit instance registered in
     * Koin. It is reified so that T's class is known at runtime.
     */
    protected inline fun <reified T> api(): T = GlobalContext.get().get<Retrofit>().create(T::class.java)
    protected fun changeLanguageApi() = api<ChangeLanguageApi>()
    protected fun deleteAccountApi() = api<DeleteAccountApi>()
    protected fun storage() = StorageRepository(
        context, api<LogoutApi>(), login, TokenListPreferences(context), settingsPreferences,
        BasculeConfigPreferences(context), InductionAssistantPreferences(context)
    )
    /**
     * Read again on every access from the server's members array, so a test's edits to that record
     * show on the next read.
     */
    protected val laura: JsonObject get() = server.db.getAsJsonArray("members")[0].asJsonObject

    @Before
    fun signIn() {
        login.setSocioId(1001)
        login.setAccessToken("token-laura")
        // The store is built only after the id and token are written, so recoverUserData runs with
        // this session.
        store = SettingsStore(context, api<SettingsApi>(), settingsPreferences, login)
        // runBlocking makes the data load finish before any test body starts.
        runBlocking { store.recoverUserData() }
    }
}
