/*
 * Sets the face poll's centre slider to 5, taps Send, and checks that the newest answer stored on
 * the test server carries the answer id the test expects for that score.
 */
package diary

import com.google.android.material.slider.Slider
import com.proyecto.sportcentinela.R
import org.junit.Assert.assertEquals
import org.junit.Test

class FacePollScreenTest : DiaryScreens() {
    @Test
    fun theFacePollSendsTheScoreOfTheSlider() {
        // The poll is a child fragment of the diary, found by its tag, and its view is where the
        // taps go.
        val poll = openDiary().childFragmentManager.findFragmentByTag("poll")!!.requireView()
        poll.findViewById<Slider>(R.id.slider_points_center)!!.value = 5f
        tap(poll, "Send")
        settle()
        val stored = server.db.getAsJsonArray("pollAnswers").last().asJsonObject
        assertEquals(115, stored.getAsJsonArray("answers")[0].asJsonObject.get("idAnswer").asInt)
    }
}
