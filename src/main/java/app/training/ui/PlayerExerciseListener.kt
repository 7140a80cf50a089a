package app.training.ui

import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.e0_2
import com.google.android.exoplayer2.p
import com.google.android.exoplayer2.q_2
import com.google.android.exoplayer2.u_2
import com.google.android.exoplayer2.v_2
import com.zalnerix.training.components.PlayerExerciseComponent
import j9.h_2
import v8.h0_2

class PlayerExerciseListener(
    val component: PlayerExerciseComponent
) : v_2.b_2 {

    // Playback state 3 is the ready state.
    override fun L(playWhenReady: Boolean, playbackState: Int) {
        // Fires only when playback is meant to run and the player is ready; pausing or buffering
        // does not trigger it.
        if (playWhenReady && playbackState == 3) {
            // A null pointer thrown while notifying the component is swallowed, so no ready notice
            // is delivered and playback goes on.
            try {
                component.apply {
                    playbackListener.onPlaybackReady()
                }
            } catch (e: NullPointerException) {
            }
        }
    }

    /**
     * The other callbacks are left empty; only the play-when-ready and state change matters here.
     */
    override fun R(s: Int) {}
    override fun S(m: p?, r: Int) {}
    override fun m(repeatMode: Int) {}
    override fun M(i: Int) {}
    override fun y(playbackState: Int) {}

    override fun D(mPlaybackParameters: q_2?) {}
    override fun G(isLoading: Boolean) {}
    override fun d() {}
    override fun h() {}
    override fun J(commands: v_2.c_2) {}
    override fun d0() {}
    override fun u(error: PlaybackException?) {}
    override fun B(trackGroups: h0_2?, trackSelections: h_2?) {}
    override fun f0(value: u_2?) {}
    override fun l(
        oldPosition: v_2.e_2,
        newPosition: v_2.e_2,
        reason: Int
    ) {}

    override fun r(videoSize: e0_2?) {}
    override fun j0(isPlaying: Boolean) {}
    override fun v(events: v_2.a_2?) {}
    override fun t(shuffleModeEnabled: Boolean) {}
    override fun b() {}
    override fun b0(playWhenReady: Boolean, r: Int) {}
}
