package com.twilio.video

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.graphics.Color
import android.view.View
import org.json.JSONArray
import tvi.webrtc.VideoSink
import java.net.URL
import java.net.URLEncoder
import kotlin.concurrent.thread

/*
 * Stand-in for Twilio Video (com.twilio:video-android is not served): a video room service and
 * this device's camera and microphone, with the members the app calls. Connecting with a room
 * token joins the room; the video service (the stand-in server's /video/participants, or the
 * system property video.url) refuses a token it did not give and names the others already in the
 * room, whose video comes at once. Every callback comes on the main thread; a track's frames show
 * as a solid colour in its views.
 */

class TwilioException(val code: Int, message: String) : Exception(message)

/** Where a video track's frames are drawn. */
open class VideoTrack {
    private val sinks = mutableSetOf<VideoSink>()
    /** The colour its frames show as. */
    internal open val frames: Int get() = Color.rgb(0x2E, 0x7D, 0x32)

    fun addSink(sink: VideoSink) {
        sinks.add(sink)
        draw()
    }

    internal fun draw() = sinks.forEach { (it as? View)?.setBackgroundColor(frames) }

    fun removeSink(sink: VideoSink) {
        sinks.remove(sink)
    }
}

class LocalVideoTrack internal constructor(val capturer: VideoCapturer, enabled: Boolean) : VideoTrack() {
    var isEnabled = enabled
        private set
    var isReleased = false
        private set
    override val frames: Int get() = if (isEnabled) Color.rgb(0x15, 0x65, 0xC0) else Color.BLACK

    fun enable(enabled: Boolean) {
        isEnabled = enabled
        draw()
    }

    fun release() {
        // Only sets the flag; the real release frees the track, and here an enable after release
        // still recolours its views.
        isReleased = true
    }
}

class LocalAudioTrack internal constructor(enabled: Boolean) {
    var isEnabled = enabled
        private set
    var isReleased = false
        private set

    fun enable(enabled: Boolean) {
        isEnabled = enabled
    }

    fun release() {
        isReleased = true
    }
}

class RemoteVideoTrack : VideoTrack()
class RemoteAudioTrack
class RemoteDataTrack
class RemoteAudioTrackPublication
class RemoteDataTrackPublication

class RemoteVideoTrackPublication(val remoteVideoTrack: RemoteVideoTrack?) {
    val isTrackSubscribed: Boolean get() = remoteVideoTrack != null
}

class LocalParticipant internal constructor(val identity: String) {
    val publishedVideoTracks = mutableListOf<LocalVideoTrack>()

    fun publishTrack(track: LocalVideoTrack): Boolean = publishedVideoTracks.add(track)

    fun unpublishTrack(track: LocalVideoTrack): Boolean = publishedVideoTracks.remove(track)
}

class RemoteParticipant(val identity: String, val remoteVideoTracks: List<RemoteVideoTrackPublication>) {
    private var listener: Listener? = null

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    internal fun subscribed() = remoteVideoTracks.forEach { p -> p.remoteVideoTrack?.let { listener?.onVideoTrackSubscribed(this, p, it) } }

    interface Listener {
        fun onAudioTrackPublished(remoteParticipant: RemoteParticipant, remoteAudioTrackPublication: RemoteAudioTrackPublication) {}
        fun onAudioTrackUnpublished(remoteParticipant: RemoteParticipant, remoteAudioTrackPublication: RemoteAudioTrackPublication) {}
        fun onAudioTrackSubscribed(remoteParticipant: RemoteParticipant, remoteAudioTrackPublication: RemoteAudioTrackPublication, remoteAudioTrack: RemoteAudioTrack) {}
        fun onAudioTrackSubscriptionFailed(remoteParticipant: RemoteParticipant, remoteAudioTrackPublication: RemoteAudioTrackPublication, twilioException: TwilioException) {}
        fun onAudioTrackUnsubscribed(remoteParticipant: RemoteParticipant, remoteAudioTrackPublication: RemoteAudioTrackPublication, remoteAudioTrack: RemoteAudioTrack) {}
        fun onAudioTrackEnabled(remoteParticipant: RemoteParticipant, remoteAudioTrackPublication: RemoteAudioTrackPublication) {}
        fun onAudioTrackDisabled(remoteParticipant: RemoteParticipant, remoteAudioTrackPublication: RemoteAudioTrackPublication) {}
        fun onVideoTrackPublished(remoteParticipant: RemoteParticipant, remoteVideoTrackPublication: RemoteVideoTrackPublication) {}
        fun onVideoTrackUnpublished(remoteParticipant: RemoteParticipant, remoteVideoTrackPublication: RemoteVideoTrackPublication) {}
        fun onVideoTrackSubscribed(participant: RemoteParticipant, publication: RemoteVideoTrackPublication, track: RemoteVideoTrack) {}
        fun onVideoTrackSubscriptionFailed(remoteParticipant: RemoteParticipant, remoteVideoTrackPublication: RemoteVideoTrackPublication, t: TwilioException) {}
        fun onVideoTrackUnsubscribed(remoteParticipant: RemoteParticipant, remoteVideoTrackPublication: RemoteVideoTrackPublication, remoteVideoTrack: RemoteVideoTrack) {}
        fun onVideoTrackEnabled(remoteParticipant: RemoteParticipant, remoteVideoTrackPublication: RemoteVideoTrackPublication) {}
        fun onVideoTrackDisabled(remoteParticipant: RemoteParticipant, remoteVideoTrackPublication: RemoteVideoTrackPublication) {}
        fun onDataTrackPublished(remoteParticipant: RemoteParticipant, remoteDataTrackPublication: RemoteDataTrackPublication) {}
        fun onDataTrackUnpublished(remoteParticipant: RemoteParticipant, remoteDataTrackPublication: RemoteDataTrackPublication) {}
        fun onDataTrackSubscribed(remoteParticipant: RemoteParticipant, remoteDataTrackPublication: RemoteDataTrackPublication, remoteDataTrack: RemoteDataTrack) {}
        fun onDataTrackSubscriptionFailed(remoteParticipant: RemoteParticipant, remoteDataTrackPublication: RemoteDataTrackPublication, twilioException: TwilioException) {}
        fun onDataTrackUnsubscribed(remoteParticipant: RemoteParticipant, remoteDataTrackPublication: RemoteDataTrackPublication, remoteDataTrack: RemoteDataTrack) {}
    }
}

