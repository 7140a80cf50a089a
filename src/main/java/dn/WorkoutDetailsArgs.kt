/*
 * Reads the series editor's arguments from a navigation Bundle: fromBundle pulls one
 * WorkoutDetailsData out, and the constructor copies its fields once into public fields.
 */
package dn

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.navigation.NavArgs
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.historical.HistoricalSession
import com.zalnerix.common.entities.api.training.workout.Execution
import com.zalnerix.common.entities.uimodel.training.WorkoutDetailsData

/**
 * The series editor's arguments, read from the WorkoutDetailsData that ActionToWorkoutDetails
 * puts under "workoutDetailsData".
 */
class WorkoutDetailsArgs(data: WorkoutDetailsData) : NavArgs {
    @JvmField val title: String = data.title
    @JvmField val exercise: Exercise = data.exercise
    @JvmField val executions: Array<Execution> = data.executions
    @JvmField val series: Array<HistoricalSession> = data.series
    @JvmField val historicalSessions: Array<HistoricalSession> = data.historicalSessions
    @JvmField val canEdit: Boolean = data.canEdit
    @JvmField val hideButtons: Boolean = data.hideButtons
    @JvmField val isFromHistory: Boolean = data.isFromHistory
    @JvmField val firstEditFlag: Boolean = data.firstEditFlag
    @JvmField val secondEditFlag: Boolean = data.secondEditFlag

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WorkoutDetailsArgs {
            // The class loader must be set before reading, or the Parcelable's class can't be
            // found when the Bundle is unparcelled.
            bundle.classLoader = WorkoutDetailsData::class.java.classLoader
            // BundleCompat reads the typed Parcelable the same way on old and new Android
            // versions. An absent entry throws, so the editor can't open without its data.
            val data = BundleCompat.getParcelable(bundle, "workoutDetailsData", WorkoutDetailsData::class.java)
                ?: throw IllegalArgumentException("Required argument \"workoutDetailsData\" is missing")
            return WorkoutDetailsArgs(data)
        }
    }
}
