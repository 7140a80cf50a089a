package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ChatViewModel : ViewModel() {
    /** Set when the app was opened from a renewal push (types 1, 4 and 7). */
    val renewalPush = MutableLiveData<Boolean>()
    val messageRenewal = MutableLiveData<String>()
    val idPushRenewal = MutableLiveData<Int>()

    fun setRenewalPush() {
        renewalPush.value = true
    }

    fun setMessageRenewal(message: String) {
        messageRenewal.value = message
    }

    fun setIdPushRenewal(id: Int) {
        idPushRenewal.value = id
    }
}
