/*
 * Retrofit declaration of one GET whose full address the caller supplies.
 */
package contactdetails

import com.zalnerix.common.entities.api.CenterContactData
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.Url

/** The contacts of the member's center. */
interface ContactDetailsCenterApi {
    @GET
    fun getContactDetailsAsync(@Url url: String): Deferred<List<CenterContactData>>
}
