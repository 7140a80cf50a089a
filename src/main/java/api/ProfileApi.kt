/*
 * Declares Retrofit calls for the member's profile; each takes its full URL from the caller and
 * returns a Deferred.
 */
package api

import com.zalnerix.common.entities.api.profile.MemberProfile
import com.zalnerix.common.entities.uimodel.profile.ProgressProfileData
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

/** The member's profile, photo and progress options. */
interface ProfileApi {
    @GET
    fun getProfile(@Url url: String): Deferred<MemberProfile>

    /**
     * The body is the PhotoUpload as serialized by the converter, and the reply has the same
     * MemberProfile type as getProfile.
     */
    @POST
    fun uploadPhoto(@Url url: String, @Body photo: PhotoUpload): Deferred<MemberProfile>

    @GET
    fun getProgressOptions(@Url url: String): Deferred<ProgressProfileData>
}

/** A photo sent as Base64 with its file name. */
data class PhotoUpload(val fileName: String, val image: String)
