/*
 * Runs one video call through the Twilio Video SDK: it creates a microphone track and a
 * front-camera track, connects to a room with them, renders local video into localView and remote
 * video into remoteView, and reports outcomes through CallListener. The class serves both as the
 * Room.Listener passed to Video.connect and as the RemoteParticipant.Listener set on remote
 * participants, so room events and track events all arrive here. The room, local participant and
 * two local tracks are shared state. localParticipant is set only in onConnected, so publishing in
 * startVideo takes effect only after connect has succeeded. Most remote callbacks are no-ops, and
 * audio routing goes through AudioSwitch.
 */
package app.video.call

import android.annotation.SuppressLint
import android.content.Context
import com.twilio.audioswitch.AudioDevice
import com.twilio.audioswitch.AudioSwitch
import com.twilio.video.Camera2Capturer
import com.twilio.video.CameraCapturer
import com.twilio.video.EncodingParameters
import com.twilio.video.LocalAudioTrack
import com.twilio.video.LocalParticipant
import com.twilio.video.LocalVideoTrack
import com.twilio.video.OpusCodec
import com.twilio.video.RemoteAudioTrack
import com.twilio.video.RemoteAudioTrackPublication
import com.twilio.video.RemoteDataTrack
import com.twilio.video.RemoteDataTrackPublication
import com.twilio.video.RemoteParticipant
import com.twilio.video.RemoteVideoTrack
import com.twilio.video.RemoteVideoTrackPublication
import com.twilio.video.Room
import com.twilio.video.TwilioException
import com.twilio.video.VideoView
import com.twilio.video.Vp8Codec
import com.twilio.video.ktx.Video
import com.twilio.video.ktx.createLocalAudioTrack
import com.twilio.video.ktx.createLocalVideoTrack
import logging.Logger
import tvi.webrtc.Camera1Enumerator
import tvi.webrtc.Camera2Enumerator

/**
 * The lint check for missing permissions is suppressed, so callers must already hold camera and
 * microphone permission before connect or startVideo build tracks.
 */
