/*
 * Commands a call screen issues; CallController carries them out against a Twilio room.
 */
package app.video.call

import android.content.Context

interface CallControls {
    fun unpublishVideo()
    fun disconnect()
    fun startVideo(context: Context)
    fun toggleVideo()
    fun toggleAudio()
    fun connect(roomToken: String, context: Context)
    fun startAudio()
}
