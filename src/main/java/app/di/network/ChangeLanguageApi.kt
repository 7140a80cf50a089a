/*
 * Retrofit calls that list the languages and save the member's choice; Gson sends the map body as
 * a JSON object such as {"language": "en"}.
 */
package app.di.network

import com.zalnerix.common.entities.api.LanguageDataSettings
import com.zalnerix.common.entities.api.ResultApi
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Url

/** The app's languages and the member's choice among them. */
interface ChangeLanguageApi {
    @GET
    fun getLanguagesAsync(@Url url: String): Deferred<ArrayList<LanguageDataSettings>>

    /** body: language, a language code. */
    @PUT
    fun chooseUserLanguageAsync(@Url url: String, @Body body: HashMap<String, String>): Deferred<ResultApi>
}
