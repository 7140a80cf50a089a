/*
 * Loads one week and day of the member's routine, exposes the first session's exercises, and
 * reports each exercise action and the session's finish through its own LiveData. loadWorkout must
 * run first. It records week and day, which validateWorkout sends back, and it stores
 * workoutSession, without which validateWorkout does nothing. Each action is launched in
 * viewModelScope and is cancelled when the view model is cleared.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.StatWorkout
import com.zalnerix.common.entities.api.training.ValidateWorkout
import com.zalnerix.common.entities.api.training.ValidateWorkoutRequest
import com.zalnerix.common.entities.api.training.workout.WorkoutSession
import kotlinx.coroutines.launch
import repository.TrainingRepository
import settings.SettingsRepository

/**
 * The exercises of one session of the routine (the workout screen). Each result is posted null
 * when its request failed.
 */
class TrainingViewModel(
    private val repository: TrainingRepository,
    @JvmField val userData: SettingsRepository
) : ViewModel() {

    /** The workout the session belongs to, with its goal images and executions. */
    @JvmField
    var workoutSession: WorkoutSession? = null

    val exercises = MutableLiveData<ArrayList<Exercise>?>()
    val exerciseCompleted = MutableLiveData<Exercise?>()
    val exerciseCancelled = MutableLiveData<Exercise?>()
    val exerciseDeleted = MutableLiveData<Exercise?>()

    /** The HTTP code of finishing the session: 200, or 400 when it finished the routine. */
    val workoutValidated = MutableLiveData<Int?>()

    private var week = 0
    private var day = 0

    fun loadWorkout(week: Int, day: Int) {
        // Stored at call time rather than when the answer arrives; this pair is what StatWorkout
        // later receives, as day then week.
        this.week = week
        this.day = day
        viewModelScope.launch {
            val workout = repository.getWorkout(week, day)
            workoutSession = workout
            // Only the first session's exercises are shown. A missing workout or an empty session
            // list gives null, which hasData reads as no data.
            exercises.value = workout?.sessions?.firstOrNull()?.exercises
        }
    }

    /**
     * False before the first load answers and after a load that gave null. An empty list still
     * counts as data here, unlike in isEmptyPlan.
     */
    fun hasData(): Boolean = exercises.value != null

    /** True when the session has no exercise to do. */
    fun isEmptyPlan(): Boolean = exercises.value.isNullOrEmpty()

    fun completeExercise(exercise: Exercise) {
        viewModelScope.launch { exerciseCompleted.value = repository.validateExercise(exercise, true) }
    }

    /** reason is the dialog's option, 1 to 3. */
    fun cancelExercise(exercise: Exercise, reason: Int) {
        viewModelScope.launch { exerciseCancelled.value = repository.validateExercise(exercise, false, reason) }
    }

    fun deleteExercise(exercise: Exercise) {
        viewModelScope.launch { exerciseDeleted.value = repository.deleteExercise(exercise) }
    }

    /** Finishes the session with its completed exercises. */
    fun validateWorkout() {
        val session = workoutSession ?: return
        // Every listed exercise is sent with its own isCompleted flag. With no list loaded, the
        // request carries an empty list.
        val done = ArrayList(exercises.value.orEmpty().map { ValidateWorkout(it.idExerciseDetail, it.isCompleted) })
        val request = ValidateWorkoutRequest(true, done, StatWorkout(day, week, session.idWorkoutHeader), 0)
        viewModelScope.launch { workoutValidated.value = repository.validateWorkout(request) }
    }
}
