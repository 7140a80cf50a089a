/*
 * Creates a NotificationsListViewModel around a repository resolved from the scope. The module's
 * factory definition supplies a fresh repository for each view model built.
 */
package app.notifications.di

import notifications.NotificationsHistoryRepository

import viewmodel.NotificationsListViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NotificationsViewModelProvider : (Scope, ParametersHolder) -> NotificationsListViewModel {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): NotificationsListViewModel {
        return NotificationsListViewModel(
            scope.get<NotificationsHistoryRepository>()
        )
    }
}
