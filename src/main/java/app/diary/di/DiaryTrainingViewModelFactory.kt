/*
 * Builds a DiaryTrainingViewModel for Koin from two scope lookups, each typed by its constructor
 * parameter; passed parameters are ignored.
 */
package app.diary.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import telvelin.DiaryTrainingViewModel

internal object DiaryTrainingViewModelFactory : (Scope, ParametersHolder) -> DiaryTrainingViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DiaryTrainingViewModel =
        DiaryTrainingViewModel(
            scope.get(),
            scope.get()
        )
}
