/*
 * A Koin definition that resolves Retrofit from the scope and returns the InductionAssistantApi
 * implementation it generates, ignoring any parameters.
 */
package app.di.network

import retrofit2.Retrofit

import induction.InductionAssistantApi

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object InductionAssistantApiProvider : (Scope, ParametersHolder) -> InductionAssistantApi {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): InductionAssistantApi {
        val retrofit = scope.get<Retrofit>()
        return retrofit.create(InductionAssistantApi::class.java)
    }
}
