package app.diary.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalnerix.common.entities.api.home.ChatSummaryData
import diarydata.DiaryRepository
import kotlinx.coroutines.launch

/** The diary's chat card: the member's unread messages, null when they could not be loaded. */
class ChatViewModel(private val repository: DiaryRepository) : ViewModel() {
    val chatState = MutableLiveData<ChatSummaryData?>()

    fun loadMessagesState() {
        viewModelScope.launch {
            chatState.value = try {
                repository.getChatSummary()
            } catch (e: Exception) {
                null
            }
        }
    }
}
