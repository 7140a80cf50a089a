package app.di

import android.content.Context
import preferences.SettingsPreferences

/**
 * Builds a new SettingsPreferences from the Context the scope resolves; the parameters holder is
 * ignored.
 */
object ContextServiceFactory : ((zr.a_2, wr.a_2) -> SettingsPreferences) {
    override fun invoke(scope2: zr.a_2, parametersHolder: wr.a_2): SettingsPreferences {
        val context = scope2.a(Context::class, null, null) as Context
        return SettingsPreferences(context)
    }
}
