/*
 * A Koin definition that asks the scope's Retrofit to generate a NotificationsHistoryApi
 * implementation. Any passed parameters go unused.
 */
package app.di.network

import retrofit2.Retrofit

import api.NotificationsHistoryApi

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NotificationsHistoryApiProvider : (Scope, ParametersHolder) -> NotificationsHistoryApi {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): NotificationsHistoryApi {
        val retrofit = scope.get<Retrofit>()
        return retrofit.create(NotificationsHistoryApi::class.java)
    }
}
