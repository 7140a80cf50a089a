/*
 * A Koin definition that resolves the shared Retrofit instance and returns a
 * ContactDetailsCenterApi implementation that Retrofit creates, ignoring any passed parameters.
 */
package app.di.network

import retrofit2.Retrofit

import contactdetails.ContactDetailsCenterApi

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ContactDetailsApiProvider : (Scope, ParametersHolder) -> ContactDetailsCenterApi {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ContactDetailsCenterApi {
        val retrofit = scope.get<Retrofit>()
        return retrofit.create(ContactDetailsCenterApi::class.java)
    }
}
