/*
 * Plays a bundled test video in PlayerExerciseComponent, hosted by a bare activity. It checks that
 * one click on play hides the preview and shows the player view, with a single media item set to
 * loop.
 */
package training

import android.view.View
import com.google.android.exoplayer2.Player
import com.proyecto.sportcentinela.R
import com.zalnerix.training.components.PlayerExerciseComponent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import testing.AppTest
import java.io.File

class ExerciseVideoTest : AppTest() {
    @Test
    fun playingSwapsThePreviewForTheLoopingVideo() {
        val activity = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get()
        val player = PlayerExerciseComponent(activity)
        activity.setContentView(player)
        // the bundled tiny video, as an exercise's urlVideo
        val video = File(javaClass.getResource("/training/exercise.mp4")!!.toURI())
        // The file URI is passed as the video URL, and the second argument is null.
        player.setVideo(video.toURI().toString(), null)
        player.findViewById<View>(R.id.btn_play_exercise)!!.performClick()
        // These checks run straight after the click with no looper pumping, so the swap happens
        // inside the click handler.
        assertEquals(View.GONE, player.previewView.visibility)
        assertEquals(View.VISIBLE, player.playerView.visibility)
        assertEquals(1, player.player.mediaItemCount)
        assertEquals(Player.REPEAT_MODE_ALL, player.player.repeatMode)
        // The test created this player, so it releases it.
        player.player.release()
    }
}
