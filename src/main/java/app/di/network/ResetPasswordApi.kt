/*
 * A Retrofit POST that sends the member's email in an EmailRequest body and parses a
 * ResetPasswordResponse.
 */
package app.di.network

import com.zalnerix.common.entities.api.login.EmailRequest
import com.zalnerix.common.entities.api.login.ResetPasswordResponse
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface ResetPasswordApi {
    @POST
    fun resetPasswordAsync(@Url url: String, @Body body: EmailRequest): Deferred<ResetPasswordResponse>
}
