/*
 * Asks the Koin scope for Retrofit and returns the DeleteAccountApi implementation that
 * Retrofit.create generates. The supplied parameters play no part.
 */
package app.di.network

import retrofit2.Retrofit
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DeleteAccountApiFactory : Lambda<DeleteAccountApi>(2), (Scope, ParametersHolder) -> DeleteAccountApi {
    override fun invoke(scope: Scope, params: ParametersHolder) =
        (scope.get<Retrofit>()).create(
            DeleteAccountApi::class.java
        )
}
