/*
 * Supplies SettingsRepository to Koin, resolving its three constructor arguments from the scope by
 * the type at each position.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import settings.SettingsRepository

/** AppModuleDefinition's SettingsRepository, built as di/modules/SettingsModule builds it. */
object SettingsRepositoryDefinition : (Scope, ParametersHolder) -> SettingsRepository {
    override fun invoke(scope: Scope, params: ParametersHolder) = SettingsRepository(scope.get(), scope.get(), scope.get())
}
