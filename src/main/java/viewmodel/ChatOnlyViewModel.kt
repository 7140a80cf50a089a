/*
 * Declines a video room the professional opened and hides its card once the decline succeeds.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import chat.data.ChatRepository
import kotlinx.coroutines.launch

/** The member keeps to the chat: a video room the professional opened is declined, and its card hidden. */
class ChatOnlyViewModel(private val repository: ChatRepository) : ViewModel() {
    val show = MutableLiveData<Boolean>()

    fun decline(idRoom: String) {
        viewModelScope.launch {
            try {
                repository.declineRoom(idRoom)
                // Set only after declineRoom returns without throwing; on failure, show keeps its
                // value.
                show.value = false
            } catch (e: Exception) {
                // the card stays, to be declined again
            }
        }
    }
}
