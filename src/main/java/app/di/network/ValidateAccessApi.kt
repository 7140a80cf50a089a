/*
 * A single Retrofit POST that sends a ValidateAccessRequest and parses the server's
 * ValidateAccessResponse through the returned Deferred.
 */
package app.di.network

import com.zalnerix.common.entities.api.access.ValidateAccessRequest
import com.zalnerix.common.entities.api.access.ValidateAccessResponse
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface ValidateAccessApi {
    @POST
    fun validateAccessAsync(@Url url: String, @Body body: ValidateAccessRequest): Deferred<ValidateAccessResponse>
}
