/*
 * Builds a SettingsApi from the Retrofit found in the Koin scope using Retrofit.create. The
 * parameters passed by Koin are ignored.
 */
package app.di.network

import retrofit2.Retrofit
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SettingsApiFactory : Lambda<SettingsApi>(2), (Scope, ParametersHolder) -> SettingsApi {
    override fun invoke(scope: Scope, params: ParametersHolder) =
        (scope.get<Retrofit>()).create(
            SettingsApi::class.java
        )
}
