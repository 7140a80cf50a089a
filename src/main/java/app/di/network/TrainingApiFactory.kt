/*
 * Creates a TrainingApi by resolving Retrofit from the Koin scope and generating the interface
 * implementation. The params argument goes unused.
 */
package app.di.network

import retrofit2.Retrofit
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TrainingApiFactory : Lambda<TrainingApi>(2), (Scope, ParametersHolder) -> TrainingApi {
    override fun invoke(scope: Scope, params: ParametersHolder) =
        (scope.get<Retrofit>()).create(
            TrainingApi::class.java
        )
}
