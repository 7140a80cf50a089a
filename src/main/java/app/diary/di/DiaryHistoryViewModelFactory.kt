/*
 * Builds a DiaryHistoryViewModel for Koin from two scope lookups, each typed by its constructor
 * parameter; passed parameters are ignored.
 */
package app.diary.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import telvelin.DiaryHistoryViewModel

internal object DiaryHistoryViewModelFactory : (Scope, ParametersHolder) -> DiaryHistoryViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DiaryHistoryViewModel =
        DiaryHistoryViewModel(
            scope.get(),
            scope.get()
        )
}
