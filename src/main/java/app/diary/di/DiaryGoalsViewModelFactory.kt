/*
 * Supplies Koin with a ParQViewModel built from two scope lookups typed by its constructor
 * parameters; passed parameters go unused.
 */
package app.diary.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import telvelin.ParQViewModel

internal object DiaryGoalsViewModelFactory : (Scope, ParametersHolder) -> ParQViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ParQViewModel =
        ParQViewModel(
            scope.get(),
            scope.get()
        )
}
