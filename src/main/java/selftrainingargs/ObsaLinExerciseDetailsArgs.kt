/*
 * Navigation arguments passed as a Bundle; toBundle and fromBundle use the same two keys.
 */
package selftrainingargs

import android.os.Bundle
import androidx.navigation.NavArgs
import com.zalnerix.common.entities.api.training.Exercise

/** An exercise of the template idTemplate. */
data class ObsaLinExerciseDetailsArgs(@JvmField val exercise: Exercise, val idTemplate: Int) : NavArgs {
    fun toBundle() = Bundle().apply {
        putParcelable("exercise", exercise)
        putInt("idTemplate", idTemplate)
    }

    companion object {
        /**
         * The class loader is set so that Exercise can be read back; a missing exercise throws
         * from requireNotNull, and a missing idTemplate reads as 0.
         */
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle) = ObsaLinExerciseDetailsArgs(
            requireNotNull(bundle.apply { classLoader = Exercise::class.java.classLoader }.getParcelable("exercise")),
            bundle.getInt("idTemplate")
        )
    }
}
