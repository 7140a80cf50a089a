/*
 * A single Retrofit POST: the new password goes as a NewPasswordRequest body, and the answer is
 * parsed as a StepResponse.
 */
package app.di.network

import com.zalnerix.common.entities.api.login.NewPasswordRequest
import com.zalnerix.common.entities.api.login.StepResponse
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/** Replaces the temporary password the member signed in with. */
interface TemporaryPasswordApi {
    @POST
    fun updatePasswordAsync(@Url url: String, @Body body: NewPasswordRequest): Deferred<StepResponse>
}
