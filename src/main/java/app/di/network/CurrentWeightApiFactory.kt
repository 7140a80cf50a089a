/*
 * Creates a CurrentWeightApi from the Retrofit held in the Koin scope. The call fails if no
 * Retrofit definition can be resolved there.
 */
package app.di.network

import retrofit2.Retrofit
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CurrentWeightApiFactory : Lambda<CurrentWeightApi>(2), (Scope, ParametersHolder) -> CurrentWeightApi {
    override fun invoke(scope: Scope, params: ParametersHolder) =
        (scope.get<Retrofit>()).create(
            CurrentWeightApi::class.java
        )
}