/** A room joined with a token; [remoteParticipants] are the others in it. */
class Room internal constructor(private val listener: Listener, val name: String) {
    var localParticipant: LocalParticipant? = null
        internal set
    val remoteParticipants = mutableListOf<RemoteParticipant>()
    var isConnected = false
        private set

    fun disconnect() {
        if (!isConnected) return
        isConnected = false
        localParticipant = null
        main.post { listener.onDisconnected(this, null) }
    }

    internal fun connect(options: ConnectOptions) {
        val token = options.builder.accessToken
        thread {
            val service = System.getProperty("video.url") ?: "http://localhost:18080/video/participants"
            val others = runCatching { JSONArray(URL(service + "?token=" + URLEncoder.encode(token, "UTF-8")).readText()) }.getOrNull()
            main.post {
                // Any failure to reach or parse the service ends in this one invalid-token error,
                // where the real SDK reports the actual cause.
                if (others == null) {
                    listener.onConnectFailure(this, TwilioException(20101, "Invalid access token"))
                } else {
                    isConnected = true
                    // The identity is the token's text after its last ':', where a real access
                    // token carries it inside the JWT.
                    localParticipant = LocalParticipant(token.substringAfterLast(':')).also {
                        // Only video tracks go on the participant; audio tracks given in the
                        // options are never published, unlike the real SDK.
                        it.publishedVideoTracks.addAll(options.builder.videoTracks.filterNotNull())
                    }
                    for (i in 0 until others.length()) {
                        remoteParticipants.add(RemoteParticipant(others.getString(i), listOf(RemoteVideoTrackPublication(RemoteVideoTrack()))))
                    }
                    listener.onConnected(this)
                    // Runs even after enableAutomaticSubscription(false); the real SDK then
                    // subscribes to no remote tracks.
                    remoteParticipants.forEach { it.subscribed() }
                }
            }
        }
    }

    interface Listener {
        fun onConnected(room: Room)
        fun onConnectFailure(room: Room, e: TwilioException)
        fun onDisconnected(room: Room, t: TwilioException?)
        fun onReconnecting(room: Room, e: TwilioException) {}
        fun onReconnected(room: Room) {}
        fun onParticipantConnected(room: Room, remoteParticipant: RemoteParticipant) {}
        fun onParticipantDisconnected(room: Room, remoteParticipant: RemoteParticipant) {}
        fun onParticipantReconnecting(room: Room, remoteParticipant: RemoteParticipant) {}
        fun onParticipantReconnected(room: Room, remoteParticipant: RemoteParticipant) {}
        fun onDominantSpeakerChanged(room: Room, participant: RemoteParticipant?) {}
        fun onRecordingStarted(room: Room) {}
        fun onRecordingStopped(room: Room) {}
    }

    internal companion object {
        val main = Handler(Looper.getMainLooper())
    }
}

/** A camera of this device, by its name. */
open class VideoCapturer(val context: Context, val cameraName: String)

open class CameraCapturer(context: Context, cameraName: String) : VideoCapturer(context, cameraName)

class Camera2Capturer(context: Context, cameraName: String) : VideoCapturer(context, cameraName) {
    companion object {
        /** This device offers its camera through the older API only. */
        @JvmStatic
        fun isSupported(context: Context): Boolean = false
    }
}

class EncodingParameters(val maxAudioBitrate: Int, val maxVideoBitrate: Int)

open class AudioCodec(val name: String)
open class VideoCodec(val name: String)
class OpusCodec : AudioCodec("opus")
class Vp8Codec : VideoCodec("VP8")

/** What a connection publishes and prefers. */
class ConnectOptions private constructor(internal val builder: Builder) {
    class Builder(val accessToken: String) {
        var audioTracks: List<LocalAudioTrack?> = emptyList()
        var videoTracks: List<LocalVideoTrack?> = emptyList()
        var automaticSubscription = true

        fun audioTracks(tracks: List<LocalAudioTrack?>) = apply { audioTracks = tracks }
        fun videoTracks(tracks: List<LocalVideoTrack?>) = apply { videoTracks = tracks }
        /**
         * These three ignore their argument; the real builder applies the codec preferences and
         * encoding limits.
         */
        fun preferAudioCodecs(codecs: List<AudioCodec>) = this
        fun preferVideoCodecs(codecs: List<VideoCodec>) = this
        fun encodingParameters(parameters: EncodingParameters) = this
        fun enableAutomaticSubscription(enable: Boolean) = apply { automaticSubscription = enable }
        fun build() = ConnectOptions(this)
    }
}
