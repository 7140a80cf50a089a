/*
 * Koin definition that builds a new SettingsPreferences from the Android Context in the requesting
 * scope, ignoring any definition parameters passed in.
 */
package app.di

import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import preferences.SettingsPreferences

object ContextServiceFactory : ((Scope, ParametersHolder) -> SettingsPreferences) {
    override fun invoke(scope2: Scope, parametersHolder: ParametersHolder): SettingsPreferences {
        val context = scope2.get<Context>(Context::class, null, null)
        return SettingsPreferences(context)
    }
}
