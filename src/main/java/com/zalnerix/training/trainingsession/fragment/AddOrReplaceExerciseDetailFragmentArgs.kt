/*
 * Passes the exercise detail screen's arguments through a Bundle. toBundle writes them under fixed
 * keys, and fromBundle reads them back.
 */
package com.zalnerix.training.trainingsession.fragment

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.navigation.NavArgs
import com.zalnerix.common.entities.api.training.addreplace.ExercisesObjectiveFilterItem
import com.zalnerix.common.entities.uimodel.training.AddOrReplaceBasicData

/** The catalogue exercise shown, and where it goes: mode 0 adds it to the day, 1 replaces. */
class AddOrReplaceExerciseDetailFragmentArgs(
    @JvmField val mode: Int,
    @JvmField val selectedExercise: ExercisesObjectiveFilterItem,
    @JvmField val currentExercise: AddOrReplaceBasicData
) : NavArgs {
    fun toBundle() = Bundle().apply {
        putInt("mode", mode)
        putParcelable("selectedExercise", selectedExercise)
        putParcelable("currentExercise", currentExercise)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddOrReplaceExerciseDetailFragmentArgs {
            // The class loader is set before reading so the bundle can rebuild the parcelables.
            bundle.classLoader = AddOrReplaceBasicData::class.java.classLoader
            // A missing mode reads as 0, which is the add mode. A missing exercise or basic data
            // makes the !! throw a NullPointerException.
            return AddOrReplaceExerciseDetailFragmentArgs(
                bundle.getInt("mode"),
                BundleCompat.getParcelable(bundle, "selectedExercise", ExercisesObjectiveFilterItem::class.java)!!,
                BundleCompat.getParcelable(bundle, "currentExercise", AddOrReplaceBasicData::class.java)!!
            )
        }
    }
}
