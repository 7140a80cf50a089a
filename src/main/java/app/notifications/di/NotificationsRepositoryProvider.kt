/*
 * Builds a NotificationsHistoryRepository from the scope's Context and NotificationsHistoryApi.
 * Resolution fails if either type is missing from the Koin graph.
 */
package app.notifications.di

import android.content.Context

import notifications.NotificationsHistoryRepository

import api.NotificationsHistoryApi

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NotificationsRepositoryProvider : (Scope, ParametersHolder) -> NotificationsHistoryRepository {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): NotificationsHistoryRepository {
        return NotificationsHistoryRepository(
            scope.get<Context>(),
            scope.get<NotificationsHistoryApi>()
        )
    }
}
