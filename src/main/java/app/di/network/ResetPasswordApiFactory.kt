/*
 * Produces a ResetPasswordApi by asking the Koin scope for Retrofit and calling create on it. The
 * definition parameters are not read.
 */
package app.di.network

import retrofit2.Retrofit
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ResetPasswordApiFactory : Lambda<ResetPasswordApi>(2), (Scope, ParametersHolder) -> ResetPasswordApi {
    override fun invoke(scope: Scope, params: ParametersHolder) =
        (scope.get<Retrofit>()).create(
            ResetPasswordApi::class.java
        )
}
