/*
 * Gets Retrofit from the Koin scope and creates a WaitingListApi implementation through
 * Retrofit.create. The params holder is never read.
 */
package app.di.network

import retrofit2.Retrofit
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object WaitingListApiFactory : Lambda<WaitingListApi>(2), (Scope, ParametersHolder) -> WaitingListApi {
    override fun invoke(scope: Scope, params: ParametersHolder) =
        (scope.get<Retrofit>()).create(
            WaitingListApi::class.java
        )
}
