/*
 * Resolves Retrofit from the Koin scope and returns the ScheduledVideoCallApi implementation
 * Retrofit generates for that interface. The params holder stays unused.
 */
package app.di.network

import retrofit2.Retrofit
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ScheduledVideoCallApiFactory : Lambda<ScheduledVideoCallApi>(2), (Scope, ParametersHolder) -> ScheduledVideoCallApi {
    override fun invoke(scope: Scope, params: ParametersHolder) =
        (scope.get<Retrofit>()).create(
            ScheduledVideoCallApi::class.java
        )
}
