/*
 * Creates a DiaryDayViewModel for Koin, resolving its three constructor arguments from the scope
 * by parameter type and ignoring passed parameters.
 */
package app.diary.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import telvelin.DiaryDayViewModel

internal object DiaryDayViewModelFactory : (Scope, ParametersHolder) -> DiaryDayViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DiaryDayViewModel =
        DiaryDayViewModel(
            scope.get(),
            scope.get(),
            scope.get()
        )
}
