/*
 * Reads the catalogue screen's arguments from its Bundle. There is no toBundle: the bundle comes
 * from the extras that AddOrReplaceActivity hands to its graph.
 */
package com.zalnerix.training.trainingsession.fragment

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.navigation.NavArgs
import com.zalnerix.common.entities.uimodel.training.AddOrReplaceBasicData

/** What ActionToAddOrReplaceActivity puts: 0 to add to basicData's day, 1 to replace its exercise. */
class AddOrReplaceExerciseFragmentArgs(
    @JvmField val action: Int,
    @JvmField val basicData: AddOrReplaceBasicData
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddOrReplaceExerciseFragmentArgs {
            bundle.classLoader = AddOrReplaceBasicData::class.java.classLoader
            // A missing action reads as 0, which means add. A missing basicData throws an
            // IllegalArgumentException that names the key.
            return AddOrReplaceExerciseFragmentArgs(
                bundle.getInt("action"),
                BundleCompat.getParcelable(bundle, "basicData", AddOrReplaceBasicData::class.java)
                    ?: throw IllegalArgumentException("Required argument \"basicData\" is missing")
            )
        }
    }
}
