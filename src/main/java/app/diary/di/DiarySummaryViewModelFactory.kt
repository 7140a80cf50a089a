/*
 * Builds a DiarySummaryViewModel for Koin, filling its three constructor arguments by type from
 * the scope; passed parameters are ignored.
 */
package app.diary.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import telvelin.DiarySummaryViewModel

internal object DiarySummaryViewModelFactory : (Scope, ParametersHolder) -> DiarySummaryViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DiarySummaryViewModel =
        DiarySummaryViewModel(
            scope.get(),
            scope.get(),
            scope.get()
        )
}
