package com.twilio.video.ktx

import android.content.Context
import com.twilio.video.ConnectOptions
import com.twilio.video.LocalAudioTrack
import com.twilio.video.LocalVideoTrack
import com.twilio.video.Room
import com.twilio.video.VideoCapturer

/* Stand-in for Twilio Video's Kotlin extensions (video-android-ktx is not served): see ../Video.kt. */

object Video {
    fun connect(context: Context, token: String, listener: Room.Listener, options: ConnectOptions.Builder.() -> Unit): Room =
        Room(listener, token.substringAfter(':').substringBefore(':')).also {
            it.connect(ConnectOptions.Builder(token).apply(options).build())
        }
}

/**
 * Never null here; the real call gives null when the track cannot be made.
 */
fun createLocalAudioTrack(context: Context, enabled: Boolean): LocalAudioTrack? = LocalAudioTrack(enabled)

fun createLocalVideoTrack(context: Context, enabled: Boolean, capturer: VideoCapturer): LocalVideoTrack? =
    LocalVideoTrack(capturer, enabled)
