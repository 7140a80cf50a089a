/*
 * Builds a DiaryCalendarViewModel for Koin, filling its three constructor arguments by type from
 * the scope; runtime parameters are ignored.
 */
package app.diary.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import telvelin.DiaryCalendarViewModel

internal object DiaryCalendarViewModelFactory : (Scope, ParametersHolder) -> DiaryCalendarViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DiaryCalendarViewModel =
        DiaryCalendarViewModel(
            scope.get(),
            scope.get(),
            scope.get()
        )
}
