/*
 * Retrofit declaration of one GET returning the virtual class categories.
 */
package dalvotix

import com.zalnerix.common.entities.api.Category
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.Url

/** The center's virtual classes (DalvoTix). */
interface DalvoTixApi {
    @GET
    fun getVirtualClassesAsync(@Url url: String): Deferred<ArrayList<Category>>
}
