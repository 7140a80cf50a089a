/*
 * Looks up Retrofit in the given Koin scope and has it build a BookActivityApi implementation. The
 * params holder is never read.
 */
package app.di.network

import retrofit2.Retrofit
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object BookActivityApiFactory : Lambda<BookActivityApi>(2), (Scope, ParametersHolder) -> BookActivityApi {
    override fun invoke(scope: Scope, params: ParametersHolder) =
        (scope.get<Retrofit>()).create(
            BookActivityApi::class.java
        )
}
