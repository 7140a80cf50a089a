/*
 * Creates a DiaryViewModel for Koin, resolving its three constructor arguments from the scope by
 * parameter type; passed parameters go unused.
 */
package app.diary.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import telvelin.DiaryViewModel

internal object DiaryViewModelFactory : (Scope, ParametersHolder) -> DiaryViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DiaryViewModel =
        DiaryViewModel(
            scope.get(),
            scope.get(),
            scope.get()
        )
}
