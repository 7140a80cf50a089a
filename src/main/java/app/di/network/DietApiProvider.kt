/*
 * A Koin definition that asks the scope's Retrofit to create a DietApi implementation, ignoring
 * any passed parameters.
 */
package app.di.network

import retrofit2.Retrofit

import diet.DietApi

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DietApiProvider : (Scope, ParametersHolder) -> DietApi {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): DietApi {
        val retrofit = scope.get<Retrofit>()
        return retrofit.create(DietApi::class.java)
    }
}
