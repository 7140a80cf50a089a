/*
 * Produces a DeleteBookingApi by resolving Retrofit from the Koin scope and generating the
 * interface implementation. The params argument is never consulted.
 */
package app.di.network

import retrofit2.Retrofit
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DeleteBookingApiFactory : Lambda<DeleteBookingApi>(2), (Scope, ParametersHolder) -> DeleteBookingApi {
    override fun invoke(scope: Scope, params: ParametersHolder) =
        (scope.get<Retrofit>()).create(
            DeleteBookingApi::class.java
        )
}
