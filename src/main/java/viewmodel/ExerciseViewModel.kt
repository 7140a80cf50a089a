package viewmodel

import androidx.lifecycle.ViewModel
import repository.TrainingRepository

/**
 * The app module's view model of a routine's exercise, next to the session's TrainingViewModel;
 * no screen reads it yet, so it holds only the training repository it is built with.
 */
class ExerciseViewModel(
    val repository: TrainingRepository
) : ViewModel()
