/*
 * Resolves Retrofit from the Koin scope and creates an implementation of GetSheduleTaskApi, whose
 * name differs in spelling from this factory's. Params go unused.
 */
package app.di.network

import retrofit2.Retrofit
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GetScheduleTaskApiFactory : Lambda<GetSheduleTaskApi>(2), (Scope, ParametersHolder) -> GetSheduleTaskApi {
    override fun invoke(scope: Scope, params: ParametersHolder) =
        (scope.get<Retrofit>()).create(
            GetSheduleTaskApi::class.java
        )
}