@SuppressLint("MissingPermission")
class CallController(
    private val context: Context,
    private val remoteView: VideoView,
    private val localView: VideoView,
    private val listener: CallListener
) : CallControls, Room.Listener, RemoteParticipant.Listener {

    /**
     * Set from the return value of Video.connect and used by disconnect; it stays null until
     * connect runs.
     */
    private var room: Room? = null
    /**
     * Built lazily on first access, which may be in disconnect if connect never ran; the preferred
     * list ranks speakerphone first.
     */
    private val audioSwitchHolder = lazy {
        AudioSwitch(context, true, preferredDeviceList = listOf(AudioDevice.Speakerphone::class.java))
    }
    private val audioSwitch: AudioSwitch get() = audioSwitchHolder.value
    /**
     * Null until onConnected, so unpublishVideo and startVideo skip their publish calls before
     * then.
     */
    private var localParticipant: LocalParticipant? = null

    private var localAudioTrack: LocalAudioTrack? = null
    /**
     * Stays null when no front camera exists, and after unpublishVideo.
     */
    private var localVideoTrack: LocalVideoTrack? = null

    /**
     * Withdraws the camera track from the room before releasing it, then clears the field so a
     * later startVideo builds a fresh track.
     */
    override fun unpublishVideo() {
        // A local copy is needed for the smart cast, because the property is a var.
        val trk = localVideoTrack
        if (trk != null) {
            localParticipant?.unpublishTrack(trk)
        }
        localVideoTrack?.release()
        localVideoTrack = null
    }

    /**
     * Stops audio routing, leaves the room and releases both local tracks.
     */
    override fun disconnect() {
        audioSwitch.stop()
        room?.disconnect()
        localVideoTrack?.release()
        localAudioTrack?.release()
    }

    // Creates a track from the front-facing camera, or leaves it null when there is none
    private fun createCameraTrack() = if (localVideoTrack == null) {
        localVideoTrack =
            if (Camera2Capturer.isSupported(context)) {
                val cam2 = Camera2Enumerator(context)
                // find takes the first front-facing name; if there is none the let block is
                // skipped and the field becomes null.
                cam2.deviceNames.find { cam2.isFrontFacing(it) }?.let {
                    createLocalVideoTrack(context, true, Camera2Capturer(context, it))
                }
            } else {
                val cam1 = Camera1Enumerator()
                cam1.deviceNames.find { cam1.isFrontFacing(it) }?.let {
                    createLocalVideoTrack(context, true, CameraCapturer(context, it))
                }
            }

    } else Unit

    /**
     * Ensures a camera track exists, shows it locally, and publishes it when already connected;
     * after unpublishVideo this rebuilds the track.
     */
    override fun startVideo(context: Context) {
        createCameraTrack()
        localVideoTrack?.addSink(localView)
        localVideoTrack?.let { localParticipant?.publishTrack(it) }
    }

    /**
     * The first remote participant present at connect time gets this listener; one joining later
     * gets it in onParticipantConnected.
     */
    override fun onConnected(room: Room) {
        // This participant is the one startVideo and unpublishVideo publish and unpublish through.
        localParticipant = room.localParticipant
        remoteView.mirror = true
        room.remoteParticipants.firstOrNull()?.setListener(this)
        localView.mirror = true
        listener.onConnected()
    }

    /**
     * Attaches the participant's first video publication, not necessarily the track passed in, to
     * remoteView, and only when that publication reports itself subscribed.
     */
    override fun onVideoTrackSubscribed(
        participant: RemoteParticipant,
        publication: RemoteVideoTrackPublication,
        track: RemoteVideoTrack
    ) {
        participant.remoteVideoTracks.firstOrNull()?.let { remotePub ->
            if (remotePub.isTrackSubscribed) {
                remotePub.remoteVideoTrack?.addSink(remoteView)
            }
        }
    }

    override fun onVideoTrackSubscriptionFailed(
        remoteParticipant: RemoteParticipant,
        remoteVideoTrackPublication: RemoteVideoTrackPublication,
        t: TwilioException
    ) {
        // The failure is only logged; the listener is not told.
        Logger.log(t, null)
    }

    /**
     * Flips the enabled state of the still-published track and reports the new value; it does
     * nothing when there is no camera track.
     */
    override fun toggleVideo() {
        localVideoTrack?.let {
            it.enable(!it.isEnabled)
            listener.onVideoEnabledChanged(it.isEnabled)
        }
    }

    override fun toggleAudio() {
        localAudioTrack?.let {
            it.enable(!it.isEnabled)
            listener.onAudioEnabledChanged(it.isEnabled)
        }
    }

    /**
     * Audio routing is activated and both tracks are created before connecting so they go out in
     * the connect options; video may be null when no front camera exists, and then goes out as none.
     */
    override fun connect(roomToken: String, context: Context) {
        audioSwitch.activate()
        localAudioTrack = createLocalAudioTrack(context, true)
        createCameraTrack()
        // Passing this makes the Room.Listener methods below receive this room's events.
        room = Video.connect(context, roomToken, this) {
            audioTracks(listOf(localAudioTrack))
            videoTracks(listOfNotNull(localVideoTrack))
            preferAudioCodecs(listOf(OpusCodec()))
            preferVideoCodecs(listOf(Vp8Codec()))
            encodingParameters(EncodingParameters(0, 0))
            // Remote tracks are subscribed without a request, which is what brings remote video
            // into onVideoTrackSubscribed.
            enableAutomaticSubscription(true)
        }
    }

    override fun startAudio() {
        // Each time AudioSwitch reports its device list, speakerphone is selected if it is in that
        // list.
        audioSwitch.start { devices, device ->
            audioSwitch.selectDevice(devices.find { it is AudioDevice.Speakerphone })
        }
    }

    /**
     * Remote audio events are ignored, and no sink or routing is set up for remote audio here.
     */
    override fun onAudioTrackDisabled(
        remoteParticipant: RemoteParticipant,
        remoteAudioTrackPublication: RemoteAudioTrackPublication
    ) = Unit

    override fun onAudioTrackEnabled(
        remoteParticipant: RemoteParticipant,
        remoteAudioTrackPublication: RemoteAudioTrackPublication
    ) = Unit

    override fun onAudioTrackPublished(
        remoteParticipant: RemoteParticipant,
        remoteAudioTrackPublication: RemoteAudioTrackPublication
    ) = Unit

    override fun onAudioTrackSubscribed(
        remoteParticipant: RemoteParticipant,
        remoteAudioTrackPublication: RemoteAudioTrackPublication,
        remoteAudioTrack: RemoteAudioTrack
    ) = Unit

    override fun onAudioTrackSubscriptionFailed(
        remoteParticipant: RemoteParticipant,
        remoteAudioTrackPublication: RemoteAudioTrackPublication,
        twilioException: TwilioException
    ) = Unit

    override fun onAudioTrackUnpublished(
        remoteParticipant: RemoteParticipant,
        remoteAudioTrackPublication: RemoteAudioTrackPublication
    ) = Unit

    override fun onAudioTrackUnsubscribed(
        remoteParticipant: RemoteParticipant,
        remoteAudioTrackPublication: RemoteAudioTrackPublication,
        remoteAudioTrack: RemoteAudioTrack
    ) = Unit

    /**
     * Only the fact of failure reaches the listener; the exception is dropped.
     */
    override fun onConnectFailure(room: Room, e: TwilioException) {
        listener.onConnectionFailed()
    }

    /**
     * Data tracks are not used; all of their events are ignored.
     */
    override fun onDataTrackPublished(
        remoteParticipant: RemoteParticipant,
        remoteDataTrackPublication: RemoteDataTrackPublication
    ) = Unit

    override fun onDataTrackSubscribed(
        remoteParticipant: RemoteParticipant,
        remoteDataTrackPublication: RemoteDataTrackPublication,
        remoteDataTrack: RemoteDataTrack
    ) = Unit

    override fun onDataTrackSubscriptionFailed(
        remoteParticipant: RemoteParticipant,
        remoteDataTrackPublication: RemoteDataTrackPublication,
        twilioException: TwilioException
    ) = Unit

    override fun onDataTrackUnpublished(
        remoteParticipant: RemoteParticipant,
        remoteDataTrackPublication: RemoteDataTrackPublication
    ) = Unit

    override fun onDataTrackUnsubscribed(
        remoteParticipant: RemoteParticipant,
        remoteDataTrackPublication: RemoteDataTrackPublication,
        remoteDataTrack: RemoteDataTrack
    ) = Unit

    /**
     * Only a disconnect carrying an error is reported, as a connection failure; anything the
     * listener throws is caught and discarded, and a normal disconnect reports nothing.
     */
    override fun onDisconnected(room: Room, t: TwilioException?) {
        if (t != null) try { listener.onConnectionFailed() } catch (t: Exception) { }
    }

    override fun onDominantSpeakerChanged(room: Room, participant: RemoteParticipant?) = Unit
    override fun onParticipantConnected(room: Room, remoteParticipant: RemoteParticipant) = remoteParticipant.setListener(this)
    override fun onParticipantDisconnected(room: Room, remoteParticipant: RemoteParticipant) = Unit

    /**
     * Reconnection and recording events are ignored and are not passed to the listener.
     */
    override fun onParticipantReconnected(room: Room, remoteParticipant: RemoteParticipant) = Unit
    override fun onParticipantReconnecting(room: Room, remoteParticipant: RemoteParticipant) = Unit
    override fun onReconnected(room: Room) = Unit
    override fun onReconnecting(room: Room, e: TwilioException) = Unit
    override fun onRecordingStarted(room: Room) = Unit
    override fun onRecordingStopped(room: Room) = Unit

    /**
     * Remote video state changes are ignored; only onVideoTrackSubscribed acts on remote video.
     */
    override fun onVideoTrackDisabled(
        remoteParticipant: RemoteParticipant,
        remoteVideoTrackPublication: RemoteVideoTrackPublication
    ) = Unit

    override fun onVideoTrackEnabled(
        remoteParticipant: RemoteParticipant,
        remoteVideoTrackPublication: RemoteVideoTrackPublication
    ) = Unit

    override fun onVideoTrackPublished(
        remoteParticipant: RemoteParticipant,
        remoteVideoTrackPublication: RemoteVideoTrackPublication
    ) = Unit

    override fun onVideoTrackUnpublished(
        remoteParticipant: RemoteParticipant,
        remoteVideoTrackPublication: RemoteVideoTrackPublication
    ) = Unit

    override fun onVideoTrackUnsubscribed(
        remoteParticipant: RemoteParticipant,
        remoteVideoTrackPublication: RemoteVideoTrackPublication,
        remoteVideoTrack: RemoteVideoTrack
    ) = Unit
}
