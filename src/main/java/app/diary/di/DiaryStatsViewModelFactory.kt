/*
 * Gives Koin a DiaryStatsViewModel made with its no-argument constructor; the scope and passed
 * parameters go unused.
 */
package app.diary.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import telvelin.DiaryStatsViewModel

internal object DiaryStatsViewModelFactory : (Scope, ParametersHolder) -> DiaryStatsViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DiaryStatsViewModel =
        DiaryStatsViewModel()
}
