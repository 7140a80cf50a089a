/*
 * Connects an ExoPlayer to a PlayerExerciseComponent and reacts to one event only. When playback
 * becomes ready and play-when-ready is set, the component's playbackListener is told through
 * onPlaybackReady. Every other Player.Listener callback has an empty body, so those events are
 * ignored.
 */
package app.training.ui

import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.video.VideoSize
import com.zalnerix.training.components.PlayerExerciseComponent

class PlayerExerciseListener(
    val component: PlayerExerciseComponent
) : Player.Listener {

    // Playback state 3 is the ready state.
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        // Both conditions must hold: a player that is ready but paused sends nothing, and neither
        // does playback that was requested but is not ready yet.
        if (playWhenReady && playbackState == 3) {
            // A NullPointerException raised while reaching or calling the playback listener is
            // caught and ignored, so that ready notice is lost.
            try {
                component.apply {
                    playbackListener.onPlaybackReady()
                }
            } catch (e: NullPointerException) {
            }
        }
    }

    /**
     * All callbacks from here to the end of the class have empty bodies and take no action.
     */
    override fun onPlaybackSuppressionReasonChanged(s: Int) {}
    override fun onMediaItemTransition(m: MediaItem?, r: Int) {}
    override fun onRepeatModeChanged(repeatMode: Int) {}
    override fun onPositionDiscontinuity(i: Int) {}
    override fun onPlaybackStateChanged(playbackState: Int) {}

    override fun onPlaybackParametersChanged(mPlaybackParameters: PlaybackParameters) {}
    override fun onIsLoadingChanged(isLoading: Boolean) {}
    override fun onRenderedFirstFrame() {}
    override fun onAvailableCommandsChanged(commands: Player.Commands) {}
    override fun onPlayerError(error: PlaybackException) {}
    override fun onTracksChanged(tracks: Tracks) {}
    override fun onMediaMetadataChanged(value: MediaMetadata) {}
    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) {}

    override fun onVideoSizeChanged(videoSize: VideoSize) {}
    override fun onIsPlayingChanged(isPlaying: Boolean) {}
    override fun onEvents(player: Player, events: Player.Events) {}
    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {}
    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, r: Int) {}
}
