/*
 * Creates a DiaryProgressViewModel for Koin from two scope lookups typed by its constructor
 * parameters; any passed parameters go unused.
 */
package app.diary.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import telvelin.DiaryProgressViewModel

internal object DiaryProgressViewModelFactory : (Scope, ParametersHolder) -> DiaryProgressViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DiaryProgressViewModel =
        DiaryProgressViewModel(
            scope.get(),
            scope.get()
        )
}
