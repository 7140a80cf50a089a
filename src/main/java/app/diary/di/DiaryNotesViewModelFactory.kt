/*
 * Builds a DiaryNotesViewModel for Koin from two scope lookups, each typed by its constructor
 * parameter; passed parameters are ignored.
 */
package app.diary.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import telvelin.DiaryNotesViewModel

internal object DiaryNotesViewModelFactory : (Scope, ParametersHolder) -> DiaryNotesViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DiaryNotesViewModel =
        DiaryNotesViewModel(
            scope.get(),
            scope.get()
        )
}
