/*
 * Retrofit interface for the members server's sign-in and sign-up calls. Every method takes its
 * full address through @Url, so AccountRepository builds each one from string resources. Each call
 * returns a Deferred that the repository awaits, and a failed call surfaces as an exception from
 * await.
 */
package data

import com.zalnerix.common.entities.api.login.AcceptTermsRequest
import com.zalnerix.common.entities.api.login.CheckEmailRequest
import com.zalnerix.common.entities.api.login.LoginRequest
import com.zalnerix.common.entities.api.login.LoginResponse
import com.zalnerix.common.entities.api.login.RegisterRequest
import com.zalnerix.common.entities.api.login.ResultResponse
import com.zalnerix.common.entities.api.login.SelectAccountRequest
import com.zalnerix.common.entities.api.login.SelectCenterRequest
import com.zalnerix.common.entities.api.login.StepResponse
import com.zalnerix.common.entities.api.register.SignUpResponse
import com.zalnerix.common.entities.api.register.centers.CentersToRegisterItem
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

/** The members server's sign-in and sign-up calls. */
interface ApiService {
    @POST
    fun loginAsync(@Url url: String, @Body body: LoginRequest): Deferred<LoginResponse>

    @POST
    fun selectAccountAsync(@Url url: String, @Body body: SelectAccountRequest): Deferred<LoginResponse>

    /**
     * A GET for the member's current centers, the list that refreshCenters stores.
     */
    @GET
    fun centersAsync(@Url url: String): Deferred<List<CentersToRegisterItem>>

    @POST
    fun selectCenterAsync(@Url url: String, @Body body: SelectCenterRequest): Deferred<StepResponse>

    /**
     * Posts with no body; AccountRepository reads only the answer's result flag.
     */
    @POST
    fun resendVerificationAsync(@Url url: String): Deferred<ResultResponse>

    @POST
    fun emailVerifiedAsync(@Url url: String): Deferred<ResultResponse>

    @POST
    fun acceptTermsAsync(@Url url: String, @Body body: AcceptTermsRequest): Deferred<StepResponse>

    @POST
    fun checkEmailAsync(@Url url: String, @Body body: CheckEmailRequest): Deferred<ResultResponse>

    /**
     * Answers with the SignUpResponse whose token and user id AccountRepository.register stores.
     */
    @POST
    fun registerAsync(@Url url: String, @Body body: RegisterRequest): Deferred<SignUpResponse>
}
