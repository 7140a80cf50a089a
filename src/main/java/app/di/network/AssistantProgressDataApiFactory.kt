/*
 * Gets Retrofit from the Koin scope and has it create an implementation of
 * AssistantProgressDataApi. The parameters Koin passes in are ignored.
 */
package app.di.network

import retrofit2.Retrofit
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AssistantProgressDataApiFactory : Lambda<AssistantProgressDataApi>(2), (Scope, ParametersHolder) -> AssistantProgressDataApi {
    override fun invoke(scope: Scope, params: ParametersHolder) =
        (scope.get<Retrofit>()).create(
            AssistantProgressDataApi::class.java
        )
}
