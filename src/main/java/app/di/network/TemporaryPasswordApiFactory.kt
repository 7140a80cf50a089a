/*
 * Asks the Koin scope for Retrofit and has it create a TemporaryPasswordApi implementation. The
 * parameter holder contributes nothing to the result.
 */
package app.di.network

import retrofit2.Retrofit
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TemporaryPasswordApiFactory : Lambda<TemporaryPasswordApi>(2), (Scope, ParametersHolder) -> TemporaryPasswordApi {
    override fun invoke(scope: Scope, params: ParametersHolder) =
        (scope.get<Retrofit>()).create(
            TemporaryPasswordApi::class.java
        )
}
