/*
 * Constructs an AuthInterceptor, resolving both constructor dependencies from the Koin scope by
 * the types the named parameters expect. The params holder is ignored.
 */
package app.di.network

import auth.AuthInterceptor
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object RepositoryFactory : Lambda<AuthInterceptor>(2), (Scope, ParametersHolder) -> AuthInterceptor {
    override fun invoke(scope: Scope, params: ParametersHolder): AuthInterceptor =
        AuthInterceptor(
            loginPreferences = scope.get(),
            selectedCenterPreference = scope.get()
        )
}
