/*
 * Retrofit calls on the member's settings. They read the settings, personal data and notice
 * switches, and send a password change and a data-download request. Two PUTs replace the
 * preferences and the notice switches, and each is answered with the same type it sent.
 */
package app.di.network

import com.zalnerix.common.entities.api.MemberPreferenceDataSettings
import com.zalnerix.common.entities.api.PersonalData
import com.zalnerix.common.entities.api.ResultApi
import com.zalnerix.common.entities.api.UserSettingsData
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Url

/** The signed-in member's settings on the members server. */
interface SettingsApi {
    @GET
    fun getSettingsAsync(@Url url: String): Deferred<UserSettingsData>

    @GET
    fun getPersonalDataAsync(@Url url: String): Deferred<PersonalData>

    /** body: currentPassword, newPassword and repeatNewPassword. */
    @POST
    fun changePasswordAsync(@Url url: String, @Body body: HashMap<String, String>): Deferred<ResultApi>

    @POST
    fun requestDataDownloadAsync(@Url url: String): Deferred<ResultApi>

    @PUT
    fun updatePreferencesAsync(@Url url: String, @Body body: MemberPreferenceDataSettings): Deferred<MemberPreferenceDataSettings>

    /** The notices: body and answer hold enabled. */
    @GET
    fun getNotificationsAsync(@Url url: String): Deferred<HashMap<String, Boolean>>

    @PUT
    fun updateNotificationsAsync(@Url url: String, @Body body: HashMap<String, Boolean>): Deferred<HashMap<String, Boolean>>
}
