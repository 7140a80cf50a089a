/*
 * A Koin definition that resolves Retrofit from the scope and returns the EditSeriesApi
 * implementation it generates, ignoring any parameters.
 */
package app.di.network

import retrofit2.Retrofit

import workout.EditSeriesApi

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EditSeriesApiProvider : (Scope, ParametersHolder) -> EditSeriesApi {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): EditSeriesApi {
       val retrofit = scope.get<Retrofit>()
       return retrofit.create(EditSeriesApi::class.java)
    }
}
