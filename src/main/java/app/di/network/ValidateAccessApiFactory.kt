/*
 * Resolves Retrofit from the Koin scope and has it build a ValidateAccessApi implementation for
 * that interface. The supplied parameters are not consulted.
 */
package app.di.network

import retrofit2.Retrofit
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ValidateAccessApiFactory : Lambda<ValidateAccessApi>(2), (Scope, ParametersHolder) -> ValidateAccessApi {
    override fun invoke(scope: Scope, params: ParametersHolder) =
        (scope.get<Retrofit>()).create(
            ValidateAccessApi::class.java
        )
}
