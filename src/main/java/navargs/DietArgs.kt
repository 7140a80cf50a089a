/*
 * Reads the optional diet day from a navigation Bundle; a missing key yields null rather than an
 * exception.
 */
package navargs

import android.os.Bundle
import androidx.navigation.NavArgs
import com.zalnerix.common.entities.uimodel.diet.DietViewData

/** The arguments of the diet screen: a day already loaded, if any (nav_to_diet's dietViewData). */
class DietArgs(val dietViewData: DietViewData?) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DietArgs {
            bundle.classLoader = DietArgs::class.java.classLoader
            return DietArgs(bundle.getParcelable("dietViewData"))
        }
    }
}
