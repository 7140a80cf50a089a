/*
 * Resolves Retrofit from the Koin scope and has it generate a LogoutApi implementation. The
 * parameters holder is ignored here.
 */
package app.di.network

import retrofit2.Retrofit
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LogoutApiFactory : Lambda<LogoutApi>(2), (Scope, ParametersHolder) -> LogoutApi {
    override fun invoke(scope: Scope, params: ParametersHolder) =
        (scope.get<Retrofit>()).create(
            LogoutApi::class.java
        )
}
