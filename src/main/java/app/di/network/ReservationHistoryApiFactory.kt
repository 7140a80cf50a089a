/*
 * Gets Retrofit from the Koin scope and creates a ReservationHistoryApi implementation with it.
 * Nothing from the passed parameters is used in the process.
 */
package app.di.network

import retrofit2.Retrofit
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ReservationHistoryApiFactory : Lambda<ReservationHistoryApi>(2), (Scope, ParametersHolder) -> ReservationHistoryApi {
    override fun invoke(scope: Scope, params: ParametersHolder) =
        (scope.get<Retrofit>()).create(
            ReservationHistoryApi::class.java
        )
}
