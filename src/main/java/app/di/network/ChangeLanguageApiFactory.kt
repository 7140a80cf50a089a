/*
 * Turns the Retrofit instance in the Koin scope into a ChangeLanguageApi implementation through
 * Retrofit.create. Any definition parameters passed in are ignored.
 */
package app.di.network

import retrofit2.Retrofit
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ChangeLanguageApiFactory : Lambda<ChangeLanguageApi>(2), (Scope, ParametersHolder) -> ChangeLanguageApi {
    override fun invoke(scope: Scope, params: ParametersHolder) =
        (scope.get<Retrofit>()).create(
            ChangeLanguageApi::class.java
        )
}
