/*
 * Creates a DiaryRecordViewModel for Koin from two scope lookups typed by its constructor
 * parameters; any passed parameters go unused.
 */
package app.diary.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import telvelin.DiaryRecordViewModel

internal object DiaryRecordViewModelFactory : (Scope, ParametersHolder) -> DiaryRecordViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DiaryRecordViewModel =
        DiaryRecordViewModel(
            scope.get(),
            scope.get()
        )
}
