/*
 * Resolves Retrofit from the Koin scope and has it produce a CheckProPermissionApi implementation
 * for the interface class. The parameter holder is not used.
 */
package app.di.network

import retrofit2.Retrofit
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CheckProPermissionApiFactory : Lambda<CheckProPermissionApi>(2), (Scope, ParametersHolder) -> CheckProPermissionApi {
    override fun invoke(scope: Scope, params: ParametersHolder) =
        (scope.get<Retrofit>()).create(
            CheckProPermissionApi::class.java
        )
}
