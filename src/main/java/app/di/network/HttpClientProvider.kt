/*
 * Builds the shared OkHttpClient from the auth and logging interceptors and the app Context, all
 * taken from Koin. It adds a disk response cache and 20-second connect, read and write timeouts.
 */
package app.di.network

import android.content.Context

import java.util.concurrent.TimeUnit

import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import auth.AuthInterceptor

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object HttpClientProvider : (Scope, ParametersHolder) -> OkHttpClient {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): OkHttpClient {
        val authInterceptor = scope.get<AuthInterceptor>()
        val httpLoggingInterceptor = scope.get<HttpLoggingInterceptor>()
        val context = scope.get<Context>()

        // 5 MiB response cache in the app's cache directory
        val cache = Cache(context.cacheDir, 5242880L)

        // Application interceptors run in the order they are added, so the auth interceptor acts
        // before logging, and CacheControlInterceptor, built with the Context, runs last before
        // the response cache.
        val client = OkHttpClient()
            .newBuilder()
            .addInterceptor(authInterceptor)
            .addInterceptor(httpLoggingInterceptor)
            .cache(cache)
            .addInterceptor(CacheControlInterceptor(context))
            .connectTimeout(20L, TimeUnit.SECONDS)
            .readTimeout(20L, TimeUnit.SECONDS)
            .writeTimeout(20L, TimeUnit.SECONDS)
        return client.build()
    }
}
