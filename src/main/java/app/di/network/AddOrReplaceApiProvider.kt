/*
 * A Koin definition that takes the registered Retrofit from the scope and has it generate an
 * AddOrReplaceApi implementation, ignoring any parameters.
 */
package app.di.network

import retrofit2.Retrofit

import workout.AddOrReplaceApi

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AddOrReplaceApiProvider : (Scope, ParametersHolder) -> AddOrReplaceApi {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): AddOrReplaceApi {
        val retrofit = scope.get<Retrofit>()
        return retrofit.create(AddOrReplaceApi::class.java)
    }
}
