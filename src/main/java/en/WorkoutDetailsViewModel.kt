/*
 * Each action launches a TrainingRepository call and posts its answer to its own LiveData: series
 * to serieSaved or serieError, serie edits to loading with their SerieAction, the observation to
 * goal, and completion to series. Choosing an execution runs selectExecution and then loadSeries
 * in the same coroutine, so the series reload only after the choice was saved.
 */
package en

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.series.EditSerie
import com.zalnerix.common.entities.api.training.series.EditSerieData
import kotlinx.coroutines.launch
import repository.TrainingRepository
import settings.SettingsRepository
import series.SerieAction

/**
 * The series editor of one exercise: its series and observation, and completing or cancelling the
 * exercise. Results are posted null when their request failed.
 */
class WorkoutDetailsViewModel(
    private val repository: TrainingRepository,
    @JvmField val userData: SettingsRepository
) : ViewModel() {

    /** The series and observation shown. */
    val serieSaved = MutableLiveData<EditSerieData?>()

    /** A serie added, changed or removed. */
    val loading = MutableLiveData<Pair<SerieAction, EditSerie?>>()

    /** The exercise was completed or cancelled (true), or that failed (false). */
    val series = MutableLiveData<Boolean?>()

    /** The observation was saved. */
    val goal = MutableLiveData<EditSerieData?>()

    /** Loading the series failed. */
    val serieError = MutableLiveData<Boolean>()

    /** Set once series are shown, so they are not loaded again. */
    var seriesLoaded = false

    /** True while the exercise can't be changed any more (completed or cancelled). */
    @JvmField
    var isSessionStarted = false

    /**
     * Suspends in the caller's coroutine; a failure sets serieError and leaves the series shown
     * untouched.
     */
    suspend fun loadSeries(idWorkoutHeader: Int, idExerciseDetail: Long) {
        val data = repository.getSeries(idWorkoutHeader, idExerciseDetail)
        // A failed load sets seriesLoaded back to false, even after an earlier success.
        seriesLoaded = data != null
        if (data == null) serieError.value = true else serieSaved.value = data
    }

    fun addSerie(idWorkoutHeader: Int, idExerciseDetail: Long, serie: EditSerie) {
        viewModelScope.launch {
            // The action is paired with the answer so that one observer can tell add, edit and
            // remove apart; a failed call pairs it with null.
            loading.value = Pair(SerieAction.ADD, repository.addSerie(idWorkoutHeader, idExerciseDetail, serie))
        }
    }

    fun updateSerie(idWorkoutHeader: Int, idExerciseDetail: Long, serie: EditSerie) {
        viewModelScope.launch {
            loading.value = Pair(SerieAction.EDIT, repository.updateSerie(idWorkoutHeader, idExerciseDetail, serie))
        }
    }

    fun deleteSerie(idWorkoutHeader: Int, idExerciseDetail: Long, serie: EditSerie) {
        viewModelScope.launch {
            loading.value = Pair(SerieAction.REMOVE, repository.deleteSerie(idWorkoutHeader, idExerciseDetail, serie))
        }
    }

    /** The exercise with the execution last chosen here; null until one is. */
    var exercise: Exercise? = null

    /** Picks the execution at position for the exercise, then shows its series again. */
    fun selectSeriePosition(position: Int, idWorkoutHeader: Int, idExerciseDetail: Long) {
        viewModelScope.launch {
            val selected = repository.selectExecution(idExerciseDetail, position)
            // A failed choice keeps the previous exercise and loads nothing.
            if (selected == null) serieError.value = true
            else {
                exercise = selected
                loadSeries(idWorkoutHeader, idExerciseDetail)
            }
        }
    }

    fun saveObservation(observation: String, idWorkoutHeader: Int, idExerciseDetail: Long) {
        // goal gets null when saving fails.
        viewModelScope.launch { goal.value = repository.saveObservation(idWorkoutHeader, idExerciseDetail, observation) }
    }

    /** Completes the exercise, or cancels it with reason (1 to 3). */
    fun validateExercise(exercise: Exercise, completed: Boolean, reason: Int? = null) {
        viewModelScope.launch {
            // reason stays null for a completion.
            val result = repository.validateExercise(exercise, completed, reason)
            // Both flags follow the answer, so a failure sets isSessionStarted back to false and
            // posts false.
            isSessionStarted = result != null
            series.value = result != null
        }
    }
}
