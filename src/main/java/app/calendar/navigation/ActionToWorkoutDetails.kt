/*
 * Navigation action that hands a single workout details value to its destination under the key
 * "workoutDetailsData".
 */
package app.calendar.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.uimodel.training.WorkoutDetailsData
import java.io.Serializable

data class ActionToWorkoutDetails(val workoutDetailsData: WorkoutDetailsData) : NavDirections {

    override val actionId: Int = R.id.action_to_workout_details
    override val arguments: Bundle
        get() = Bundle().apply {
            // The branch depends only on the declared class. A type that is neither Parcelable nor
            // Serializable makes every read of arguments throw.
            if (Parcelable::class.java.isAssignableFrom(WorkoutDetailsData::class.java)) {
                putParcelable("workoutDetailsData", workoutDetailsData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(WorkoutDetailsData::class.java)) {
                putSerializable("workoutDetailsData", workoutDetailsData as Serializable)
            } else {
                throw UnsupportedOperationException(WorkoutDetailsData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
}
