/*
 * Creates a DiaryHeaderViewModel for Koin from a single scope lookup typed by its constructor
 * parameter; passed parameters go unused.
 */
package app.diary.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import telvelin.DiaryHeaderViewModel

internal object DiaryHeaderViewModelFactory : (Scope, ParametersHolder) -> DiaryHeaderViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DiaryHeaderViewModel =
        DiaryHeaderViewModel(
            scope.get()
        )
}
