/*
 * Callbacks through which CallController reports connection outcome and local track enabled state.
 */
package app.video.call

interface CallListener {
    fun onVideoEnabledChanged(isVideoEnabled: Boolean)
    fun onConnectionFailed()
    fun onConnected()
    fun onAudioEnabledChanged(isAudioEnabled: Boolean)
}
