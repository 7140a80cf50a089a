/*
 * Turns the detail screen's add and replace actions into repository calls and reports the outcome
 * through LiveData, where a null repository result counts as failure. The two suspend functions
 * run in a coroutine the caller starts (SaveExerciseCoroutine and SelectExerciseCoroutine wrap
 * them) and write exerciseSaved or exerciseError. addSport and addActivity launch in
 * viewModelScope themselves and write added.
 */
package exercisedetail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.addreplace.Activity
import com.zalnerix.common.entities.api.training.addreplace.Sport
import com.zalnerix.common.entities.uimodel.training.AddOrReplaceBasicData
import kotlinx.coroutines.launch
import repository.AddOrReplaceRepository

/**
 * Adds the exercise, sport or class shown in a detail screen to the workout day, or replaces the
 * current exercise with it. added (or exerciseSaved) is true when done; exerciseError gets the
 * failure.
 */
class AddOrReplaceExerciseDetailViewModel(private val repository: AddOrReplaceRepository) : ViewModel() {

    val exerciseSaved = MutableLiveData<Boolean>()
    @JvmField
    val exerciseError = MutableLiveData<String?>()
    val added = MutableLiveData<Boolean?>()

    /**
     * Sends one exercise id in the list for the given workout header, day and week; setting value
     * directly requires the call to run on the main thread.
     */
    suspend fun saveExercise(idWorkoutHeader: Int, id: Int, numberDay: Int, numberWeek: Int) {
        val result = repository.addElements(AddOrReplaceBasicData(idWorkoutHeader, numberDay, numberWeek), exercises = listOf(id))
        if (result == null) exerciseError.value = null else exerciseSaved.value = true
    }

    suspend fun selectExercise(exercise: Exercise, replacementId: Int) {
        if (repository.replaceExercise(exercise, replacementId) == null) exerciseError.value = null else exerciseSaved.value = true
    }

    fun addSport(basicData: AddOrReplaceBasicData, sport: Sport) {
        // added becomes false on a null result and true otherwise, so observers see both outcomes,
        // unlike exerciseSaved, which is only ever set to true.
        viewModelScope.launch { added.value = repository.addElements(basicData, sports = listOf(sport.id)) != null }
    }

    fun addActivity(basicData: AddOrReplaceBasicData, activity: Activity) {
        viewModelScope.launch { added.value = repository.addElements(basicData, activities = listOf(activity.id)) != null }
    }
}
