/*
 * Builds an OkHttp HttpLoggingInterceptor at BASIC level, which logs request and response lines
 * with status and size but no headers or bodies.
 */
package app.di.network

import kotlin.jvm.internal.Lambda
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LoggingInterceptorFactory : Lambda<HttpLoggingInterceptor>(2), (Scope, ParametersHolder) -> HttpLoggingInterceptor {
    override fun invoke(scope: Scope, params: ParametersHolder): HttpLoggingInterceptor {
        return HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BASIC }
    }
}
