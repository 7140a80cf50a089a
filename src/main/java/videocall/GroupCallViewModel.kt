/*
 * Runs one group video room. connect builds the local microphone and front-camera tracks and joins
 * with a token. The room and participant callbacks then post State values, and each remote
 * participant's video goes to trackEvent in a screen slot. leaveCall or onCleared disconnects and
 * releases the local tracks. All LiveData is set with setValue, which must happen on the main
 * thread.
 */
package videocall

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.twilio.video.CameraCapturer
import com.twilio.video.LocalAudioTrack
import com.twilio.video.LocalVideoTrack
import com.twilio.video.RemoteParticipant
import com.twilio.video.RemoteVideoTrack
import com.twilio.video.RemoteVideoTrackPublication
import com.twilio.video.Room
import com.twilio.video.TwilioException
import com.twilio.video.ktx.Video
import com.twilio.video.ktx.createLocalAudioTrack
import com.twilio.video.ktx.createLocalVideoTrack
import tvi.webrtc.Camera1Enumerator

/**
 * A group video call: the member's camera and microphone in the room, the other participants as
 * they come and go ([state]), and where each participant's video is drawn ([trackEvent]).
 */
class GroupCallViewModel : ViewModel(), Room.Listener, RemoteParticipant.Listener {

    /**
     * Each value is one event for the screen. Camera and Audio carry the enabled state the track
     * reached after a toggle.
     */
    sealed class State {
        object RoomError : State()
        object Connected : State()
        data class Camera(val enabled: Boolean) : State()
        data class Audio(val enabled: Boolean) : State()
        data class Participants(
            val participants: List<RemoteParticipant>,
            val mainParticipant: RemoteParticipant?,
            val layout: ParticipantsLayout,
        ) : State()
    }

    /** Up to three others share the screen with the member; more go to a scrolling row. */
    enum class ParticipantsLayout { GRID_OF_FOUR_PARTICIPANT, TWO_OR_MORE_THAN_FOUR }

    /**
     * Slots for the first three remote participants' videos, in the room's list order.
     */
    enum class Position { MAIN, SECOND, THIRD }

    data class TrackEvent(val position: Position, val track: RemoteVideoTrack)

    val state = MutableLiveData<State>()
    val trackEvent = MutableLiveData<TrackEvent>()
    /**
     * Set to true by leaveCall; nothing here sets it back.
     */
    val left = MutableLiveData<Boolean>()
    /**
     * Lets the screen draw the member's own camera. It is null when there is no front camera, or
     * after release.
     */
    var localVideoTrack: LocalVideoTrack? = null
        private set
    private var localAudioTrack: LocalAudioTrack? = null
    private var room: Room? = null

    fun connect(context: Context, roomToken: String) {
        // While a room exists, another call does nothing, so tracks and rooms are not doubled.
        if (room != null) return
        // The microphone track, enabled from the start.
        localAudioTrack = createLocalAudioTrack(context, true)
        val cameras = Camera1Enumerator()
        // Uses the first front-facing camera name. When there is none, no video track is made and
        // toggleCamera does nothing.
        localVideoTrack = cameras.deviceNames.find { cameras.isFrontFacing(it) }?.let {
            createLocalVideoTrack(context, true, CameraCapturer(context, it))
        }
        // This object receives the Room.Listener callbacks, and both local tracks are published on
        // joining.
        room = Video.connect(context, roomToken, this) {
            audioTracks(listOf(localAudioTrack))
            videoTracks(listOf(localVideoTrack))
            // Remote tracks are subscribed without asking. Their subscriptions reach
            // onVideoTrackSubscribed once showParticipants has set this object as each
            // participant's listener.
            enableAutomaticSubscription(true)
        }
    }

    fun toggleCamera() {
        // Flips the track, then reports the state read back from it. With no track, nothing is
        // posted.
        localVideoTrack?.let {
            it.enable(!it.isEnabled)
            state.value = State.Camera(it.isEnabled)
        }
    }

    fun toggleAudio() {
        localAudioTrack?.let {
            it.enable(!it.isEnabled)
            state.value = State.Audio(it.isEnabled)
        }
    }

    fun leaveCall() {
        room?.disconnect()
        release()
        left.value = true
    }

    private fun release() {
        // The tracks are released and then nulled, so later toggles find nothing to change.
        localVideoTrack?.release()
        localAudioTrack?.release()
        localVideoTrack = null
        localAudioTrack = null
    }

    private fun showParticipants(room: Room) {
        // Takes a snapshot of the room's remote participants. Each one gets this object as
        // listener, so its video subscriptions arrive here.
        val participants = room.remoteParticipants.toList()
        participants.forEach { it.setListener(this) }
        // mainParticipant is the first listed, or null when the member is alone. With three others
        // the layout is GRID_OF_FOUR_PARTICIPANT; with four it is TWO_OR_MORE_THAN_FOUR.
        state.value = State.Participants(
            participants,
            participants.firstOrNull(),
            if (participants.size <= 3) ParticipantsLayout.GRID_OF_FOUR_PARTICIPANT else ParticipantsLayout.TWO_OR_MORE_THAN_FOUR,
        )
    }

    override fun onConnected(room: Room) {
        // Connected is posted first, then the participants already in the room.
        state.value = State.Connected
        showParticipants(room)
    }

    override fun onConnectFailure(room: Room, e: TwilioException) {
        state.value = State.RoomError
    }

    override fun onDisconnected(room: Room, t: TwilioException?) {
        // Only a disconnect that carries an error is reported; a plain disconnect, such as from
        // leaveCall, posts nothing.
        if (t != null) state.value = State.RoomError
    }

    /**
     * A join and a leave both rebuild the whole participant state.
     */
    override fun onParticipantConnected(room: Room, remoteParticipant: RemoteParticipant) = showParticipants(room)

    override fun onParticipantDisconnected(room: Room, remoteParticipant: RemoteParticipant) = showParticipants(room)

    /** The first three participants' videos go to the main, second and third views. */
    override fun onVideoTrackSubscribed(participant: RemoteParticipant, publication: RemoteVideoTrackPublication, track: RemoteVideoTrack) {
        // The participant's index in the room's list picks the slot: 0 is MAIN, 1 is SECOND, 2 is
        // THIRD. Index 3 or more, or -1 when the participant is not listed, gives no event. With
        // no room, the method returns.
        val index = room?.remoteParticipants?.indexOf(participant) ?: return
        Position.values().getOrNull(index)?.let { trackEvent.value = TrackEvent(it, track) }
    }

    override fun onCleared() {
        // The same cleanup as leaveCall, without the left signal.
        room?.disconnect()
        release()
    }
}
