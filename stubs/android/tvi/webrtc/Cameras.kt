package tvi.webrtc

import android.content.Context

/*
 * Stand-in for Twilio's WebRTC camera enumerators and video sink (com.twilio:video-android is not
 * served): this device has one camera, facing the front, reached through the older camera API.
 */

interface VideoSink

class Camera1Enumerator {
    val deviceNames: Array<String> = arrayOf("0")

    fun isFrontFacing(deviceName: String): Boolean = deviceName == "0"
}

class Camera2Enumerator(context: Context) {
    val deviceNames: Array<String> = emptyArray()

    fun isFrontFacing(deviceName: String): Boolean = false
}
