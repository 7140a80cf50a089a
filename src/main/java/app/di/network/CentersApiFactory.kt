/*
 * Builds a CentersApi by resolving Retrofit from the Koin scope and calling create with the
 * interface class. The params are ignored.
 */
package app.di.network

import retrofit2.Retrofit
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CentersApiFactory : Lambda<CentersApi>(2), (Scope, ParametersHolder) -> CentersApi {
    override fun invoke(scope: Scope, params: ParametersHolder) =
        (scope.get<Retrofit>()).create(
            CentersApi::class.java
        )
}
