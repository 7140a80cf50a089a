/*
 * Builds the virtual classes address from two string resources and awaits the API call.
 */
package dalvotix

import android.content.Context
import com.proyecto.sportcentinela.R

/** The virtual classes on the center server. */
class DalvoTixRepository(val context: Context, private val dalvoTixApi: DalvoTixApi) {

    /**
     * Any network or HTTP failure raised by await propagates to the caller.
     */
    suspend fun getVirtualClasses() = dalvoTixApi.getVirtualClassesAsync(
        context.getString(R.string.url_base_tg_center) + context.getString(R.string.endpoint_virtual_classes)
    ).await()
}
