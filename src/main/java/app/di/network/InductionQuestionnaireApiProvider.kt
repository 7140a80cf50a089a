/*
 * A Koin definition that resolves the shared Retrofit and returns the InductionQuestionnaireApi
 * implementation it creates. Any passed parameters are ignored.
 */
package app.di.network

import retrofit2.Retrofit

import questionnaire.InductionQuestionnaireApi

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object InductionQuestionnaireApiProvider : (Scope, ParametersHolder) -> InductionQuestionnaireApi {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): InductionQuestionnaireApi {
        val retrofit = scope.get<Retrofit>()
        return retrofit.create(InductionQuestionnaireApi::class.java)
    }
}
