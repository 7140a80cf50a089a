/*
 * Resolves Retrofit from the Koin scope and creates the WorkoutResumeApi interface imported from
 * home.api. It ignores its parameters, like the factories beside it.
 */
package app.di.network

import home.api.WorkoutResumeApi
import retrofit2.Retrofit
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object WorkoutResumeApiFactory : Lambda<WorkoutResumeApi>(2), (Scope, ParametersHolder) -> WorkoutResumeApi {
    override fun invoke(scope: Scope, params: ParametersHolder) =
        (scope.get<Retrofit>()).create(
            WorkoutResumeApi::class.java
        )
}
