/*
 * Reads the history screen's arguments from its Bundle; there is no toBundle.
 */
package com.zalnerix.training.trainingsession.fragment

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.navigation.NavArgs
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.workout.Execution

/** The exercise whose history is shown, as ExerciseEditDirections puts it. */
class HistoricalSessionsFragmentArgs(
    @JvmField val exerciseData: Exercise,
    @JvmField val executions: Array<Execution>,
    @JvmField val firstEditFlag: Boolean,
    @JvmField val secondEditFlag: Boolean
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HistoricalSessionsFragmentArgs {
            // The class loader is set first. A missing exerciseData throws an
            // IllegalArgumentException, missing executions become an empty array, and missing
            // flags read as false.
            bundle.classLoader = Exercise::class.java.classLoader
            return HistoricalSessionsFragmentArgs(
                BundleCompat.getParcelable(bundle, "exerciseData", Exercise::class.java)
                    ?: throw IllegalArgumentException("Required argument \"exerciseData\" is missing"),
                BundleCompat.getParcelableArray(bundle, "executions", Execution::class.java).orEmpty()
                    .map { it as Execution }.toTypedArray(),
                bundle.getBoolean("firstEditFlag"),
                bundle.getBoolean("secondEditFlag")
            )
        }
    }
}
