/*
 * Loads the induction assistant's tasks and progress and a task's booking slots, and sends
 * bookings, cancels and the assistant's cancel through InductionAssistantRepository. Each call
 * runs in viewModelScope and turns any exception into a fallback value rather than an error, so
 * observers always get an answer. book and cancel share bookingDone, so its observer reads the
 * outcome of whichever finished last.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalnerix.common.entities.api.onboarding.OnBoardingTaskList
import com.zalnerix.common.entities.uimodel.elbemex.BookingAction
import com.zalnerix.common.entities.uimodel.elbemex.BookingData
import data.UserRepository
import kotlinx.coroutines.launch
import repository.InductionAssistantRepository

/**
 * The induction assistant (its tasks and progress) and the booking detail of one task: the slots
 * (null when they could not be loaded) and whether the booking or cancel went through.
 */
class InductionAssistantViewModel(
    private val repository: InductionAssistantRepository,
    val userRepository: UserRepository
) : ViewModel() {
    val tasks = MutableLiveData<OnBoardingTaskList>()
    val progress = MutableLiveData<Int>()
    val bookings = MutableLiveData<ArrayList<BookingData>?>()
    val bookingDone = MutableLiveData<Boolean?>()
    val assistantCancelled = MutableLiveData<Boolean>()

    fun loadTasks(given: OnBoardingTaskList?) {
        viewModelScope.launch {
            try {
                // Progress is published only after both calls succeed. If getProgress throws, the
                // tasks just set are replaced by given, or by an empty list when given is null.
                tasks.value = repository.getTasks()
                progress.value = repository.getProgress()
            } catch (e: Exception) {
                tasks.value = given ?: OnBoardingTaskList()
            }
        }
    }

    fun loadBookings(action: BookingAction) {
        viewModelScope.launch {
            bookings.value = try {
                repository.getBookings(action)
            } catch (e: Exception) {
                null
            }
        }
    }

    fun book(action: BookingAction, slot: BookingData) {
        viewModelScope.launch {
            bookingDone.value = try {
                repository.book(action, slot).result
            } catch (e: Exception) {
                false
            }
        }
    }

    fun cancel(action: BookingAction) {
        viewModelScope.launch {
            bookingDone.value = try {
                repository.cancel(action).result
            } catch (e: Exception) {
                false
            }
        }
    }

    fun cancelAssistant() {
        viewModelScope.launch {
            assistantCancelled.value = try {
                // The repository's result flag is published as it is; an exception reads as false,
                // the same as a refusal.
                repository.cancelAssistant().result
            } catch (e: Exception) {
                false
            }
        }
    }
}
