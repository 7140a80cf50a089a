package app.di.network

import retrofit2.Retrofit
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Creates ObsaLinApi from the shared Retrofit. The params argument is unused by this
 * definition.
 */
object ObsaLinApiFactory : Lambda<ObsaLinApi>(2), (Scope, ParametersHolder) -> ObsaLinApi {
    override fun invoke(scope: Scope, params: ParametersHolder) =
        (scope.get<Retrofit>()).create(
            ObsaLinApi::class.java
        )
}
