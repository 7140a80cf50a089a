/*
 * Creates a DiaryFilterViewModel for Koin from two scope lookups, each typed by the matching
 * constructor parameter; passed parameters go unused.
 */
package app.diary.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import telvelin.DiaryFilterViewModel

internal object DiaryFilterViewModelFactory : (Scope, ParametersHolder) -> DiaryFilterViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DiaryFilterViewModel =
        DiaryFilterViewModel(
            scope.get(),
            scope.get()
        )
}
