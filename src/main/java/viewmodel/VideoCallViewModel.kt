/*
 * Polls the chat repository for an open video room while a conversation is shown, and tracks a 1:1
 * call's connection, tracks and controls as the CallListener its call reports to. Polling runs on
 * a main-thread Handler with the view model itself as the Runnable, so each run schedules the next
 * one. onCleared must remove those callbacks to stop the chain. controls, set by the call screen,
 * is disconnected by endCall and on clearing.
 */
package viewmodel

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.video.call.CallControls
import app.video.call.CallListener
import chat.data.ChatRepository
import com.zalnerix.common.entities.uimodel.chat.RoomActive
import kotlinx.coroutines.launch

/**
 * Video calls: in a conversation, whether a professional opened a video room for the member (asked
 * again every few seconds while polling); in a 1:1 call, its state and its hang-up.
 */
class VideoCallViewModel(private val repository: ChatRepository) : ViewModel(), Runnable, CallListener {
    val show = MutableLiveData<Boolean>()
    val roomActive = MutableLiveData<RoomActive?>()
    val handler = Handler(Looper.getMainLooper())
    /** The conversation whose professional's rooms are asked for; null asks for all the member's. */
    var idConversation: String? = null

    /** Asks now and then every few seconds, until the handler's callbacks for this are removed. */
    fun startPolling() {
        // Removing pending runs first keeps repeated calls from starting a second chain of polls.
        handler.removeCallbacks(this)
        handler.post(this)
    }

    override fun run() {
        viewModelScope.launch {
            try {
                val room = repository.activeRooms(idConversation).firstOrNull()
                // Set only when the room differs by equals, so observers are not told about the
                // same room again on every poll. show is set every time.
                if (room != roomActive.value) roomActive.value = room
                show.value = room != null
            } catch (e: Exception) {
                // asked again on the next poll
            }
        }
        // Scheduled at once rather than after the answer, so a failed or slow request never breaks
        // the chain.
        handler.postDelayed(this, POLL_MS)
    }

    // The 1:1 call

    /** True once the call is over and its screen should close. */
    @JvmField
    val endCall = MutableLiveData<Boolean>()
    val connected = MutableLiveData<Boolean>()
    val videoEnabled = MutableLiveData(true)
    val audioEnabled = MutableLiveData(true)
    val controlsVisible = MutableLiveData(true)
    /** The call's room and tracks, while its screen shows it. */
    var controls: CallControls? = null

    fun endCall() {
        controls?.disconnect()
        endCall.value = true
    }

    /** A tap on the call shows or hides its buttons. */
    fun onCallActionClick() {
        // Null counts as hidden. Starting from true, successive taps give false, true, false.
        controlsVisible.value = controlsVisible.value != true
    }

    override fun onConnected() {
        connected.value = true
    }

    override fun onConnectionFailed() {
        connected.value = false
    }

    override fun onVideoEnabledChanged(isVideoEnabled: Boolean) {
        videoEnabled.value = isVideoEnabled
    }

    override fun onAudioEnabledChanged(isAudioEnabled: Boolean) {
        audioEnabled.value = isAudioEnabled
    }

    override fun onCleared() {
        handler.removeCallbacks(this)
        controls?.disconnect()
    }

    companion object {
        const val POLL_MS = 5_000L
    }
}
