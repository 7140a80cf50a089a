/*
 * A single Retrofit GET whose answer is parsed as the member's permission data and awaited through
 * the returned Deferred.
 */
package app.di.network

import com.zalnerix.common.entities.api.MemberPermissionDataSettings
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.Url

/** Whether the member's services include the premium (pro) ones. */
interface CheckProPermissionApi {
    @GET
    fun checkProPermissionAsync(@Url url: String): Deferred<MemberPermissionDataSettings>
}
