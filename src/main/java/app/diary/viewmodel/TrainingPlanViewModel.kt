package app.diary.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalnerix.common.entities.api.home.WorkoutResumeData
import diary2.DiaryAction
import home.WorkoutResumeRepository
import kotlinx.coroutines.launch
import settings.SettingsRepository

/**
 * The diary's training card: IS_VALID with the member's routine (null with none), or DELETE when it
 * could not be loaded and the card goes.
 */
class TrainingPlanViewModel(
    private val repository: WorkoutResumeRepository,
    val userRepository: SettingsRepository
) : ViewModel() {
    val trainingPlanState = MutableLiveData<Pair<DiaryAction, WorkoutResumeData?>>()

    /** The same state, under the name the training card's observer reads. */
    val workoutResume get() = trainingPlanState

    fun loadTrainingPlanState() {
        viewModelScope.launch {
            trainingPlanState.value = try {
                Pair(DiaryAction.IS_VALID, repository.get())
            } catch (e: Exception) {
                Pair(DiaryAction.DELETE, null)
            }
        }
    }
}
