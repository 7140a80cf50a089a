/*
 * Creates a DiarySettingsViewModel for Koin, resolving its three constructor arguments from the
 * scope by their parameter types; passed parameters are ignored.
 */
package app.diary.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import telvelin.DiarySettingsViewModel

internal object DiarySettingsViewModelFactory : (Scope, ParametersHolder) -> DiarySettingsViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DiarySettingsViewModel =
        DiarySettingsViewModel(
            scope.get(),
            scope.get(),
            scope.get()
        )
}
