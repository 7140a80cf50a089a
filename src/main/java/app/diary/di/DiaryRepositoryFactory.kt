/*
 * Builds a DiaryRepository from three scope lookups by parameter type; it is registered as a Koin
 * factory, so each injection gets a new instance.
 */
package app.diary.di

import diarydata.DiaryRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DiaryRepositoryFactory : (Scope, ParametersHolder) -> DiaryRepository {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DiaryRepository =
        DiaryRepository(
            scope.get(),
            scope.get(),
            scope.get()
        )
}
