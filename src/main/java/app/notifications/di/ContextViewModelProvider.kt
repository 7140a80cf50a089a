/*
 * A Koin definition that builds a ContextAwareViewModel from the Context and ApiSession resolved
 * in the scope. Any passed parameters are ignored.
 */
package app.notifications.di

import android.content.Context

import viewmodel.ContextAwareViewModel

import repository.ApiSession

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ContextViewModelProvider : (Scope, ParametersHolder) -> ContextAwareViewModel {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ContextAwareViewModel {
        return ContextAwareViewModel(
            scope.get<Context>(),
            scope.get<ApiSession>()
        )
    }
}
