/*
 * Each action launches in viewModelScope and writes its outcome to LiveData on the main thread.
 * loadPendingPoll sets pendingPoll, while answer and skip both set pollDone, so an observer of
 * pollDone cannot tell which of the two finished.
 */
package poll

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalnerix.common.entities.api.polls.ParamsAnswerPoll
import com.zalnerix.common.entities.api.polls.PollDataItem
import kotlinx.coroutines.launch

/** The poll the diary offers: loaded once, then answered, skipped or closed. */
class PollsViewModel(private val repository: PollsRepository) : ViewModel() {
    val pendingPoll = MutableLiveData<PollDataItem?>()

    /** True once an answer or a skip has been stored. */
    val pollDone = MutableLiveData<Boolean>()

    fun loadPendingPoll() {
        viewModelScope.launch {
            // A failed request and the absence of a pending poll both give null, so observers
            // treat them alike.
            pendingPoll.value = try {
                repository.getPendingPoll()
            } catch (e: Exception) {
                null
            }
        }
    }

    fun answer(params: ParamsAnswerPoll) {
        viewModelScope.launch {
            // Only a response code equal to DONE counts as done; another code or an exception
            // gives false, so a failed send is still published.
            pollDone.value = try {
                repository.answer(params).code == DONE
            } catch (e: Exception) {
                false
            }
        }
    }

    fun skip(idPoll: Int) {
        viewModelScope.launch {
            pollDone.value = try {
                repository.skip(idPoll).code == DONE
            } catch (e: Exception) {
                false
            }
        }
    }

    private companion object {
        const val DONE = "AC-0000"
    }
}
