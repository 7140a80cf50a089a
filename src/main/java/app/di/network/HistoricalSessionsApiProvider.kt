/*
 * A Koin definition that creates a HistoricalSessionsApi implementation from the scope's Retrofit
 * instance. Any passed parameters are unused.
 */
package app.di.network

import retrofit2.Retrofit

import workout.HistoricalSessionsApi

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object HistoricalSessionsApiProvider : (Scope, ParametersHolder) -> HistoricalSessionsApi {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): HistoricalSessionsApi {
        val retrofit = scope.get<Retrofit>()
        return retrofit.create(HistoricalSessionsApi::class.java)
    }
}
